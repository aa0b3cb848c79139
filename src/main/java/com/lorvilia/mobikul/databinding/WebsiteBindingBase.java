/*
 * Holds the shared fields of a website option row: the switch layout handed in by a subclass, plus
 * the website and handler that the subclass's setters store. The 1 passed to ViewDataBinding
 * reserves one observed-field slot, which WebsiteItemBinding fills with the website.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.model2.SimpleOption;
import com.lorvilia.mobikul.presenters.PlaceholderTwo;

public abstract class WebsiteBindingBase extends ViewDataBinding {

    @NonNull
    public final LinearLayoutCompat switchButton;

    protected SimpleOption website;

    protected PlaceholderTwo handler;

    protected WebsiteBindingBase(DataBindingComponent bindingComponent, View root, LinearLayoutCompat switchButton) {
        super(bindingComponent, root, 1);
        this.switchButton = switchButton;
    }

    public abstract void setHandler(@Nullable PlaceholderTwo handler);

    public abstract void setWebsite(@Nullable SimpleOption website);

}
