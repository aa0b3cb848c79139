// Stand-in for androidx.core.view.ViewCompat under its obfuscated name androidx.core.g.q (androidx
// core is not served).
package androidx.core.g;

import android.view.View;

public class q {
    /** Obfuscated name of animate(View). */
    public static ViewPropertyAnimatorCompat n(View view) {
        return new ViewPropertyAnimatorCompat(view);
    }
}
