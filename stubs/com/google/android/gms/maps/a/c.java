// Stand-in for com.google.android.gms.maps.a.c, the map view delegate interface (Play services maps
// is not served) that the proxy n implements.
package com.google.android.gms.maps.a;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface c extends IInterface {
    void a(Bundle bundle) throws RemoteException;

    void a(f callback) throws RemoteException;

    void b() throws RemoteException;

    void c() throws RemoteException;

    com.google.android.gms.dynamic.b_2 d() throws RemoteException;

    void k_() throws RemoteException;
}
