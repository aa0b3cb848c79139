// Stand-in for com.google.android.gms.internal.firebase_ml.bz (Firebase ML is not served): a built
// protobuf-lite message.
package com.google.android.gms.internal.firebase_ml;

public interface bz {
}
