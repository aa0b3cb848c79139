/*
 * Abstract binding holding the attribute name text view and the attribute recycler view, with a
 * static factory that inflates the compare-products attribute layout through DataBindingUtil.
 */
package com.lorvilia.mobikul.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.hardwood4pro.android.R;

public abstract class CompareProductsAttributeBinding extends ViewDataBinding {
	public final AppCompatTextView attributeName;
	public final RecyclerView attributeRv;
	protected CompareProductsAttributeBinding(DataBindingComponent bindingComponent, View root
		, AppCompatTextView attributeName
		, RecyclerView attributeRv
		) {
		super(bindingComponent, root, 0);
		this.attributeName = attributeName;
		this.attributeRv = attributeRv;
	}
	public static CompareProductsAttributeBinding inflate(LayoutInflater inflater, ViewGroup root) {
		// Inflates with attachToRoot set to true, so the new views are added to root at once, and
		// uses the default binding component; the cast assumes the layout maps to a subclass of
		// this type.
		return (CompareProductsAttributeBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.item_compare_products_attribute, root, true,
				androidx.databinding.DataBindingUtil.getDefaultComponent());
	}
}
