// Stand-in for androidx.core.view.ViewPropertyAnimatorCompat (androidx core is not served; the
// project never names this class, only its members): hands on to View.animate().
package androidx.core.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class ViewPropertyAnimatorCompat {
    /**
     * Holds the view strongly, while the library keeps only a weak reference to it.
     */
    private final View mView;
    private final ViewPropertyAnimator mAnimator;

    ViewPropertyAnimatorCompat(View view) {
        mView = view;
        mAnimator = view.animate();
    }

    public ViewPropertyAnimatorCompat alpha(float value) {
        mAnimator.alpha(value);
        return this;
    }

    public ViewPropertyAnimatorCompat setDuration(long duration) {
        mAnimator.setDuration(duration);
        return this;
    }

    public ViewPropertyAnimatorCompat setListener(final ViewPropertyAnimatorListener listener) {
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
