/*
 * Client-side Binder proxy for the remote interface named IGoogleMapDelegate. Each method gets a
 * request parcel from the inherited a(), writes its argument into it with e.a, and sends it under
 * a fixed transaction code that the remote side must agree with. The two-argument a(int, Parcel)
 * is used when a reply is expected and b(int, Parcel) when none is.
 */
package com.google.android.gms.maps.a;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class m extends com.google.android.gms.internal.e.a_2 implements b_2 {
    m(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.internal.IGoogleMapDelegate");
    }

    @Override // com.google.android.gms.maps.a.b_2
    public final com.google.android.gms.internal.e.j a(com.google.android.gms.maps.model.f options) throws RemoteException {
        Parcel data = a();
        com.google.android.gms.internal.e.e.a(data, options);
        Parcel reply = a(11, data);
        // The binder is read and wrapped before the reply is recycled, so the returned object no
        // longer depends on that parcel.
        com.google.android.gms.internal.e.j result = com.google.android.gms.internal.e.k.a(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    @Override // com.google.android.gms.maps.a.b_2
    public final com.google.android.gms.internal.e.m a(com.google.android.gms.maps.model.i options) throws RemoteException {
        Parcel data = a();
        com.google.android.gms.internal.e.e.a(data, options);
        Parcel reply = a(9, data);
        com.google.android.gms.internal.e.m result = com.google.android.gms.internal.e.b_2.a(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    @Override // com.google.android.gms.maps.a.b_2
    public final void a(com.google.android.gms.dynamic.b_2 wrapper) throws RemoteException {
        Parcel data = a();
        com.google.android.gms.internal.e.e.a(data, wrapper);
        b(5, data);
    }
}
