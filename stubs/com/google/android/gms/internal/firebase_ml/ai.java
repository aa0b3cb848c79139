// Stand-in for com.google.android.gms.internal.firebase_ml.ai, the Firebase ML detector base (not
// served): it keeps its app and model, and a detection is the model's answer for the image, as a
// completed task.
package com.google.android.gms.internal.firebase_ml;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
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

    @SuppressWarnings("unchecked")
    public final Task<T> a(FirebaseVisionImage image) {
        return Tasks.forResult((T) b.a(image));
    }

    public void close() throws IOException {
    }
}
