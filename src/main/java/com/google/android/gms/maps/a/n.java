/*
 * Client-side Binder proxy for the remote interface named IMapViewDelegate. Methods with an
 * argument write it into the request parcel with e.a, and the others send the parcel from a()
 * unchanged. Only d() reads a reply: it turns the strong binder into a dynamic.b_2 and then
 * recycles the reply. The rest call b(int, Parcel) and return nothing.
 */
package com.google.android.gms.maps.a;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class n extends com.google.android.gms.internal.e.a_2 implements c {
    n(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.internal.IMapViewDelegate");
    }

    @Override // com.google.android.gms.maps.a.c
    public final void a(Bundle bundle) throws RemoteException {
        Parcel data = a();
        com.google.android.gms.internal.e.e.a(data, bundle);
        // The integer passed with each call is the transaction code the remote side dispatches on,
        // so it must match that side.
        b(2, data);
    }

    @Override // com.google.android.gms.maps.a.c
    public final void a(f callback) throws RemoteException {
        Parcel data = a();
        com.google.android.gms.internal.e.e.a(data, callback);
        b(9, data);
    }

    @Override // com.google.android.gms.maps.a.c
    public final void b() throws RemoteException {
        b(5, a());
    }

    @Override // com.google.android.gms.maps.a.c
    public final void c() throws RemoteException {
        b(6, a());
    }

    @Override // com.google.android.gms.maps.a.c
    public final com.google.android.gms.dynamic.b_2 d() throws RemoteException {
        Parcel reply = a(8, a());
        com.google.android.gms.dynamic.b_2 result = com.google.android.gms.dynamic.b_2.a_2.a(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    @Override // com.google.android.gms.maps.a.c
    public final void k_() throws RemoteException {
        b(3, a());
    }
}
