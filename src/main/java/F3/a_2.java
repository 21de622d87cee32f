package F3;

import android.app.Dialog;
import android.view.View;

// Later button: dismisses the update dialog
public final class a_2 implements View.OnClickListener
{
    public final int mode;
    public final Dialog dialog;
    
    public a_2(final int mode, final Dialog dialog) {
        this.mode = mode;
        this.dialog = dialog;
    }
    
    @Override
    public void onClick(final View view) {
        this.dialog.dismiss();
    }
}
