// Stand-in for com.google.android.gms.internal.vision.h (Play services vision is not served): one
// recognised word, as the text views read it.
package com.google.android.gms.internal.vision;

public class h {
    public String b;
}
