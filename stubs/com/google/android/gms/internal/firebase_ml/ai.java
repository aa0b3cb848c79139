// Stand-in for com.google.android.gms.internal.firebase_ml.ai, the Firebase ML detector base (not
// served): it keeps its app and model; with no model engine here a detection stays pending.
package com.google.android.gms.internal.firebase_ml;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.ml.a.c.FirebaseVisionImage;

import java.io.IOException;

public class ai<T> {
    private final FirebaseApp a;
    private final al b;

    protected ai(FirebaseApp app, al model) {
        a = app;
        b = model;
    }

    public final Task<T> a(FirebaseVisionImage image) {
        return new Task<>();
    }

    public void close() throws IOException {
    }
}
