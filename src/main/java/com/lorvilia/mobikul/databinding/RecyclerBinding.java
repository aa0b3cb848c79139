/*
 * Abstract base exposing a RecyclerView list, a header layout and an icon, and holding a StoreData
 * that subclasses receive through setData. The super call reserves one observed local field, so a
 * subclass can watch a single observable.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.model2.StoreData;

public abstract class RecyclerBinding extends ViewDataBinding {

    public final RecyclerView list;
    public final LinearLayoutCompat header;

    public final AppCompatImageView icon;

    protected StoreData data;

    protected RecyclerBinding(DataBindingComponent bindingComponent, View root,
            RecyclerView list,
            LinearLayoutCompat header,
            AppCompatImageView icon) {
        super(bindingComponent, root, 1);
        this.list = list;
        this.header = header;
        this.icon = icon;
    }

    public abstract void setData(StoreData Data);
}
