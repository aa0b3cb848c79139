package com.google.firebase.ml.a.c;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.nio.ByteBuffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FirebaseVisionImageTest {
    private static final int YV12 = 842094169;

    /** A 4x2 YV12 frame: eight Y bytes, then V 20 21, then U 30 31. */
    private static FirebaseVisionImage yv12Image(int rotation) {
        byte[] data = {1, 2, 3, 4, 5, 6, 7, 8, 20, 21, 30, 31};
        return FirebaseVisionImage.a(ByteBuffer.wrap(data), new b_2(4, 2, rotation, YV12, (byte) 0));
    }

    @Test
    public void yv12FrameAskedForNv21IsConvertedAndTheImageKeepsSizeAndRotation() {
        FirebaseVisionImage image = yv12Image(1);
        com.google.android.gms.vision.b_2 frame = image.a(true);
        assertEquals(17, frame.a.f);
        assertEquals(4, frame.a.a);
        assertEquals(2, frame.a.b);
        assertEquals(1, frame.a.e);
        assertArrayEquals(new byte[]{1, 2, 3, 4, 5, 6, 7, 8, 20, 30, 21, 31}, frame.b.array());
        assertEquals(17, image.a.d);
        assertEquals(1, image.a.c);
    }

    @Test
    public void firstFrameIsKeptWhateverLaterCallsAsk() {
        FirebaseVisionImage image = yv12Image(0);
        com.google.android.gms.vision.b_2 frame = image.a(false);
        assertEquals(YV12, frame.a.f);
        assertSame(frame, image.a(true));
    }

    @Test
    public void frameIsRefusedForShortDataOtherFormatsAndBadRotation() {
        FirebaseVisionImage shortData = FirebaseVisionImage.a(ByteBuffer.allocate(7), new b_2.a_2().a(4).b(2).a().b());
        assertEquals("Invalid image data size.", assertThrows(IllegalArgumentException.class, () -> shortData.a(false)).getMessage());
        FirebaseVisionImage otherFormat = FirebaseVisionImage.a(ByteBuffer.allocate(12), new b_2(4, 2, 0, 35, (byte) 0));
        assertEquals("Unsupported image format: 0", assertThrows(IllegalArgumentException.class, () -> otherFormat.a(false)).getMessage());
        assertThrows(IllegalStateException.class, () -> otherFormat.a(true));
        FirebaseVisionImage badRotation = FirebaseVisionImage.a(ByteBuffer.allocate(12), new b_2(4, 2, 4, 17, (byte) 0));
        assertEquals("Invalid rotation: 4", assertThrows(IllegalArgumentException.class, () -> badRotation.a(false)).getMessage());
    }

    @Test
    public void bytesAreMadeOnceAndOnlyFromNv21OrYv12() {
        FirebaseVisionImage image = FirebaseVisionImage.a(ByteBuffer.allocate(12), new b_2(4, 2, 0, 35, (byte) 0));
        assertThrows(IllegalStateException.class, image::a);
        byte[] made = {9};
        image.b = made;
        image.a();
        assertSame(made, image.b);
    }

    @Test
    public void metadataBuilderChecksOnlyTheValuesItIsGiven() {
        b_2 unset = new b_2.a_2().b();
        assertEquals(0, unset.a);
        assertEquals(0, unset.d);
        assertEquals("Image buffer width should be positive.", assertThrows(IllegalArgumentException.class, () -> new b_2.a_2().a(0)).getMessage());
        assertEquals("Image buffer height should be positive.", assertThrows(IllegalArgumentException.class, () -> new b_2.a_2().b(-1)).getMessage());
        assertThrows(IllegalArgumentException.class, () -> new b_2.a_2().c(4));
    }
}
