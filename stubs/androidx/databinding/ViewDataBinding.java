// Stand-in for AndroidX data binding's ViewDataBinding: `q` is the root view.
package androidx.databinding;

import android.view.View;

public abstract class ViewDataBinding {
    public final View q;

    protected ViewDataBinding(View root) {
        q = root;
    }
}
