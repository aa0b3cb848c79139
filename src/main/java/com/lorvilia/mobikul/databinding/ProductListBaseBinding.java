/*
 * Declares the abstract binding for an advance-search layout. It exposes the field container,
 * scroll view and card view, and holds a FieldListResponse filter state, an AdvanceSearchViewModel
 * and a Boolean flag as bound variables. Subclasses store each variable through its setter, and
 * among them only the filter state has a public getter.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.lorvilia.mobikul.model.catalog.FieldListResponse;
import com.lorvilia.mobikul.presenters.AdvanceSearchViewModel;

/**
 * <p>
 * ProductList listing with NestedScrollView
 * </p>
 */
public abstract class ProductListBaseBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayoutCompat advanceSearchFieldContainer;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final MaterialCardView cardView;

    @Nullable
    protected FieldListResponse filterState;
    @Nullable
    protected AdvanceSearchViewModel listItem;
    @Nullable
    protected Boolean flag;

    protected ProductListBaseBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
                                     @NonNull LinearLayoutCompat advanceSearchFieldContainer, @NonNull NestedScrollView scrollView, @NonNull MaterialCardView cardView) {
        // One observable local field slot is reserved, which a subclass can fill through
        // updateRegistration() so that changes are reported to onFieldChange().
        super(bindingComponent, root, 1);
        this.advanceSearchFieldContainer = advanceSearchFieldContainer;
        this.scrollView = scrollView;
        this.cardView = cardView;
    }

    @Nullable
    public final FieldListResponse getFilterState() {
        // Returns the stored value, or null before setFilterState() is called.
        return filterState;
    }

    public abstract void setListItem(@Nullable AdvanceSearchViewModel AdvanceSearchViewModel);

    public abstract void setFilterState(@Nullable FieldListResponse FilterState);

    public abstract void setFlag(@Nullable Boolean Flag);
}
