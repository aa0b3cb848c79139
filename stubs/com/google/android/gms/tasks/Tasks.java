// Stand-in for com.google.android.gms.tasks.Tasks (Play services is not served): makes a task
// completed with a result.
package com.google.android.gms.tasks;

public final class Tasks {
    private Tasks() {
    }

    public static <T> Task<T> forResult(T result) {
        return new Task<>(result);
    }
}
