/*
 * Base binding for the checkout progress layout. It exposes the container and the shipping and
 * payment page-indicator views as public fields, and holds showProgress for a subclass to apply in
 * setShowProgress.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CheckoutProgressBaseBinding extends ViewDataBinding {

    public final FrameLayout container;

    protected Boolean showProgress;

    public final View paymentPageIndicator;

    public final View shippingPageIndicator;

    protected CheckoutProgressBaseBinding(DataBindingComponent bindingComponent, View root, FrameLayout container, View paymentPageIndicator, View shippingPageIndicator) {
        // The 0 passed here is the number of observable fields the binding tracks, so no field
        // change notifications are expected.
        super(bindingComponent, root, 0);
        this.container = container;
        this.paymentPageIndicator = paymentPageIndicator;
        this.shippingPageIndicator = shippingPageIndicator;
    }

    public abstract void setShowProgress(Boolean showProgress);
}
