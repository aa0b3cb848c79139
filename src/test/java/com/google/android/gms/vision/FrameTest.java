package com.google.android.gms.vision;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.nio.ByteBuffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FrameTest {

    @Test
    public void bitmapFrameTakesTheBitmapSizeAndGivesOneLuminanceBytePerPixel() {
        Bitmap bitmap = Bitmap.createBitmap(new int[]{Color.RED, Color.GREEN, Color.BLUE}, 3, 1, Bitmap.Config.ARGB_8888);
        b_2 frame = new b_2.a_2().a(bitmap).a;
        assertEquals(3, frame.a.a);
        assertEquals(1, frame.a.b);
        byte[] luminance = new byte[3];
        frame.a().get(luminance);
        assertArrayEquals(new byte[]{76, (byte) 149, 29}, luminance);
    }

    @Test
    public void frameWithoutBitmapGivesItsRawBuffer() {
        b_2 frame = new b_2((byte) 0);
        frame.b = ByteBuffer.allocate(4);
        assertSame(frame.b, frame.a());
    }
}
