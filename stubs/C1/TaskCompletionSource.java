// Stand-in for Play services' TaskCompletionSource: `a` is its task.
package C1;

public final class TaskCompletionSource {
    public final r_2 a = new r_2();
}
