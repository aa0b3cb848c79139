// Stand-in for androidx.multidex.MultiDex (androidx multidex is not served): on the JVM every class
// is on one class path, so there are no secondary dex files to install.
package androidx.multidex;

import android.content.Context;

public final class MultiDex {
    private MultiDex() {
    }

    public static void install(Context context) {
    }
}
