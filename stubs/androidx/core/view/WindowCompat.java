// Stand-in for AndroidX core's WindowCompat.setDecorFitsSystemWindows.
package androidx.core.view;

public final class WindowCompat {
    /**
     * Calls the API 30 platform method directly, whereas the library falls back to system UI flags
     * on older versions.
     */
    public static void setDecorFitsSystemWindows(android.view.Window window, boolean decorFitsSystemWindows) {
        window.setDecorFitsSystemWindows(decorFitsSystemWindows);
    }
}
