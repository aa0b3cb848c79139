// Stand-in for com.google.android.gms.tasks.Task (Play services is not served): the result of a
// detector call. The detectors here answer at once, so a task is complete when it is made and a
// success listener is called as soon as it is added.
package com.google.android.gms.tasks;

public class Task<T> {
    private final T a;

    Task(T result) {
        a = result;
    }

    public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
        listener.onSuccess(a);
        return this;
    }
}
