// Stand-in for AndroidX core's WindowInsetsCompat: wraps platform WindowInsets; its impl `a` is itself.
package N;

import android.graphics.Insets;
import android.view.WindowInsets;

public final class s0_2 {
    public final s0_2 a = this;
    public final WindowInsets insets;

    public s0_2(WindowInsets insets) {
        this.insets = insets;
    }

    public F.d_2 f(int typeMask) {
        Insets i = insets.getInsets(typeMask);
        return new F.d_2(i.left, i.top, i.right, i.bottom);
    }
}
