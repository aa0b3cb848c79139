// Stand-in for com.google.android.gms.tasks.OnSuccessListener (Play services is not served): called
// with a task's result.
package com.google.android.gms.tasks;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
