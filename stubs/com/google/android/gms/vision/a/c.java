// Stand-in for com.google.android.gms.vision.a.c (Play services vision is not served): a piece of
// recognised text, made of smaller pieces.
package com.google.android.gms.vision.a;

import java.util.List;

public interface c {
    /** The text. */
    String a();

    /** The pieces it is made of. */
    List<? extends c> b();
}
