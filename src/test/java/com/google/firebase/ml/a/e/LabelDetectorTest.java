package com.google.firebase.ml.a.e;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import com.google.firebase.FirebaseApp;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LabelDetectorTest {

    private static float confidence(float given) throws Exception {
        com.google.android.gms.vision.label.a_2 label = new com.google.android.gms.vision.label.a_2();
        label.c = given;
        Field c = a_2.class.getDeclaredField("c");
        c.setAccessible(true);
        return c.getFloat(new a_2(label));
    }

    @Test
    public void labelEmptiesMissingTextAndClampsConfidence() throws Exception {
        assertEquals("", new a_2(new com.google.android.gms.vision.label.a_2()).a);
        assertEquals(0f, confidence(-0.5f), 0f);
        assertEquals(1f, confidence(Float.NaN), 0f);
        assertEquals(0.25f, confidence(0.25f), 0f);
    }

    @Test
    public void detectorsAreSharedByEqualOptionsWhateverTheApp() {
        FirebaseApp first = new FirebaseApp(RuntimeEnvironment.getApplication(), "first");
        FirebaseApp second = new FirebaseApp(RuntimeEnvironment.getApplication(), "second");
        b_2 detector = b_2.a(first, new FirebaseVisionLabelDetectorOptions.a_2().b());
        assertSame(detector, b_2.a(second, new FirebaseVisionLabelDetectorOptions.a_2().b()));
        assertNotSame(detector, b_2.a(first, new FirebaseVisionLabelDetectorOptions.a_2().a().b()));
    }

    @Test
    public void visionOfTheDefaultAppIsKeptAndHandsOutTheSharedDetectors() {
        com.google.firebase.ml.a.a_2 vision = com.google.firebase.ml.a.a_2.a();
        assertSame(vision, com.google.firebase.ml.a.a_2.a());
        FirebaseApp other = new FirebaseApp(RuntimeEnvironment.getApplication(), "other");
        FirebaseVisionLabelDetectorOptions options = new FirebaseVisionLabelDetectorOptions.a_2().a().b();
        assertSame(b_2.a(other, options), vision.a(new FirebaseVisionLabelDetectorOptions.a_2().a().b()));
    }
}
