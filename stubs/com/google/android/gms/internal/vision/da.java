// Stand-in for com.google.android.gms.internal.vision.da (Play services vision is not served): the
// type of a protobuf-lite message parser.
package com.google.android.gms.internal.vision;

public interface da<T> {
}
