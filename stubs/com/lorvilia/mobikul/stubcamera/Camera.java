// Stand-in for the device camera (there is no camera here): a preview that shows a plain dark frame,
// and pictures that are plain light-grey images. What it is pointed at, the texts or products in
// front of it, is set only by a test's call to sees(); by default nothing, as a blank wall. The
// ML-engine stand-ins answer with what it sees.
package com.lorvilia.mobikul.stubcamera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class Camera {
    private static volatile List<String> seen = Collections.emptyList();

    private Camera() {
    }

    /** Points the camera at these texts or products. */
    public static void sees(String... things) {
        seen = Collections.unmodifiableList(Arrays.asList(things.clone()));
    }

    /** What the camera is pointed at. */
    public static List<String> seen() {
        return seen;
    }

    /** The live preview. */
    public static View preview(Context context) {
        View preview = new View(context);
        preview.setBackgroundColor(Color.DKGRAY);
        return preview;
    }

    /** Takes a picture. */
    public static Bitmap takePicture() {
        Bitmap picture = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.LTGRAY);
        return picture;
    }
}
