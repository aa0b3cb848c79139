// Stand-in for com.airbnb.lottie.LottieAnimationView (Lottie is not served): an ImageView with no
// animation renderer that keeps the animation's progress and speed, and runs the progress forward
// (or backward for a negative speed) while playing; the progress is the image's level, so a
// level-list image shows the start and end states.
package com.airbnb.lottie;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class LottieAnimationView extends ImageView {
    private static final long DURATION_MS = 1000;

    private float mProgress, mSpeed = 1f;
    private ValueAnimator mAnimator;

    public LottieAnimationView(Context context) {
        super(context);
    }

    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LottieAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSpeed(float speed) {
        mSpeed = speed;
    }

    public void setProgress(float progress) {
        mProgress = Math.max(0f, Math.min(1f, progress));
        setImageLevel(Math.round(mProgress * 10000));
    }

    public void playAnimation() {
        cancelAnimation();
        float end = mSpeed < 0 ? 0f : 1f;
        mAnimator = ValueAnimator.ofFloat(mProgress, end);
        mAnimator.setDuration((long) (DURATION_MS * Math.abs(end - mProgress) / Math.max(Math.abs(mSpeed), 0.01f)));
        mAnimator.addUpdateListener(animation -> setProgress((Float) animation.getAnimatedValue()));
        mAnimator.start();
    }

    public void cancelAnimation() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
    }
}
