// Stand-in for com.google.android.gms.internal.firebase_ml.aj, the image format converter of Firebase
// ML (not served): bitmaps and NV21 frames become JPEG bytes, YV12 frames become NV21.
package com.google.android.gms.internal.firebase_ml;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

public final class aj {
    private static final aj INSTANCE = new aj();

    private aj() {
    }

    public static aj a() {
        return INSTANCE;
    }

    /** The bitmap as JPEG. */
    public static byte[] a(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return out.toByteArray();
    }

    /** The buffer's bytes from its start to its limit. */
    public static byte[] a(ByteBuffer buffer) {
        ByteBuffer copy = buffer.duplicate();
        copy.rewind();
        byte[] bytes = new byte[copy.remaining()];
        copy.get(bytes);
        return bytes;
    }

    /** YV12 (Y plane, V plane, U plane) to NV21 (Y plane, then V and U interleaved). */
    public static byte[] a(byte[] yv12) {
        int ySize = yv12.length * 2 / 3;
        int chromaSize = ySize / 4;
        byte[] nv21 = new byte[yv12.length];
        System.arraycopy(yv12, 0, nv21, 0, ySize);
        for (int i = 0; i < chromaSize; i++) {
            nv21[ySize + 2 * i] = yv12[ySize + i];
            nv21[ySize + 2 * i + 1] = yv12[ySize + chromaSize + i];
        }
        return nv21;
    }

    /** An NV21 frame as JPEG. */
    public static byte[] a(byte[] nv21, int width, int height) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        new YuvImage(nv21, ImageFormat.NV21, width, height, null).compressToJpeg(new Rect(0, 0, width, height), 100, out);
        return out.toByteArray();
    }
}
