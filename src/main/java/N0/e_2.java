package N0;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.R;

// the binding of layout update_layout: y is the Update button, z the Later button
public final class e_2 extends ViewDataBinding
{
    public final Button y;
    public final Button z;
    
    public e_2(final View root) {
        super(root);
        this.y = (Button)root.findViewById(R.id.update);
        this.z = (Button)root.findViewById(R.id.later);
    }
}
