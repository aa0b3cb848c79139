/*
 * Abstract base for a row with an icon and a label. It holds an Option as data and a
 * MutableFragmentHolder as item, which subclasses such as LoginPromptBinding bind and read on
 * click. It registers no observed fields.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.model2.Option;
import com.lorvilia.mobikul.presenters.MutableFragmentHolder;

public abstract class IconTextBinding extends ViewDataBinding {

    public final AppCompatImageView icon;
    public final AppCompatTextView label;

    protected Option data;

    protected MutableFragmentHolder item;

    protected IconTextBinding(DataBindingComponent bindingComponent, View root, AppCompatImageView icon,
            AppCompatTextView label) {
        super(bindingComponent, root, 0);
        this.icon = icon;
        this.label = label;
    }
}
