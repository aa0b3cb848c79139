// Stand-in for com.google.android.gms.maps.model.f (Play services maps is not served): options the
// map delegate is sent as a Parcelable; no option is set by the callers, so it parcels as empty.
package com.google.android.gms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class f implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
