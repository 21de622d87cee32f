// Stand-in for Material's Snackbar layout: holds a SnackbarContentLayout as child 0.
package a2;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.material.snackbar.SnackbarContentLayout;

public final class g_2 extends FrameLayout {
    public g_2(Context context, CharSequence text) {
        super(context);
        addView(new SnackbarContentLayout(context, text));
    }
}
