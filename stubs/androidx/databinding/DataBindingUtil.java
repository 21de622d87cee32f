// Stand-in for AndroidX's DataBindingUtil.inflate: builds the binding class named by the root's tag.
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;

public final class DataBindingUtil {
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId) {
        View root = inflater.inflate(layoutId, null, false);
        try {
            return (T) Class.forName((String) root.getTag()).getConstructor(View.class).newInstance(root);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No binding for layout tag " + root.getTag(), e);
        }
    }
}
