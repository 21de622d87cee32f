// Stand-in for AndroidX core's ActivityCompat: requestPermissions and shouldShowRequestPermissionRationale.
package androidx.core.app;

import android.app.Activity;

public final class ActivityCompat {
    /**
     * Passes the names straight on, without the library's check that rejects null or empty names.
     */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }

    public static boolean shouldShowRequestPermissionRationale(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }
}
