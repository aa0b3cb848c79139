/*
 * Abstract base for a layout with a toolbar inside a LinearLayoutCompat, a card and a frame. It
 * holds the loading, item and handler fields, which a subclass fills through the abstract setters.
 * Of these three, only item has a getter here.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public abstract class HeaderBinding extends androidx.databinding.ViewDataBinding {
    protected Boolean loading;
    public abstract void setLoading(Boolean loading);

    protected com.lorvilia.mobikul.models.OrderDetail item;
    public final com.lorvilia.mobikul.models.OrderDetail getItem() {
        return item;
    }
    public abstract void setItem(com.lorvilia.mobikul.models.OrderDetail item);

    protected com.lorvilia.mobikul.presenters.OrderDetailsActivityHolder handler;
    public abstract void setHandler(com.lorvilia.mobikul.presenters.OrderDetailsActivityHolder handler);

    // Layouts/views
    public final androidx.appcompat.widget.LinearLayoutCompat toolbarLayout;
    public final com.google.android.material.card.MaterialCardView card;
    public final android.widget.FrameLayout frame;
    public final androidx.appcompat.widget.Toolbar toolbar;

    protected HeaderBinding(DataBindingComponent _bindingComponent, View _root, androidx.appcompat.widget.LinearLayoutCompat toolbarLayout, com.google.android.material.card.MaterialCardView card, android.widget.FrameLayout frame, androidx.appcompat.widget.Toolbar toolbar) {
        // The 1 tells ViewDataBinding how many observable slots to reserve for change tracking; a
        // subclass registers its model in slot 0.
        super(_bindingComponent, _root, 1);
        this.toolbarLayout = toolbarLayout;
        this.card = card;
        this.frame = frame;
        this.toolbar = toolbar;
    }
}
