// Stand-in for AndroidX core's ViewCompat: sets a view's window insets listener.
package androidx.core.view;

import android.view.View;

public final class ViewCompat {
    public static void setOnApplyWindowInsetsListener(View view, OnApplyWindowInsetsListener listener) {
        view.setOnApplyWindowInsetsListener((v, insets) ->
                listener.onApplyWindowInsets(v, new WindowInsetsCompat(insets)).windowInsets);
    }
}
