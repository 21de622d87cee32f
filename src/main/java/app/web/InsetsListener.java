package app.web;

import N.n_2;
import N.s0_2;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class InsetsListener implements n_2, C1.f
{
    public final int mode;
    
    public InsetsListener(final int mode) {
        this.mode = mode;
    }
    
    @Override
    public void t(final Exception ex) {
        ex.printStackTrace();
    }
    
    @Override
    public s0_2 p(final View view, final s0_2 insets) {
        switch (this.mode) {
            default: {
                Intrinsics.checkNotNullParameter(view, "v");
                final F.d_2 padding = insets.a.f(519);
                Intrinsics.checkNotNullExpressionValue(padding, "getInsets(...)");
                view.setPadding(padding.a, padding.b, padding.c, padding.d);
                return insets;
            }
            case 0: {
                Intrinsics.checkNotNullParameter(view, "v");
                final F.d_2 padding2 = insets.a.f(519);
                Intrinsics.checkNotNullExpressionValue(padding2, "getInsets(...)");
                view.setPadding(padding2.a, padding2.b, padding2.c, padding2.d);
                return insets;
            }
        }
    }
}
