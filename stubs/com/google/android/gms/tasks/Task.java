// Stand-in for com.google.android.gms.tasks.Task (Play services is not served): the pending result
// of a detector call.
package com.google.android.gms.tasks;

public class Task<T> {
}
