/*
 * Pads a view by the current system-bar insets so that its content stays clear of the status and
 * navigation bars. It also prints failures reported by a Play services task. The mode field
 * selects a branch in onApplyWindowInsets, yet both branches apply the same padding and return the
 * insets unchanged, so later listeners still receive them.
 */
package app.web;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.gms.tasks.OnFailureListener;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class InsetsListener implements OnApplyWindowInsetsListener, OnFailureListener
{
    public final int mode;
    
    public InsetsListener(final int mode) {
        this.mode = mode;
    }
    
    @Override
    public void onFailure(final Exception ex) {
        ex.printStackTrace();
    }
    
    @Override
    public WindowInsetsCompat onApplyWindowInsets(final View view, final WindowInsetsCompat insets) {
        switch (this.mode) {
            default: {
                Intrinsics.checkNotNullParameter(view, "v");
                final Insets padding = insets.impl.getInsets(WindowInsetsCompat.Type.systemBars());
                Intrinsics.checkNotNullExpressionValue(padding, "getInsets(...)");
                // The insets replace any existing padding on the view instead of adding to it.
                view.setPadding(padding.left, padding.top, padding.right, padding.bottom);
                return insets;
            }
            case 0: {
                Intrinsics.checkNotNullParameter(view, "v");
                final Insets padding2 = insets.impl.getInsets(WindowInsetsCompat.Type.systemBars());
                Intrinsics.checkNotNullExpressionValue(padding2, "getInsets(...)");
                view.setPadding(padding2.left, padding2.top, padding2.right, padding2.bottom);
                return insets;
            }
        }
    }
}
