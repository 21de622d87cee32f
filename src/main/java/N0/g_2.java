package N0;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.R;

// the binding of layout no_internet: y is the Retry button
public final class g_2 extends ViewDataBinding
{
    public final Button y;
    
    public g_2(final View root) {
        super(root);
        this.y = (Button)root.findViewById(R.id.retry);
    }
}
