// Stand-in for com.google.firebase.ml.a.f.b_2 (Firebase ML is not served): the ML handle FirebaseVision
// gives out for an app; it keeps the app.
package com.google.firebase.ml.a.f;

import com.google.firebase.FirebaseApp;

public final class b_2 {
    private final FirebaseApp a;

    private b_2(FirebaseApp app) {
        a = app;
    }

    public static b_2 a(FirebaseApp app) {
        return new b_2(app);
    }
}
