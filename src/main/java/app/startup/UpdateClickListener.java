/*
 * On click, starts an ACTION_VIEW intent whose data is the url given at construction, so the
 * system chooses an app to open it. The click's view is ignored, and the dialog stays on screen
 * because onClick does not dismiss it.
 */
package app.startup;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import databinding.UpdateLayoutBinding;

// Update button: opens the download url
public final class UpdateClickListener implements View.OnClickListener
{
    public final UpdateLayoutBinding binding;
    public final Activity activity;
    public final Dialog dialog;
    public final String url;
    
    public UpdateClickListener(final UpdateLayoutBinding binding, final Activity activity, final Dialog dialog, final String url) {
        this.binding = binding;
        this.activity = activity;
        this.dialog = dialog;
        this.url = url;
    }
    
    @Override
    public void onClick(final View view) {
        this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.url)));
    }
}
