// Stand-in for Material's Snackbar: a text bar shown at the bottom of the given view's layout.
package a2;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class i_2 {
    public final g_2 i;
    private final ViewGroup parent;

    private i_2(ViewGroup parent, CharSequence text) {
        this.parent = parent;
        i = new g_2(parent.getContext(), text);
    }

    public static i_2 f(View view, CharSequence text) {
        return new i_2(view instanceof ViewGroup ? (ViewGroup) view : (ViewGroup) view.getParent(), text);
    }

    public void g() {
        parent.addView(i, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
    }
}
