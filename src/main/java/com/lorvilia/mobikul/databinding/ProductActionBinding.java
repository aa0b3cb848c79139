/*
 * Abstract binding with no view fields of its own that declares product and handler setters;
 * ProductAddToCartBinding extends it and uses the one observable slot reserved here to watch the
 * product.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.lorvilia.mobikul.product.ProductItem;
import com.lorvilia.mobikul.presenters.ProductActionHandler;

public abstract class ProductActionBinding extends ViewDataBinding {
	protected ProductActionHandler mHandler;
	protected ProductItem mProduct;
	protected ProductActionBinding(DataBindingComponent bindingComponent, View root
		) {
		super(bindingComponent, root, 1);
	}
	public abstract void setHandler(ProductActionHandler handler);

	public abstract void setProduct(ProductItem product);
}
