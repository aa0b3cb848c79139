/*
 * Declares the view references and bound variables of a page layout. The layout has a header, a
 * footer, three lists, a card with an action button and a scroll container. A subclass supplies
 * the setters that push the cart model, the controller and the loading flag into the views, and
 * getPageModel exposes the model stored by those setters.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.lorvilia.mobikul.model.catalog.Cart;
import com.lorvilia.mobikul.presenters.CartController;

public abstract class CategoryPageBinding extends ViewDataBinding {

    public final LinearLayoutCompat headerContainer;
    public final RelativeLayout root;
    public final RecyclerView topList;
    public final RecyclerView bottomList;
    public final LinearLayoutCompat footer;
    public final AppCompatTextView title;
    public final LinearLayoutCompat content;
    public final AppCompatTextView subtitle;
    public final RecyclerView itemList;
    public final MaterialCardView card;
    public final AppCompatTextView actionButton;
    public final NestedScrollView scrollView;
    /**
     * These are the values of the bound variables. They are protected so a concrete subclass's
     * setters can store them before rebinding. loading is a boxed Boolean and may be null.
     */
    protected Cart pageModel;
    protected CartController listener;
    protected Boolean loading;

    protected CategoryPageBinding(DataBindingComponent _bindingComponent, View _root
        , LinearLayoutCompat headerContainer
        , RelativeLayout root
        , RecyclerView topList
        , RecyclerView bottomList
        , LinearLayoutCompat footer
        , AppCompatTextView title
        , LinearLayoutCompat content
        , AppCompatTextView subtitle
        , RecyclerView itemList
        , MaterialCardView card
        , AppCompatTextView actionButton
        , NestedScrollView scrollView
    ) {
        // One observable slot is reserved, so a subclass can register a single observable variable
        // for change callbacks.
        super(_bindingComponent, _root, 1);
        this.headerContainer = headerContainer;
        this.root = root;
        this.topList = topList;
        this.bottomList = bottomList;
        this.footer = footer;
        this.title = title;
        this.content = content;
        this.subtitle = subtitle;
        this.itemList = itemList;
        this.card = card;
        this.actionButton = actionButton;
        this.scrollView = scrollView;
    }
    public abstract void setListener(CartController listener);

    public abstract void setPageModel(Cart pageModel);

    public abstract void setLoading(Boolean loading);

    /**
     * Returns the stored field directly, with no copy and no rebind.
     */
    public final Cart getPageModel() {
        return pageModel;
    }
}
