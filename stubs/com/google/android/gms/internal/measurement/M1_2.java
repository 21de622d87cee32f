// Stand-in for AndroidX core's WindowCompat.setDecorFitsSystemWindows.
package com.google.android.gms.internal.measurement;

public final class M1_2 {
    public static void x(android.view.Window window, boolean decorFitsSystemWindows) {
        window.setDecorFitsSystemWindows(decorFitsSystemWindows);
    }
}
