/*
 * Leaf text node that wraps an h and returns its b field as its text. It reports no children and
 * hands back a new empty list on every b() call.
 */
package com.google.android.gms.vision.a;

import com.google.android.gms.internal.vision.h;

import java.util.ArrayList;
import java.util.List;

public final class a_2 implements c {
    private h a;

    a_2(h element) {
        this.a = element;
    }

    @Override // com.google.android.gms.vision.a.c
    public final String a() {
        return this.a.b;
    }

    @Override // com.google.android.gms.vision.a.c
    public final List<? extends c> b() {
        return new ArrayList();
    }
}
