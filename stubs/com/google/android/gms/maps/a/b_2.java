// Stand-in for com.google.android.gms.maps.a.b_2, the map delegate interface (Play services maps is
// not served) that the proxy m implements.
package com.google.android.gms.maps.a;

import android.os.IInterface;
import android.os.RemoteException;

public interface b_2 extends IInterface {
    com.google.android.gms.internal.e.j a(com.google.android.gms.maps.model.f options) throws RemoteException;

    com.google.android.gms.internal.e.m a(com.google.android.gms.maps.model.i options) throws RemoteException;

    void a(com.google.android.gms.dynamic.b_2 wrapper) throws RemoteException;
}
