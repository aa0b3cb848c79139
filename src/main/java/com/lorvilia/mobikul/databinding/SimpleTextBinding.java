/*
 * Abstract binding with a single text view and a setter for the string it shows;
 * SimpleTextItemBinding stores the string and binds it.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class SimpleTextBinding extends ViewDataBinding {
	protected String mText;
	public final TextView textView;
	protected SimpleTextBinding(DataBindingComponent bindingComponent, View root
		, TextView textView
		) {
		super(bindingComponent, root, 0);
		this.textView = textView;
	}
	public abstract void setText(String text);
}
