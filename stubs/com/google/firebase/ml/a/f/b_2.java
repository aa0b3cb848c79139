// Stand-in for com.google.firebase.ml.a.f.b_2, the on-device text detector FirebaseVision gives out for
// an app (Firebase ML is not served): it keeps the app and a text recognizer over the text engine,
// and detects the text of an image as one block of lines, as a completed task.
package com.google.firebase.ml.a.f;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.gms.vision.a.d;
import com.google.android.gms.vision.a.e;
import com.google.firebase.FirebaseApp;
import com.google.firebase.ml.a.c.FirebaseVisionImage;

public final class b_2 {
    private final FirebaseApp a;
    private final e b = new e(new com.google.android.gms.internal.vision.e(), (byte) 0);

    private b_2(FirebaseApp app) {
        a = app;
    }

    public static b_2 a(FirebaseApp app) {
        return new b_2(app);
    }

    /** The text in the image. */
    public Task<d> a(FirebaseVisionImage image) {
        return Tasks.forResult(new d(b.a.a(image.a(false))));
    }
}
