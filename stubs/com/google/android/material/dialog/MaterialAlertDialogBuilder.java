// Stand-in for Material's MaterialAlertDialogBuilder: builds a platform AlertDialog from its params.
package com.google.android.material.dialog;

import android.app.AlertDialog;
import android.content.Context;

import androidx.appcompat.app.AlertController;

public final class MaterialAlertDialogBuilder {
    public final AlertController.AlertParams params = new AlertController.AlertParams();
    private final Context context;

    public MaterialAlertDialogBuilder(Context context) {
        this.context = context;
    }

    /**
     * Returns a platform AlertDialog, whereas the library's create returns AppCompat's AlertDialog
     * with Material styling.
     */
    public AlertDialog create() {
        return new AlertDialog.Builder(context).setTitle(params.title).setMessage(params.message)
                .setPositiveButton(params.positiveButtonText, params.positiveButtonListener)
                .setNegativeButton(params.negativeButtonText, params.negativeButtonListener).create();
    }
}
