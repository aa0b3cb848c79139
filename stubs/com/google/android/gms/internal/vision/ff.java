// Stand-in for com.google.android.gms.internal.vision.ff (Play services vision is not served): one
// recognised line with its words, as the text views read it.
package com.google.android.gms.internal.vision;

public class ff {
    public h[] a;
    public String c;
}
