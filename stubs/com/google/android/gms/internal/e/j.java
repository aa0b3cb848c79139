// Stand-in for com.google.android.gms.internal.e.j (Play services is not served): the remote object
// the map returns for a model.f, known only by its binder.
package com.google.android.gms.internal.e;

import android.os.IInterface;

public interface j extends IInterface {
}
