// Stand-in for androidx.core.view.ViewPropertyAnimatorCompat (androidx core is not served; the
// project never names this class, only its obfuscated members): hands on to View.animate().
package androidx.core.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class ViewPropertyAnimatorCompat {
    private final View mView;
    private final ViewPropertyAnimator mAnimator;

    ViewPropertyAnimatorCompat(View view) {
        mView = view;
        mAnimator = view.animate();
    }

    /** Obfuscated name of alpha(float). */
    public ViewPropertyAnimatorCompat a(float value) {
        mAnimator.alpha(value);
        return this;
    }

    /** Obfuscated name of setDuration(long). */
    public ViewPropertyAnimatorCompat a(long duration) {
        mAnimator.setDuration(duration);
        return this;
    }

    /** Obfuscated name of setListener(ViewPropertyAnimatorListener). */
    public ViewPropertyAnimatorCompat a(final ViewPropertyAnimatorListener listener) {
        mAnimator.setListener(listener == null ? null : new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                listener.onAnimationStart(mView);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                listener.onAnimationEnd(mView);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                listener.onAnimationCancel(mView);
            }
        });
        return this;
    }
}
