// Stand-in for com.google.android.gms.dynamic.b_2 (Play services is not served): an object wrapper
// passed to and from the maps delegates as a binder.
package com.google.android.gms.dynamic;

import android.os.IBinder;
import android.os.IInterface;

public interface b_2 extends IInterface {

    abstract class a_2 {
        private a_2() {
        }

        /** The wrapper behind a returned binder. */
        public static b_2 a(IBinder binder) {
            return binder == null ? null : () -> binder;
        }
    }
}
