package com.lorvilia.mobikul.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputLayout;

public abstract class InputFormBinding extends ViewDataBinding {


  /**
   * Returned by getCustomer; stays null until setCustomer runs.
   */
  protected   com.lorvilia.mobikul.models.LoginValidator mCustomer;

  protected   com.lorvilia.mobikul.presenters.LoginPresenter mViewModel;

  public final TextInputLayout emailLayout;

  public final LottieAnimationView loadingAnimation;

  public final TextView messageView;

  public final AppCompatTextView submitButton;

  public final View divider;

  public final RelativeLayout container;

  public final TextInputLayout passwordLayout;

  /**
   * This is a boxed Boolean, so it can be null; it has no getter here.
   */
  protected   Boolean mPending;

  protected InputFormBinding(DataBindingComponent _bindingComponent, View _root, TextInputLayout emailLayout,
      LottieAnimationView loadingAnimation, TextView messageView, AppCompatTextView submitButton,
      View divider, RelativeLayout container, TextInputLayout passwordLayout) {
    // The 1 reserves a single observable-field slot in ViewDataBinding for a subclass to register
    // through updateRegistration.
    super(_bindingComponent, _root, 1);

    this.emailLayout = emailLayout;

    this.loadingAnimation = loadingAnimation;

    this.messageView = messageView;

    this.submitButton = submitButton;

    this.divider = divider;

    this.container = container;

    this.passwordLayout = passwordLayout;

  }

  public abstract void setViewModel(com.lorvilia.mobikul.presenters.LoginPresenter viewModel);

  public final com.lorvilia.mobikul.presenters.LoginPresenter getViewModel() {
    return mViewModel;
  }

  public abstract void setCustomer(com.lorvilia.mobikul.models.LoginValidator customer);

  public final com.lorvilia.mobikul.models.LoginValidator getCustomer() {
    return mCustomer;
  }

  public abstract void setPending(Boolean pending);

}
