/*
 * Label detector tied to one FirebaseApp and one options value, obtained through the static a,
 * which caches instances by app name and options. b(image) makes the image's encoded bytes
 * available, decodes them to a bitmap, rotates it by the metadata rotation code and passes a new
 * bitmap-backed image to ai.a, which returns the labeling task. Construction hands ai an al built
 * from the app and options, and records a creation event through ab.
 */
package com.google.firebase.ml.a.e;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.firebase_ml.ab;
import com.google.android.gms.internal.firebase_ml.ai;
import com.google.android.gms.internal.firebase_ml.al;
import com.google.android.gms.internal.firebase_ml.g;
import com.google.android.gms.internal.firebase_ml.m;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.ml.a.c.FirebaseVisionImage;

import java.io.Closeable;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class b_2 extends ai<List<a_2>> implements Closeable
{

    public final Task<List<a_2>> b(FirebaseVisionImage firebasevisionimage)
    {
        Preconditions.checkNotNull(firebasevisionimage, "FirebaseVisionImage can not be null");
        // a() fills b on first use, encoding either the bitmap or the raw buffer, so the decode
        // below has bytes to read.
        if(firebasevisionimage.b == null)
            firebasevisionimage.a();
        byte imageBytes[] = firebasevisionimage.b;
        // Even a bitmap source goes through encoding and decoding here, which yields a fresh
        // bitmap.
        Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
        // The image is rotated upright before detection
        if(firebasevisionimage.a != null)
        {
            Matrix matrix = new Matrix();
            int degrees = 0;
            // Codes 1, 2 and 3 map to 90, 180 and 270 degrees; 0 or any other value leaves the
            // bitmap unrotated.
            switch(firebasevisionimage.a.c)
            {
            case 1:
                degrees = 90;
                break;

            case 2:
                degrees = 180;
                break;

            case 3:
                degrees = 270;
                break;
            }
            if(degrees != 0)
            {
                matrix.postRotate(degrees);
                // Rotating a 640x480 bitmap by 90 degrees gives a 480x640 copy; the true flag
                // filters the resampled pixels.
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            }
        }
        // The new image wraps only a bitmap and has no metadata, so it carries no rotation code.
        FirebaseVisionImage rotatedImage = FirebaseVisionImage.a(bitmap);
        return super.a(rotatedImage);
    }

    private b_2(FirebaseApp firebaseapp, FirebaseVisionLabelDetectorOptions firebasevisionlabeldetectoroptions)
    {
        super(firebaseapp, new al(firebaseapp, firebasevisionlabeldetectoroptions));
        // Runs once per cached instance, because a constructs only on a cache miss.
        ab.a(firebaseapp).a(g.o.a(), m.ON_DEVICE_IMAGE_LABEL_CREATE);
    }

    /**
     * Detectors are cached per app name and by options equality, and the lock guards the static
     * maps. Each FirebaseApp gets its own detector, even with equal options.
     */
    public static synchronized b_2 a(FirebaseApp firebaseapp, FirebaseVisionLabelDetectorOptions firebasevisionlabeldetectoroptions)
    {
        // These checks run before the cache lookup, so null inputs fail even when a matching
        // detector already exists.
        Preconditions.checkNotNull(firebaseapp, "You must provide a valid FirebaseApp.");
        Preconditions.checkNotNull(firebaseapp.f(), "Firebase app name must not be null");
        Preconditions.checkNotNull(firebaseapp.a(), "You must provide a valid Context.");
        Preconditions.checkNotNull(firebasevisionlabeldetectoroptions, "You must provide a valid FirebaseVisionLabelDetectorOptions.");
        // Two-level lookup, first by app name and then by options equality; for example, two
        // separate options objects that both hold 0.5 share one detector within an app.
        Map<FirebaseVisionLabelDetectorOptions, b_2> appCache = byApp.get(firebaseapp.f());
        if(appCache == null)
        {
            appCache = new HashMap<>();
            byApp.put(firebaseapp.f(), appCache);
        }
        b_2 detector = appCache.get(firebasevisionlabeldetectoroptions);
        if(detector == null)
        {
            detector = new b_2(firebaseapp, firebasevisionlabeldetectoroptions);
            appCache.put(firebasevisionlabeldetectoroptions, detector);
        }
        return detector;
    }

    @Override
    public final void close()
        throws IOException
    {
        super.close();
    }



    private static final Map<String, Map<FirebaseVisionLabelDetectorOptions, b_2>> byApp = new HashMap<>();
}
