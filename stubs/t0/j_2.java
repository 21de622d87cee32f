// Stand-in for a marker interface of AndroidX that the callers use nothing of.
package t0;

public interface j_2 {
}
