// Stand-in for androidx.core.view.ViewCompat (androidx core is not served).
package androidx.core.view;

import android.view.View;

public class ViewCompat {
    /** Obfuscated name of animate(View). */
    public static ViewPropertyAnimatorCompat n(View view) {
        return new ViewPropertyAnimatorCompat(view);
    }
}
