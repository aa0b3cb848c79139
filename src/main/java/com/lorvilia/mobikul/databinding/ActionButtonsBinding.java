/*
 * Abstract binding for a layout with one AppCompatButton and three AppCompatTextViews, all
 * captured once in the constructor as final, non-null fields. Two variables arrive later through
 * abstract setters: an OrderDetails customer handler and an EmptyMarkerOne handler, kept in the
 * protected fields mCustomerHandler and mHandler for subclasses to read.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.checkout.OrderDetails;
import com.lorvilia.mobikul.presenters.EmptyMarkerOne;

public abstract class ActionButtonsBinding extends ViewDataBinding {
    // variables
    protected OrderDetails mCustomerHandler;
    protected EmptyMarkerOne mHandler;

    protected ActionButtonsBinding(DataBindingComponent bindingComponent, View root
        , @androidx.annotation.NonNull AppCompatButton primaryButton
        , @androidx.annotation.NonNull AppCompatTextView titleText
        , @androidx.annotation.NonNull AppCompatTextView subtitleText
        , @androidx.annotation.NonNull AppCompatTextView footerText
        ) {
        // The 1 tells ViewDataBinding to reserve one slot for observing a bindable object, so a
        // subclass can register a single observable variable through updateRegistration.
        super(bindingComponent, root, 1);
        this.primaryButton = primaryButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }
    @androidx.annotation.NonNull
    public final AppCompatButton primaryButton;
    @androidx.annotation.NonNull
    public final AppCompatTextView titleText;
    @androidx.annotation.NonNull
    public final AppCompatTextView subtitleText;
    @androidx.annotation.NonNull
    public final AppCompatTextView footerText;
    public abstract void setCustomerHandler(@androidx.annotation.Nullable OrderDetails CustomerHandler);

    public abstract void setHandler(@androidx.annotation.Nullable EmptyMarkerOne Handler);
}
