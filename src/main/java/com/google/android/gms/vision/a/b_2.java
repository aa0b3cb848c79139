/*
 * Text node wrapping an ff. Its text is the ff's c field, and its children are a_2 wrappers around
 * the h entries in the ff's a array, built on the first b() call and cached.
 */
package com.google.android.gms.vision.a;

import com.google.android.gms.internal.vision.ff;
import com.google.android.gms.internal.vision.h;

import java.util.ArrayList;
import java.util.List;

public final class b_2 implements c {
    private List<a_2> b;
    private ff a;

    b_2(ff block) {
        this.a = block;
    }

    @Override // com.google.android.gms.vision.a.c
    public final String a() {
        return this.a.c;
    }

    @Override // com.google.android.gms.vision.a.c
    public final List<? extends c> b() {
        // An empty array yields a fresh empty list each time and leaves the cache null.
        if (this.a.a.length == 0) {
            return new ArrayList(0);
        }
        if (this.b == null) {
            this.b = new ArrayList(this.a.a.length);
            for (h element : this.a.a) {
                this.b.add(new a_2(element));
            }
        }
        return this.b;
    }
}
