// Stand-in for AndroidX core's NotificationCompat: its Builder builds a platform Notification;
// BigTextStyle holds the big text; Api21Impl makes AudioAttributes on the platform builder.
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.AudioAttributes;

public final class NotificationCompat {
    public static final int PRIORITY_MAX = 2;

    public static final class Builder {
        public final Notification notification = new Notification();
        public CharSequence contentTitle, contentText;
        public int priority, color;
        public PendingIntent contentIntent;
        private final Context context;
        private final String channelId;
        private Bitmap largeIcon;
        private boolean autoCancel;
        private BigTextStyle style;

        public Builder(Context context, String channelId) {
            this.context = context;
            this.channelId = channelId;
        }

        /** Caps a text at 5120 characters, as notifications do. */
        public static CharSequence limitCharSequenceLength(CharSequence text) {
            return text != null && text.length() > 5120 ? text.subSequence(0, 5120) : text;
        }

        /**
         * These setters return nothing, whereas the library's Builder setters return the builder
         * for chaining.
         */
        public void setLargeIcon(Bitmap icon) {
            largeIcon = icon;
        }

        public void setAutoCancel(boolean autoCancel) {
            this.autoCancel = autoCancel;
        }

        public void setStyle(BigTextStyle style) {
            this.style = style;
        }

        public Notification build() {
            Notification.Builder builder = new Notification.Builder(context, channelId)
                    .setSmallIcon(notification.icon).setContentTitle(contentTitle).setContentText(contentText)
                    .setPriority(priority).setLargeIcon(largeIcon).setColor(color).setAutoCancel(autoCancel)
                    .setContentIntent(contentIntent).setSound(notification.sound, notification.audioAttributes);
            if (style != null) builder.setStyle(new Notification.BigTextStyle().bigText(style.bigText));
            return builder.build();
        }
    }

    /**
     * A public field holds the text, whereas the library sets it through bigText(), which also
     * caps its length with limitCharSequenceLength.
     */
    public static final class BigTextStyle {
        public CharSequence bigText;
    }

    public static final class Api21Impl {
        public static AudioAttributes.Builder createBuilder() {
            return new AudioAttributes.Builder();
        }

        public static AudioAttributes.Builder setContentType(AudioAttributes.Builder builder, int contentType) {
            return builder.setContentType(contentType);
        }

        public static AudioAttributes.Builder setUsage(AudioAttributes.Builder builder, int usage) {
            return builder.setUsage(usage);
        }

        public static AudioAttributes build(AudioAttributes.Builder builder) {
            return builder.build();
        }
    }
}
