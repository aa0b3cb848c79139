/*
 * Abstract view binding for a layout whose root is a material card. It exposes the card view and
 * declares setters for a product, its action handler and a list position, which a concrete
 * subclass must implement and bind.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;
import com.lorvilia.mobikul.product.ProductItem;
import com.lorvilia.mobikul.presenters.ProductActionHandler;

public abstract class CategoryCardBinding extends ViewDataBinding {
	public final MaterialCardView cardView;
	protected ProductActionHandler mHandler;
	protected ProductItem mProduct;
	protected Integer mPosition;
	protected CategoryCardBinding(DataBindingComponent bindingComponent, View root
		, MaterialCardView cardView
		) {
		// The third argument reserves one observable field slot for a subclass to use.
		super(bindingComponent, root, 1);
		this.cardView = cardView;
	}
	public abstract void setHandler(ProductActionHandler handler);

	public abstract void setProduct(ProductItem product);

	public abstract void setPosition(Integer position);
}
