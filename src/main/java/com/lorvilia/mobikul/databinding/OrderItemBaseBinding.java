/*
 * Declares the abstract binding for one order row. It exposes the action, id and value text views
 * and holds the order and handler variables, which a concrete subclass stores through the two
 * setters and writes to the views in its binding pass.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.models.OrderSummary;
import com.lorvilia.mobikul.presenters.MyOrdersHandler;

public abstract class OrderItemBaseBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView actionText;
    @NonNull
    public final AppCompatTextView idText;
    @NonNull
    public final AppCompatTextView valueText;
     protected OrderSummary order;
    @Nullable
    protected MyOrdersHandler handler;

    protected OrderItemBaseBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
            @NonNull AppCompatTextView actionText, @NonNull AppCompatTextView idText, @NonNull AppCompatTextView valueText) {
        // Zero observable local fields are declared, so no field-change registrations are made at
        // this level.
        super(bindingComponent, root, 0);
        this.actionText = actionText;
        this.idText = idText;
        this.valueText = valueText;
    }

    public abstract void setHandler(@Nullable MyOrdersHandler Handler);

    public abstract void setOrder(@Nullable OrderSummary Order);
}
