package com.google.android.gms.maps.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.maps.model.f;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MapDelegateProxiesTest {

    /** A delegate that checks the descriptor, keeps the call's code and data and answers with itself. */
    private static final class Delegate extends Binder {
        private final String descriptor;
        int code;
        int presence;
        Bundle bundle;

        Delegate(String descriptor) {
            this.descriptor = descriptor;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            data.enforceInterface(descriptor);
            this.code = code;
            presence = data.readInt();
            if (presence == 1 && data.dataAvail() > 0) {
                bundle = Bundle.CREATOR.createFromParcel(data);
            }
            reply.writeNoException();
            reply.writeStrongBinder(this);
            return true;
        }
    }

    @Test
    public void mapSendsMarkerOptionsAsCall11AndReturnsTheAnsweredObject() throws Exception {
        Delegate map = new Delegate("com.google.android.gms.maps.internal.IGoogleMapDelegate");
        com.google.android.gms.internal.e.j answer = new m(map).a(new f());
        assertEquals(11, map.code);
        assertEquals(1, map.presence);
        assertSame(map, answer.asBinder());
    }

    @Test
    public void mapViewSendsItsStateAsCall2() throws Exception {
        Delegate view = new Delegate("com.google.android.gms.maps.internal.IMapViewDelegate");
        Bundle state = new Bundle();
        state.putString("camera", "home");
        new n(view).a(state);
        assertEquals(2, view.code);
        assertEquals("home", view.bundle.getString("camera"));
    }
}
