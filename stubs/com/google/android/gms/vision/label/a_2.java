// Stand-in for com.google.android.gms.vision.label.a_2 (Play services vision is not served): one
// image label as the on-device labeller gives it.
package com.google.android.gms.vision.label;

public class a_2 {
    public String a;
    public String b;
    public float c;
}
