package com.google.android.gms.vision.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.util.SparseArray;

import com.google.android.gms.internal.vision.ff;
import com.google.android.gms.internal.vision.h;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TextRecognizerTest {

    private static ff line(String text, String... words) {
        ff line = new ff();
        line.c = text;
        line.a = new h[words.length];
        for (int i = 0; i < words.length; i++) {
            line.a[i] = new h();
            line.a[i].b = words[i];
        }
        return line;
    }

    @Test
    public void textJoinsItsLinesAndSplitsIntoLinesAndWords() {
        SparseArray<ff> lines = new SparseArray<>();
        lines.put(0, line("oak plank", "oak", "plank"));
        lines.put(1, line("walnut", "walnut"));
        d text = new d(lines);
        assertEquals("oak plank\nwalnut", text.a());
        List<? extends c> parts = text.b();
        assertSame(parts, text.b());
        assertEquals("walnut", parts.get(1).a());
        assertEquals("plank", parts.get(0).b().get(1).a());
        assertTrue(parts.get(0).b().get(1).b().isEmpty());
    }

    @Test
    public void releaseDropsTheProcessorAndReleasesTheEngine() throws Exception {
        boolean[] released = {false};
        e recognizer = new e(new com.google.android.gms.internal.vision.e() {
            @Override
            public void c() {
                released[0] = true;
            }
        }, (byte) 0);
        Field processor = com.google.android.gms.vision.a_2.class.getDeclaredField("b");
        processor.setAccessible(true);
        processor.set(recognizer, new com.google.android.gms.vision.a_2.a_3<d>() {
        });
        recognizer.a();
        assertNull(processor.get(recognizer));
        assertTrue(released[0]);
    }
}
