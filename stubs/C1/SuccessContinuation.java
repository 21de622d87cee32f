// Stand-in for Play services' SuccessContinuation: the next task from a result.
package C1;

public interface SuccessContinuation {
    r_2 a(Object result) throws Exception;
}
