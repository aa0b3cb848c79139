// Stand-in for com.google.android.gms.internal.vision.e, the native text-recognition engine handle
// (Play services vision is not served): there is no engine, so releasing it has nothing to free.
package com.google.android.gms.internal.vision;

public class e {
    /** Releases the engine. */
    public void c() {
    }
}
