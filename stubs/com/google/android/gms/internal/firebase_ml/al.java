// Stand-in for com.google.android.gms.internal.firebase_ml.al, the on-device image labelling model of
// Firebase ML (not served): it keeps the app and options it was made for, and labels a picture with
// the things the camera stand-in sees in front of it (none unless a test says so).
package com.google.android.gms.internal.firebase_ml;

import com.google.firebase.FirebaseApp;
import com.google.firebase.ml.a.c.FirebaseVisionImage;
import com.google.firebase.ml.a.e.FirebaseVisionLabelDetectorOptions;
import com.lorvilia.mobikul.stubcamera.Camera;

import java.util.ArrayList;
import java.util.List;

public final class al {
    private final FirebaseApp a;
    private final FirebaseVisionLabelDetectorOptions b;

    public al(FirebaseApp app, FirebaseVisionLabelDetectorOptions options) {
        a = app;
        b = options;
    }

    /** One label, fully confident, for each thing the camera sees. */
    List<com.google.firebase.ml.a.e.a_2> a(FirebaseVisionImage image) {
        List<com.google.firebase.ml.a.e.a_2> labels = new ArrayList<>();
        for (String thing : Camera.seen()) {
            com.google.android.gms.vision.label.a_2 label = new com.google.android.gms.vision.label.a_2();
            label.b = thing;
            label.c = 1f;
            labels.add(new com.google.firebase.ml.a.e.a_2(label));
        }
        return labels;
    }
}
