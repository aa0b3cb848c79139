/*
 * Holds one image: metadata in a, plus either a raw ByteBuffer b or a Bitmap c. The nested a_2
 * sets the bitmap and copies its width and height into the metadata. a() turns that bitmap, if
 * there is one, into a grayscale buffer.
 */
package com.google.android.gms.vision;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.nio.ByteBuffer;

public final class b_2 {
    public b_3 a = new b_3();
    public ByteBuffer b = null;
    public Bitmap c = null;

    public static final class a_2 {
        public b_2 a = new b_2((byte) 0);

        public final a_2 a(Bitmap bitmap) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            this.a.c = bitmap;
            b_3 frameMetadata = this.a.a;
            frameMetadata.a = width;
            frameMetadata.b = height;
            return this;
        }
    }

    public static final class b_3 {
        public int c;
        public int b;
        public int f = -1;
        public int e;
        public long d;
        public int a;
    }

    private b_2() {
    }

    b_2(byte b) {
        this();
    }

    // Converts the bitmap to one luminance byte per pixel; without a bitmap the raw buffer is returned.
    public final ByteBuffer a() {
        if (this.c == null) {
            return this.b;
        }
        int width = this.c.getWidth();
        int height = this.c.getHeight();
        // One int per pixel; getPixels fills them row by row in ARGB form, with a stride equal to
        // the width.
        int[] pixels = new int[(width * height)];
        this.c.getPixels(pixels, 0, width, 0, 0, width, height);
        byte[] luminance = new byte[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            // The weights sum to 1, so white (255, 255, 255) gives 255.0, which is stored as byte
            // -1 and reads as 255 unsigned. Pure red gives 0.299 × 255 = 76.2, which is truncated
            // to 76.
            luminance[i] = (byte) ((int) ((((float) Color.red(pixels[i])) * 0.299f) + (((float) Color.green(pixels[i])) * 0.587f) + (((float) Color.blue(pixels[i])) * 0.114f)));
        }
        return ByteBuffer.wrap(luminance);
    }
}
