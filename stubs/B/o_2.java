// Stand-in for AndroidX's AudioAttributesCompat builder calls, on the platform AudioAttributes.Builder.
package B;

import android.media.AudioAttributes;

public final class o_2 {
    public static AudioAttributes.Builder b() {
        return new AudioAttributes.Builder();
    }

    public static AudioAttributes.Builder c(AudioAttributes.Builder builder, int contentType) {
        return builder.setContentType(contentType);
    }

    public static AudioAttributes.Builder d(AudioAttributes.Builder builder, int usage) {
        return builder.setUsage(usage);
    }

    public static AudioAttributes a(AudioAttributes.Builder builder) {
        return builder.build();
    }
}
