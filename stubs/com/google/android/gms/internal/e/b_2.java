// Stand-in for com.google.android.gms.internal.e.b_2 (Play services is not served): turns a returned
// binder into an m.
package com.google.android.gms.internal.e;

import android.os.IBinder;

public final class b_2 {
    private b_2() {
    }

    public static m a(IBinder binder) {
        return binder == null ? null : () -> binder;
    }
}
