/*
 * Generic base that holds an optional a_3 instance. a() sets it to null while holding the lock
 * object a, as the GuardedBy note on b requires.
 */
package com.google.android.gms.vision;

import javax.annotation.concurrent.GuardedBy;

public abstract class a_2<T> {
    private final Object a = new Object();
    @GuardedBy("processorLock")
    private a_3<T> b;

    public interface a_3<T> {
    }

    public void a() {
        synchronized (this.a) {
            if (this.b != null) {
                this.b = null;
            }
        }
    }
}
