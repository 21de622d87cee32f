// Stand-in for AndroidX core's WindowInsetsCompat: wraps platform WindowInsets; its `impl` is itself.
package androidx.core.view;

import android.view.WindowInsets;

import androidx.core.graphics.Insets;

public final class WindowInsetsCompat {
    /**
     * This points at the wrapper itself, whereas the library keeps a separate version-specific
     * implementation object.
     */
    public final WindowInsetsCompat impl = this;
    public final WindowInsets windowInsets;

    public WindowInsetsCompat(WindowInsets windowInsets) {
        this.windowInsets = windowInsets;
    }

    public Insets getInsets(int typeMask) {
        android.graphics.Insets i = windowInsets.getInsets(typeMask);
        return new Insets(i.left, i.top, i.right, i.bottom);
    }

    public static final class Type {
        public static int systemBars() {
            return WindowInsets.Type.systemBars();
        }
    }
}
