/*
 * Two message classes built on bm: c.a_2 holds a br list of c.b_2, and c.b_2 holds three ints and
 * a br list of strings. Each class keeps a static default instance, which its static block
 * registers with bm and its nested builder is constructed from. a(int) takes a 1-based kind and
 * maps it through d.a to a switch case. That case returns a new message, a new builder, the value
 * bm.a builds from the default instance and an object array, the default instance, a shared
 * parser, the byte 1, or null.
 */
package com.google.android.gms.vision;

import com.google.android.gms.internal.vision.bm;
import com.google.android.gms.internal.vision.br;
import com.google.android.gms.internal.vision.cr;
import com.google.android.gms.internal.vision.da;
import com.google.android.gms.internal.vision.dd;
import com.google.android.gms.internal.vision.zzcx;

public final class c {

    public static final class a_2 extends bm<c.a_2, c.a_2.a_3> implements cr {
        private static final c.a_2 zzbe = new c.a_2();
        private static volatile da<c.a_2> zzbf = null;
        public br<c.b_2> zzbd = dd.d();

        private a_2() {
        }

        @Override // com.google.android.gms.internal.vision.bm
        public final Object a(int i) {
            // i is 1-based, hence i - 1. A kind whose slot in d.a was never set reads 0, falls to
            // default and throws UnsupportedOperationException.
            switch (com.google.android.gms.vision.d.a[i - 1]) {
                case 1:
                    return new c.a_2();
                case 2:
                    return new a_3((byte) 0);
                case 3:
                    Object[] objects = {"", c.b_2.class};
                    return a(zzbe, "", objects);
                case 4:
                    return zzbe;
                case 5:
                    // Double-checked locking: the volatile field is read once outside the lock and
                    // again inside it, so concurrent callers create at most one parser and all
                    // return the same one.
                    da<c.a_2> parser = zzbf;
                    if (parser == null) {
                        synchronized (c.a_2.class) {
                            parser = zzbf;
                            if (parser == null) {
                                bm.b_2 created = new bm.b_2(zzbe);
                                zzbf = created;
                                parser = created;
                            }
                        }
                    }
                    return parser;
                case 6:
                    return (byte) 1;
                case 7:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        static {
            // Runs at class load after zzbe has been assigned, because static initializers run in
            // source order.
            bm.a(c.a_2.class, zzbe);
        }

        public static c.a_2 a(byte[] bytes) throws zzcx {
            // Parses the bytes against the default instance; failures are declared as zzcx.
            return bm.a(zzbe, bytes);
        }

        public static final class a_3 extends bm.a_2<c.a_2, a_3> implements cr {
            private a_3() {
                super(c.a_2.zzbe);
            }

            a_3(byte b) {
                this();
            }
        }
    }

    public static final class b_2 extends bm<c.b_2, c.b_2.a_2> implements cr {
        private static final c.b_2 zzbk = new c.b_2();
        private static volatile da<c.b_2> zzbf;
        public int zzbg;
        public int zzbh;
        public br<String> zzbj = dd.d();
        public int zzbi;

        private b_2() {
        }

        @Override // com.google.android.gms.internal.vision.bm
        public final Object a(int i) {
            // Same dispatch as c.a_2.a(int), but using c.b_2's own default instance and parser
            // field.
            switch (com.google.android.gms.vision.d.a[i - 1]) {
                case 1:
                    return new c.b_2();
                case 2:
                    return new c.b_2.a_2((byte) 0);
                case 3:
                    Object[] objects = {"", "", "", ""};
                    return a(zzbk, "", objects);
                case 4:
                    return zzbk;
                case 5:
                    da<c.b_2> parser = zzbf;
                    if (parser == null) {
                        synchronized (c.b_2.class) {
                            parser = zzbf;
                            if (parser == null) {
                                bm.b_2 created = new bm.b_2(zzbk);
                                zzbf = created;
                                parser = created;
                            }
                        }
                    }
                    return parser;
                case 6:
                    return (byte) 1;
                case 7:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        static {
            bm.a(c.b_2.class, zzbk);
        }

        public static final class a_2 extends bm.a_2<c.b_2, c.b_2.a_2> implements cr {
            private a_2() {
                // The builder starts from the default instance, as in c.a_2.a_3.
                super(c.b_2.zzbk);
            }

            a_2(byte b) {
                this();
            }
        }
    }
}
