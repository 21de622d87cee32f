// Stand-in for AppCompat's AlertController.AlertParams: the texts and button listeners of a dialog.
package e;

import android.content.DialogInterface;

public final class b_2 {
    public CharSequence d, f, g, i;
    public DialogInterface.OnClickListener h, j;
}
