// Stand-in for androidx.core.view.ViewPropertyAnimatorListener (androidx core is not served).
package androidx.core.view;

import android.view.View;

public interface ViewPropertyAnimatorListener {
    /** onAnimationStart */
    void a(View view);

    /** onAnimationEnd */
    void b(View view);

    /** onAnimationCancel */
    void c(View view);
}
