/*
 * Holds the dialog passed in at construction; onClick ignores which view was clicked and does
 * nothing but call dismiss on that dialog.
 */
package app.startup;

import android.app.Dialog;
import android.view.View;

// Later button: dismisses the update dialog
public final class DismissClickListener implements View.OnClickListener
{
    public final Dialog dialog;
    
    public DismissClickListener(final Dialog dialog) {
        this.dialog = dialog;
    }
    
    @Override
    public void onClick(final View view) {
        this.dialog.dismiss();
    }
}
