// Stand-in for AndroidX core's ViewCompat: sets a view's window insets listener.
package N;

import android.view.View;

public final class D_2 {
    public static void k(View view, n_2 listener) {
        view.setOnApplyWindowInsetsListener((v, insets) -> listener.p(v, new s0_2(insets)).insets);
    }
}
