/*
 * Base binding for a full-screen loader layout. It exposes the root layout and a Lottie animation
 * view, and keeps a loading flag that a subclass sets and turns into the visibility of its own
 * views.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

@SuppressWarnings("ALL")
public abstract class AbstractLottieLoaderBinding extends ViewDataBinding {
    protected java.lang.Boolean loading;
    public final RelativeLayout rootLayout;
    public final LottieAnimationView lottieView;

    protected AbstractLottieLoaderBinding(DataBindingComponent _bindingComponent, android.view.View _root
            , RelativeLayout rootLayout
            , LottieAnimationView lottieView
    ) {
        // Zero observed-field slots, so nothing here is watched for property changes.
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        this.lottieView = lottieView;
    }
    public abstract void setLoading(java.lang.Boolean loading);
}
