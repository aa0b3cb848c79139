// Stand-in for androidx.core.view.ViewPropertyAnimatorListener under its obfuscated name
// androidx.core.g.u (androidx core is not served).
package androidx.core.g;

import android.view.View;

public interface u {
    /** onAnimationStart */
    void a(View view);

    /** onAnimationEnd */
    void b(View view);

    /** onAnimationCancel */
    void c(View view);
}
