// Stand-in for com.google.android.gms.internal.firebase_ml.ab, the usage logger of Firebase ML (not
// served): there is no usage service, so nothing is sent.
package com.google.android.gms.internal.firebase_ml;

import com.google.firebase.FirebaseApp;

public final class ab {
    private ab() {
    }

    public static ab a(FirebaseApp app) {
        return new ab();
    }

    public void a(g.o entry, m event) {
    }
}
