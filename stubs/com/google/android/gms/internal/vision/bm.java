// Stand-in for com.google.android.gms.internal.vision.bm, the protobuf-lite message base of Play
// services vision (not served). It keeps what its messages register and hand it (default instances,
// message info, the builder's message, the parser's default instance) and reaches each message
// through its own method kinds (d). The decompiled messages carry no field info, so parsing checks
// the wire format and skips every field.
package com.google.android.gms.internal.vision;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class bm<M extends bm<M, B>, B extends bm.a_2<M, B>> {
    private static final Map<Class<?>, Object> DEFAULTS = new ConcurrentHashMap<>();

    /** Answers one method kind of d. */
    protected abstract Object a(int kind);

    protected static <T extends bm<?, ?>> void a(Class<T> type, T defaultInstance) {
        DEFAULTS.put(type, defaultInstance);
    }

    /** The message info of a message type. */
    protected static Object a(cr defaultInstance, String info, Object[] objects) {
        return new e(defaultInstance, info, objects);
    }

    @SuppressWarnings("unchecked")
    protected static <T extends bm<T, ?>> T a(T defaultInstance, byte[] bytes) throws zzcx {
        T message = (T) defaultInstance.a(d.d);
        int[] at = {0};
        while (at[0] < bytes.length) {
            long tag = varint(bytes, at);
            long skip;
            switch ((int) tag & 7) {
                case 0:
                    varint(bytes, at);
                    skip = 0;
                    break;
                case 1:
                    skip = 8;
                    break;
                case 2:
                    skip = varint(bytes, at);
                    break;
                case 5:
                    skip = 4;
                    break;
                default:
                    throw new zzcx("Unsupported wire type.");
            }
            if (tag >>> 3 == 0 || skip < 0 || skip > bytes.length - at[0]) {
                throw new zzcx("Truncated message.");
            }
            at[0] += (int) skip;
        }
        return message;
    }

    private static long varint(byte[] bytes, int[] at) throws zzcx {
        long value = 0;
        for (int shift = 0; shift < 64 && at[0] < bytes.length; shift += 7) {
            byte b = bytes[at[0]++];
            value |= (long) (b & 0x7f) << shift;
            if (b >= 0) {
                return value;
            }
        }
        throw new zzcx("Malformed varint.");
    }

    /** Builder: keeps the default instance and the message it builds. */
    public abstract static class a_2<M extends bm<M, B>, B extends a_2<M, B>> implements cr {
        protected final M a;
        protected M b;

        @SuppressWarnings("unchecked")
        protected a_2(M defaultInstance) {
            a = defaultInstance;
            b = (M) defaultInstance.a(d.d);
        }
    }

    /** Parser: keeps the default instance of the messages it reads. */
    public static final class b_2<T extends bm<T, ?>> implements da<T> {
        private final T a;

        public b_2(T defaultInstance) {
            a = defaultInstance;
        }
    }

    /** Method kinds a message answers. */
    public static final class d {
        public static final int a = 1;
        public static final int b = 2;
        public static final int c = 3;
        public static final int d = 4;
        public static final int e = 5;
        public static final int f = 6;
        public static final int g = 7;

        public static int[] a() {
            return new int[]{a, b, c, d, e, f, g};
        }
    }

    /** Message info: default instance, info string and objects. */
    static final class e {
        final cr a;
        final String b;
        final Object[] c;

        e(cr defaultInstance, String info, Object[] objects) {
            a = defaultInstance;
            b = info;
            c = objects;
        }
    }
}
