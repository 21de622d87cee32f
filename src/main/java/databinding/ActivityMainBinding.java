/*
 * Holds the views of layout activity_main, each looked up by id once in the constructor: a loading
 * view and a content view whose visibilities the page client switches when a page finishes, and
 * the WebView the activity configures.
 */
package databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

import com.R;

// the binding of layout activity_main
public final class ActivityMainBinding extends ViewDataBinding
{
    public final View loadingView;
    public final View contentView;
    public final WebView webView;
    
    public ActivityMainBinding(final View root) {
        super(root);
        this.loadingView = root.findViewById(R.id.loadingView);
        this.contentView = root.findViewById(R.id.contentView);
        this.webView = (WebView)root.findViewById(R.id.webView);
    }
}
