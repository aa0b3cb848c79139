// Stand-in for com.google.android.gms.internal.vision.f (Play services vision is not served): the
// text-recognition engine options, of which the callers set none.
package com.google.android.gms.internal.vision;

public final class f {
}
