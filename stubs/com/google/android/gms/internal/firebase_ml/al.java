// Stand-in for com.google.android.gms.internal.firebase_ml.al, the on-device image labelling model of
// Firebase ML (not served): it keeps the app and options it was made for.
package com.google.android.gms.internal.firebase_ml;

import com.google.firebase.FirebaseApp;
import com.google.firebase.ml.a.e.FirebaseVisionLabelDetectorOptions;

public final class al {
    private final FirebaseApp a;
    private final FirebaseVisionLabelDetectorOptions b;

    public al(FirebaseApp app, FirebaseVisionLabelDetectorOptions options) {
        a = app;
        b = options;
    }
}
