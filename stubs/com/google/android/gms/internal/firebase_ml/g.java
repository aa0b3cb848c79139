// Stand-in for com.google.android.gms.internal.firebase_ml.g (Firebase ML is not served): the
// messages the label detector builds: v, the labeller options, and o, a usage log entry.
package com.google.android.gms.internal.firebase_ml;

public final class g {
    private g() {
    }

    public static final class v implements bz {
        private final float a;

        private v(float confidenceThreshold) {
            a = confidenceThreshold;
        }

        public static a_2 a() {
            return new a_2();
        }

        public static final class a_2 {
            private float a;

            private a_2() {
            }

            /** Sets the confidence threshold. */
            public a_2 a(float confidenceThreshold) {
                a = confidenceThreshold;
                return this;
            }

            /** Builds the options. */
            public bz e() {
                return new v(a);
            }
        }
    }

    public static final class o {
        private o() {
        }

        public static o a() {
            return new o();
        }
    }
}
