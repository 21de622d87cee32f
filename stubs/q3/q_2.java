// Stand-in for the notification channel helpers: a high-importance NotificationChannel.
package q3;

import android.app.NotificationChannel;
import android.app.NotificationManager;

public final class q_2 {
    public static NotificationChannel a(String id) {
        return new NotificationChannel(id, id, NotificationManager.IMPORTANCE_HIGH);
    }

    /** Its caller uses nothing from it, so it has nothing to do. */
    public static void c() {
    }
}
