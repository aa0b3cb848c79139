// Stand-in for com.google.android.gms.internal.e.e, the parcel codec of the Play services maps
// proxies (Play services is not served): a nullable Parcelable goes as a presence flag and its
// contents, an interface as its binder.
package com.google.android.gms.internal.e;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public final class e {
    private e() {
    }

    public static void a(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }

    public static void a(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
