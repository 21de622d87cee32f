// Stand-in for AndroidX core's ActivityCompat: requestPermissions and shouldShowRequestPermissionRationale.
package B;

import android.app.Activity;

public final class c {
    public static void d(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }

    public static boolean e(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }
}
