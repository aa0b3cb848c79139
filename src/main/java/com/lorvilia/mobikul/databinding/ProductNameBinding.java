/*
 * Abstract binding holding a title text view, with setters for a category navigator and a featured
 * category that ProductImageCardBinding implements. It reserves no observable slots, so neither
 * value is watched for field changes.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.lorvilia.mobikul.model2.FeaturedCategory;
import com.lorvilia.mobikul.presenters.HomeCategoryNavigator;

public abstract class ProductNameBinding extends ViewDataBinding {
	public final AppCompatTextView titleText;
	protected HomeCategoryNavigator mHandler;
	protected FeaturedCategory mImage;
	protected ProductNameBinding(DataBindingComponent bindingComponent, View root
		, AppCompatTextView titleText
		) {
		super(bindingComponent, root, 0);
		this.titleText = titleText;
	}
	public abstract void setHandler(HomeCategoryNavigator handler);

	public abstract void setImage(FeaturedCategory image);
}
