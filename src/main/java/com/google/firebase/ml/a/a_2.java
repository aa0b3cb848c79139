/*
 * Keeps one instance per FirebaseApp, keyed by the string the app's b() returns, and hands out
 * detectors bound to that app. The no-argument a() uses the default FirebaseApp, and the private
 * a(FirebaseApp) finds or creates the entry under a lock on the shared map. Default values for
 * several option classes are built once at class load from their builders' initial values.
 */
package com.google.firebase.ml.a;

import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.FirebaseApp;
import com.google.firebase.ml.a.e.FirebaseVisionLabelDetectorOptions;
import com.google.firebase.ml.a.e.b_2;

import java.util.HashMap;
import java.util.Map;

public final class a_2 {
    private static final com.google.firebase.ml.a.a.a_2 c;
    private static final com.google.firebase.ml.a.d.a_2 b;
    private static final FirebaseVisionLabelDetectorOptions d;
    private static final com.google.firebase.ml.a.b.a_2 a;
    private static final Map<String, a_2> e;
    private final FirebaseApp f;

    private a_2(FirebaseApp fb)
    {
        f = fb;
    }

    public static a_2 a()
    {
        return a(FirebaseApp.getInstance());
    }

    private static a_2 a(FirebaseApp fb)
    {
        Preconditions.checkNotNull(fb, "FirebaseApp can not be null");
        String s = fb.b();
        a_2 fv;
        // Locking the map makes the get-then-put atomic, so concurrent callers for the same key
        // share one instance instead of each storing its own.
        synchronized (e)
        {
            fv = e.get(s);
            if(fv==null){
                fv = new a_2(fb);
                e.put(s, fv);
            }
        }
        return fv;
    }

    /**
     * Null options fail with this message before any lookup; otherwise the detector for this app
     * and these options comes from b_2.a, which caches it.
     */
    public final b_2 a(FirebaseVisionLabelDetectorOptions options)
    {
        return b_2.a(f, Preconditions.checkNotNull(options, "Please provide a valid FirebaseVisionLabelDetectorOptions"));
    }

    public final com.google.firebase.ml.a.f.b_2 b()
    {
        return com.google.firebase.ml.a.f.b_2.a(f);
    }

    static
    {
        com.google.firebase.ml.a.d.a_2.a_3 detectorBuilder = new com.google.firebase.ml.a.d.a_2.a_3();
        // Builder defaults are 1, 1, 1, false and 0.1f; the trailing byte only selects the public
        // constructor.
        b = new com.google.firebase.ml.a.d.a_2(detectorBuilder.a, detectorBuilder.b, detectorBuilder.c, detectorBuilder.d, detectorBuilder.e, (byte) 0);
        com.google.firebase.ml.a.a.a_2.a_3 barcodeBuilder = new com.google.firebase.ml.a.a.a_2.a_3();
        c = new com.google.firebase.ml.a.a.a_2(barcodeBuilder.a, (byte) 0);
        // b() on a fresh builder keeps the 0.5 threshold, because the builder's a(), which sets
        // 0.75, is not called.
        d = (new FirebaseVisionLabelDetectorOptions.a_2()).b();
        a = (new com.google.firebase.ml.a.b.a_2.a_3()).a();
        e = new HashMap<>();
    }

}
