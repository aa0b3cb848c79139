// Stand-in for com.google.android.gms.internal.e.k (Play services is not served): turns a returned
// binder into a j.
package com.google.android.gms.internal.e;

import android.os.IBinder;

public final class k {
    private k() {
    }

    public static j a(IBinder binder) {
        return binder == null ? null : () -> binder;
    }
}
