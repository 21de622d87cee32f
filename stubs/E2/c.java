// Stand-in for Firebase Crashlytics: `a` is its core.
package E2;

public final class c {
    public final I2.u_2 a = new I2.u_2();

    public c(v2.FirebaseApp app) {
    }
}
