/*
 * Fills table a, sized to the length of bm.d.a(). Each bm.d constant minus 1 indexes a slot that
 * receives a case number from 1 to 7. A NoSuchFieldError for a constant is caught so the class
 * still loads. That slot then stays 0, and the switches in c throw on it.
 */
package com.google.android.gms.vision;

import com.google.android.gms.internal.vision.bm;

// Maps the message method kinds of bm.d to the case numbers used by the switches in c.
final class d {
    static final int[] a = new int[bm.d.a().length];

    static {
        try {
            a[bm.d.d - 1] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            a[bm.d.e - 1] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            a[bm.d.c - 1] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            a[bm.d.f - 1] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            a[bm.d.g - 1] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            a[bm.d.a - 1] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            a[bm.d.b - 1] = 7;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
