// Stand-in for AndroidX core's NotificationCompat.Builder: builds a platform Notification.
package B;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;

public final class p_2 {
    public final Notification s = new Notification();
    public CharSequence e, f;
    public int j, o;
    public PendingIntent g;
    private final Context context;
    private final String channelId;
    private Bitmap largeIcon;
    private boolean autoCancel;
    private n_2 style;

    public p_2(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    /** Caps a text at 5120 characters, as notifications do. */
    public static CharSequence b(CharSequence text) {
        return text != null && text.length() > 5120 ? text.subSequence(0, 5120) : text;
    }

    public void d(Bitmap icon) {
        largeIcon = icon;
    }

    public void c(boolean autoCancel) {
        this.autoCancel = autoCancel;
    }

    public void e(n_2 style) {
        this.style = style;
    }

    public Notification a() {
        Notification.Builder builder = new Notification.Builder(context, channelId)
                .setSmallIcon(s.icon).setContentTitle(e).setContentText(f).setPriority(j)
                .setLargeIcon(largeIcon).setColor(o).setAutoCancel(autoCancel).setContentIntent(g)
                .setSound(s.sound, s.audioAttributes);
        if (style != null) builder.setStyle(new Notification.BigTextStyle().bigText(style.q));
        return builder.build();
    }
}
