// Stand-in for com.google.android.gms.maps.a.f (Play services maps is not served): the callback the
// map view delegate is handed as a binder.
package com.google.android.gms.maps.a;

import android.os.IInterface;

public interface f extends IInterface {
}
