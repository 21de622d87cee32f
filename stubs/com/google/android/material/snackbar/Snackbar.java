// Stand-in for Material's Snackbar: a text bar shown at the bottom of the given view's layout; its
// SnackbarLayout holds a SnackbarContentLayout as child 0.
package com.google.android.material.snackbar;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class Snackbar {
    public final SnackbarLayout view;
    private final ViewGroup parent;

    private Snackbar(ViewGroup parent, CharSequence text) {
        this.parent = parent;
        view = new SnackbarLayout(parent.getContext(), text);
    }

    public static Snackbar make(View view, CharSequence text) {
        return new Snackbar(view instanceof ViewGroup ? (ViewGroup) view : (ViewGroup) view.getParent(), text);
    }

    public void show() {
        parent.addView(view, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
    }

    public static final class SnackbarLayout extends FrameLayout {
        public SnackbarLayout(Context context, CharSequence text) {
            super(context);
            addView(new SnackbarContentLayout(context, text));
        }
    }
}
