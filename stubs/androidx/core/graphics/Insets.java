// Stand-in for AndroidX core's Insets.
package androidx.core.graphics;

public final class Insets {
    public final int left, top, right, bottom;

    /**
     * The constructor is public, whereas the library builds Insets through Insets.of.
     */
    public Insets(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
