// Stand-in for Play services' Continuation: the next task from a completed task.
package C1;

public interface Continuation {
    r_2 a(r_2 task) throws Exception;
}
