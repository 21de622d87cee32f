// Stand-in for AppCompat's AlertController.AlertParams: the texts and button listeners of a dialog.
package androidx.appcompat.app;

import android.content.DialogInterface;

public final class AlertController {
    public static final class AlertParams {
        public CharSequence title, message, positiveButtonText, negativeButtonText;
        public DialogInterface.OnClickListener positiveButtonListener, negativeButtonListener;
    }
}
