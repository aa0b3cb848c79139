/*
 * Subclass of the base class over result type d that keeps a delegate of type vision.e. Its a()
 * first clears the a_3 held by the base class and then calls the delegate's c(). The nested a_2
 * carries a Context plus a newly made f.
 */
package com.google.android.gms.vision.a;

import android.content.Context;

import com.google.android.gms.internal.vision.f;

public final class e extends com.google.android.gms.vision.a_2<d> {
    public final com.google.android.gms.internal.vision.e a;

    public static final class a_2 {
        public Context a;
        public f b;

        public a_2(Context context) {
            this.a = context;
            this.b = new f();
        }
    }

    private e() {
        // Instances must come from the constructors that take a delegate; this one always throws.
        throw new IllegalStateException("Default constructor called");
    }

    private e(com.google.android.gms.internal.vision.e delegate) {
        this.a = delegate;
    }

    public e(com.google.android.gms.internal.vision.e delegate, byte b) {
        this(delegate);
    }

    @Override // com.google.android.gms.vision.a_2
    public final void a() {
        super.a();
        this.a.c();
    }
}
