// Stand-in for Firebase Remote Config's settings: `a` the minimum fetch interval in seconds.
package l3;

public final class i_2 {
    public long a;
}
