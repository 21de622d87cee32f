// Stand-in for AndroidX core's ContextCompat.checkSelfPermission.
package C;

public final class c {
    public static int a(android.content.Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
