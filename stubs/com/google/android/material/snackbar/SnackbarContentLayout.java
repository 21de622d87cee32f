// Stand-in for Material's SnackbarContentLayout: the snackbar's message view.
package com.google.android.material.snackbar;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Holds only a message view; the library's layout also has an action button.
 */
public final class SnackbarContentLayout extends LinearLayout {
    private final TextView messageView;

    public SnackbarContentLayout(Context context, CharSequence text) {
        super(context);
        messageView = new TextView(context);
        messageView.setText(text);
        addView(messageView);
    }

    public TextView getMessageView() {
        return messageView;
    }
}
