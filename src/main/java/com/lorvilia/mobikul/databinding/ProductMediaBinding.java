/*
 * Abstract binding exposing an image view and the root relative layout, with setters for a banner
 * image and a navigator; ProductMediaItemBinding stores both in the protected fields.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.lorvilia.mobikul.model2.BannerImage;
import com.lorvilia.mobikul.presenters.ProductOrCategoryNavigator;

public abstract class ProductMediaBinding extends ViewDataBinding {
	public final AppCompatImageView imageView;
	public final RelativeLayout rootLayout;
	protected BannerImage mMedia;
	protected ProductOrCategoryNavigator mHandler;
	protected ProductMediaBinding(DataBindingComponent bindingComponent, View root
		, AppCompatImageView imageView
		, RelativeLayout rootLayout
		) {
		// No observable slots are reserved, since neither variable is watched for field changes.
		super(bindingComponent, root, 0);
		this.imageView = imageView;
		this.rootLayout = rootLayout;
	}
	public abstract void setMedia(BannerImage media);

	public abstract void setHandler(ProductOrCategoryNavigator handler);
}
