// Stand-in for Play services' TaskCompletionSource: `task` is its task.
package com.google.android.gms.tasks;

public final class TaskCompletionSource {
    public final Task task = new Task();
}
