// Stand-in for com.google.android.gms.internal.vision.cr (Play services vision is not served): marks
// a protobuf-lite message or builder.
package com.google.android.gms.internal.vision;

public interface cr {
}
