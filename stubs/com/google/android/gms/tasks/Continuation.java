// Stand-in for Play services' Continuation: the next task from a completed task.
package com.google.android.gms.tasks;

public interface Continuation {
    Task then(Task task) throws Exception;
}
