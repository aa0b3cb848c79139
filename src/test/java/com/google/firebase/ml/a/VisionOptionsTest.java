package com.google.firebase.ml.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;

import com.google.firebase.ml.a.e.FirebaseVisionLabelDetectorOptions;

import org.junit.Test;

public class VisionOptionsTest {

    @Test
    public void barcodeOptionsAreEqualByTheirFormatsAlone() {
        com.google.firebase.ml.a.a.a_2 qr = new com.google.firebase.ml.a.a.a_2(256, (byte) 0);
        assertEquals(qr, new com.google.firebase.ml.a.a.a_2(256, (byte) 1));
        assertEquals(qr.hashCode(), new com.google.firebase.ml.a.a.a_2(256, (byte) 1).hashCode());
        assertNotEquals(qr, new com.google.firebase.ml.a.a.a_2(1, (byte) 0));
    }

    @Test
    public void cloudOptionsBuilderMakesNewInstancesEqualToTheSharedDefault() {
        com.google.firebase.ml.a.b.a_2 built = new com.google.firebase.ml.a.b.a_2.a_3().a();
        assertNotSame(com.google.firebase.ml.a.b.a_2.a, built);
        assertEquals(com.google.firebase.ml.a.b.a_2.a, built);
        assertEquals(com.google.firebase.ml.a.b.a_2.a.hashCode(), built.hashCode());
    }

    @Test
    public void faceOptionsCompareTheThresholdByBitPattern() {
        assertNotEquals(new com.google.firebase.ml.a.d.a_2(1, 1, 1, false, 0.0f, (byte) 0), new com.google.firebase.ml.a.d.a_2(1, 1, 1, false, -0.0f, (byte) 0));
        com.google.firebase.ml.a.d.a_2 nan = new com.google.firebase.ml.a.d.a_2(1, 1, 1, false, Float.NaN, (byte) 0);
        assertEquals(nan, new com.google.firebase.ml.a.d.a_2(1, 1, 1, false, Float.NaN, (byte) 0));
        assertEquals(nan.hashCode(), new com.google.firebase.ml.a.d.a_2(1, 1, 1, false, Float.NaN, (byte) 0).hashCode());
    }

    @Test
    public void labelOptionsHoldTheBuilderThresholdAndAreEqualByIt() {
        FirebaseVisionLabelDetectorOptions defaults = new FirebaseVisionLabelDetectorOptions.a_2().b();
        FirebaseVisionLabelDetectorOptions raised = new FirebaseVisionLabelDetectorOptions.a_2().a().b();
        assertEquals(0.5f, defaults.a, 0f);
        assertEquals(0.75f, raised.a, 0f);
        assertEquals(defaults, new FirebaseVisionLabelDetectorOptions.a_2().b());
        assertEquals(defaults.hashCode(), new FirebaseVisionLabelDetectorOptions.a_2().b().hashCode());
        assertNotEquals(defaults, raised);
    }
}
