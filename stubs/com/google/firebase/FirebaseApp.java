// Stand-in for com.google.firebase.FirebaseApp (Firebase is not served): a named app bound to a
// Context; the default app is bound to the running application on first use.
package com.google.firebase;

import android.app.ActivityThread;
import android.content.Context;

public class FirebaseApp {
    private static final String DEFAULT_APP_NAME = "[DEFAULT]";
    private static FirebaseApp sDefault;

    private final Context mContext;
    private final String mName;

    public FirebaseApp(Context context, String name) {
        mContext = context;
        mName = name;
    }

    public static synchronized FirebaseApp getInstance() {
        if (sDefault == null) {
            sDefault = new FirebaseApp(ActivityThread.currentApplication(), DEFAULT_APP_NAME);
        }
        return sDefault;
    }

    /** The application context. */
    public Context a() {
        return mContext;
    }

    /** The persistence key; with no app options it is the name. */
    public String b() {
        return mName;
    }

    /** The name. */
    public String f() {
        return mName;
    }
}
