/*
 * Abstract binding that holds a string value and declares its setter; ValueItemBinding stores the
 * value and shows it in a text view.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class ValueTextBinding extends ViewDataBinding {
	protected String mValue;
	protected ValueTextBinding(DataBindingComponent bindingComponent, View root
		) {
		super(bindingComponent, root, 0);
	}
	public abstract void setValue(String value);
}
