// Stand-in for AndroidX core's ContextCompat.checkSelfPermission.
package androidx.core.content;

public final class ContextCompat {
    /**
     * Unlike the library, this has no special handling for POST_NOTIFICATIONS below API 33.
     */
    public static int checkSelfPermission(android.content.Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
