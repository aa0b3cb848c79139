// Stand-in for io.fabric.sdk.android.Fabric (Fabric is not served): keeps the kits it is started
// with; no reporting service is reached.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {
    private static Fabric sInstance;

    private final Kit[] mKits;

    private Fabric(Kit[] kits) {
        mKits = kits;
    }

    public static Fabric with(Context context, Kit... kits) {
        if (sInstance == null) sInstance = new Fabric(kits);
        return sInstance;
    }
}
