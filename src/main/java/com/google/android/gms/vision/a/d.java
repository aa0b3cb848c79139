/*
 * Top-level text node over several ff entries, copied out of a SparseArray at construction. a()
 * joins the c text of every entry with newlines. b() wraps each entry in a b_2, building that list
 * once and reusing it.
 */
package com.google.android.gms.vision.a;

import android.util.SparseArray;

import com.google.android.gms.internal.vision.ff;

import java.util.ArrayList;
import java.util.List;

public final class d implements c {
    private ff[] a;
    private List<b_2> b;

    public d(SparseArray<ff> sparseArray) {
        // Values are taken by index, which in a SparseArray runs in ascending key order.
        this.a = new ff[sparseArray.size()];
        for (int i = 0; i < this.a.length; i++) {
            this.a[i] = sparseArray.valueAt(i);
        }
    }

    @Override // com.google.android.gms.vision.a.c
    public final String a() {
        if (this.a.length == 0) {
            return "";
        }
        // With two entries whose texts are A and B, the result is A, one newline, then B, with no
        // trailing newline.
        StringBuilder sb = new StringBuilder(this.a[0].c);
        for (int i = 1; i < this.a.length; i++) {
            sb.append("\n");
            sb.append(this.a[i].c);
        }
        return sb.toString();
    }

    @Override // com.google.android.gms.vision.a.c
    public final List<? extends c> b() {
        if (this.a.length == 0) {
            return new ArrayList(0);
        }
        if (this.b == null) {
            this.b = new ArrayList(this.a.length);
            for (ff block : this.a) {
                this.b.add(new b_2(block));
            }
        }
        return this.b;
    }
}
