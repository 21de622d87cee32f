// Stand-in for AndroidX data binding's ViewDataBinding: `root` is the root view.
package androidx.databinding;

import android.view.View;

public abstract class ViewDataBinding {
    public final View root;

    protected ViewDataBinding(View root) {
        this.root = root;
    }
}
