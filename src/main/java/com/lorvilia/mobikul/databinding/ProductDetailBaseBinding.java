/*
 * Base binding for the product detail layout. It exposes the add-to-cart list, the attributes and
 * container layouts, and the products list as public fields, and holds showProgress and a
 * SearchResult view model for a subclass to apply through its setters.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.model.catalog.SearchResult;

public abstract class ProductDetailBaseBinding extends ViewDataBinding {

    public final RecyclerView addToCartRv;

    public final LinearLayout attributesContainer;

    public final LinearLayout containerLayout;

    protected Boolean showProgress;

    protected SearchResult viewModel;

    public final RecyclerView productsRv;

    protected ProductDetailBaseBinding(DataBindingComponent bindingComponent, View root, RecyclerView addToCart, LinearLayout attributes, LinearLayout container, RecyclerView products) {
        // The 1 reserves one observable field slot, which a subclass's onFieldChange receives as
        // local field 0.
        super(bindingComponent, root, 1);
        this.addToCartRv = addToCart;
        this.attributesContainer = attributes;
        this.containerLayout = container;
        this.productsRv = products;
    }

    /**
     * Returns whatever setViewModel last stored, or null before the first call.
     */
    public final SearchResult getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(SearchResult viewModel);

    public abstract void setShowProgress(Boolean showProgress);
}
