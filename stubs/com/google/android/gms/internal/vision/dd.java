// Stand-in for com.google.android.gms.internal.vision.dd (Play services vision is not served): the
// list behind a repeated protobuf-lite field.
package com.google.android.gms.internal.vision;

import java.util.ArrayList;

public final class dd<E> extends ArrayList<E> implements br<E> {
    /** A new empty field list. */
    public static <E> br<E> d() {
        return new dd<>();
    }
}
