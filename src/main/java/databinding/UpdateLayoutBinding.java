/*
 * Holds the update and later Buttons of update_layout, each found by id once in the constructor,
 * ready for click listeners to be attached.
 */
package databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.R;

// the binding of layout update_layout
public final class UpdateLayoutBinding extends ViewDataBinding
{
    public final Button update;
    public final Button later;
    
    public UpdateLayoutBinding(final View root) {
        super(root);
        this.update = (Button)root.findViewById(R.id.update);
        this.later = (Button)root.findViewById(R.id.later);
    }
}
