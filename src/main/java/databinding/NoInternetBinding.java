/*
 * Holds the retry Button of the no_internet layout, found by id once when the binding is
 * constructed.
 */
package databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.R;

// the binding of layout no_internet
public final class NoInternetBinding extends ViewDataBinding
{
    public final Button retry;
    
    public NoInternetBinding(final View root) {
        super(root);
        this.retry = (Button)root.findViewById(R.id.retry);
    }
}
