/*
 * Declares the views and variables that an animation-and-button layout binding exposes: a Lottie
 * animation view, a button, and protected slots for an image resource id, title, subtitle,
 * show-button flag and view model. A concrete subclass stores the values through the abstract
 * setters and pushes them into the views.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvilia.mobikul.presenters.EmptyMarkerThree;

public abstract class AnimationButtonBinding extends ViewDataBinding {

    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final AppCompatButton button;


    protected Integer imageResId;
    protected String title;
    protected String subtitle;
    public abstract void setShowButton(Boolean showButton);
    protected Boolean showButton;
    public abstract void setTitle(String title);
    protected EmptyMarkerThree viewModel;
    public abstract void setSubtitle(String subtitle);
    public abstract void setViewModel(EmptyMarkerThree viewModel);

    @MainThread
    protected AnimationButtonBinding(androidx.databinding.DataBindingComponent parentBindComponent, @NonNull View view, @NonNull LottieAnimationView animationView, @NonNull AppCompatButton button) {
        // Passes 0 as the observed local field count, so this base watches no observable variables
        // of its own.
        super(parentBindComponent, view, 0);
        this.animationView = animationView;
        this.button = button;
    }
}
