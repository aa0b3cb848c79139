package com.google.android.gms.vision;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.internal.vision.bm;

import org.junit.Test;

public class MessagesTest {

    @Test
    public void eachMethodKindReachesItsCase() throws Exception {
        c.a_2 message = c.a_2.a(new byte[0]);
        Object defaultInstance = message.a(bm.d.f);
        assertSame(defaultInstance, message.a(bm.d.f));
        assertNotSame(message, defaultInstance);
        assertTrue(message.a(bm.d.d) instanceof c.a_2);
        assertNotSame(defaultInstance, message.a(bm.d.d));
        assertTrue(message.a(bm.d.e) instanceof c.a_2.a_3);
        assertNotNull(message.a(bm.d.c));
        assertSame(message.a(bm.d.g), message.a(bm.d.g));
        assertEquals((byte) 1, message.a(bm.d.a));
        assertNull(message.a(bm.d.b));
    }
}
