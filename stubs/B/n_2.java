// Stand-in for AndroidX core's NotificationCompat.BigTextStyle: `q` is the big text.
package B;

public final class n_2 {
    public CharSequence q;

    public n_2(int unused) {
    }
}
