/*
 * Abstract base for a row with one title text view, holding a CmsData and a PlaceholderThree.
 * CmsPageItemBinding fills title from data.title and checks both fields in its click handling. It
 * registers no observed fields.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.model2.CmsData;
import com.lorvilia.mobikul.presenters.PlaceholderThree;

public abstract class TitleBinding extends ViewDataBinding {

    public final AppCompatTextView title;

    protected CmsData data;

    protected PlaceholderThree item;

    protected TitleBinding(DataBindingComponent bindingComponent, View root,
            AppCompatTextView title) {
        super(bindingComponent, root, 0);
        this.title = title;
    }

    public abstract void setItem(PlaceholderThree Item);

    public abstract void setData(CmsData Data);
}
