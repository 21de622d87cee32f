/*
 * One listener class serves both buttons of the storage dialog, told apart by the mode fixed at
 * construction; the which argument is ignored.
 */
package app.startup;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.StartUpActivity;

// storage dialog buttons: 0 Allow, 1 Cancel
public final class StorageDialogListener implements DialogInterface.OnClickListener
{
    public final StartUpActivity activity;
    public final int mode;
    
    public StorageDialogListener(final StartUpActivity activity, final int mode) {
        this.activity = activity;
        this.mode = mode;
    }
    
    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        // Mode 0 builds a package: Uri from the activity's own package name, e.g. "package:" plus
        // that name, and opens the system all-files-access screen for it, started for a result
        // with request code 1234 so the activity can react on return. Any other mode only
        // dismisses the dialog.
        switch (this.mode) {
            default: {
                dialog.dismiss();
                break;
            }
            case 0: {
                final Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                intent.setData(Uri.parse("package:" + this.activity.getPackageName()));
                this.activity.startActivityForResult(intent, 1234);
                break;
            }
        }
    }
}
