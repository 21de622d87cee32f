/*
 * Holds a Runnable and a dialog from construction. On click the dialog is dismissed first and only
 * then the Runnable runs, whatever view was clicked.
 */
package app.startup;

import android.app.Dialog;
import android.view.View;

// Retry button: dismisses the dialog, then retries
public final class RetryClickListener implements View.OnClickListener
{
    public final Runnable retryAction;
    public final Dialog dialog;
    
    public RetryClickListener(final Runnable retryAction, final Dialog dialog) {
        this.retryAction = retryAction;
        this.dialog = dialog;
    }
    
    @Override
    public void onClick(final View view) {
        this.dialog.dismiss();
        this.retryAction.run();
    }
}
