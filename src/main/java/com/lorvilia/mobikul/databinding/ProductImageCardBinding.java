/*
 * Binds a featured category to a card with a title and a zoomable image. A rebind sets the title
 * to the category name and loads the image URL with its dominant color through
 * ViewHelper.loadImage. The card and the image each get their own click listener, and handleClick
 * routes both ids to the navigator's openCategory with the category name and id. Only the image
 * changes views; the handler is read when a click happens.
 */
package com.lorvilia.mobikul.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.lorvilia.mobikul.generated.callback.ClickListener;
import com.lorvilia.mobikul.helpers.ViewHelper;
import com.lorvilia.mobikul.model2.FeaturedCategory;
import com.lorvilia.mobikul.presenters.HomeCategoryNavigator;

public final class ProductImageCardBinding extends ProductNameBinding implements ClickListener.ClickHandler {
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds = null;
	// bit 0x1: handler, 0x2: image, 0x4: full rebind
	private long mDirtyFlags = -1L;
	public ProductImageCardBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}
	private ProductImageCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, (androidx.appcompat.widget.AppCompatTextView) bindings[2]
		);
		this.titleText.setTag(null);
		this.cardView = (com.google.android.material.card.MaterialCardView) bindings[0];
		this.cardView.setTag(null);
		this.imageView = (com.lorvilia.mobikul.customviews.ZoomImageView) bindings[1];
		this.imageView.setTag(null);
		setRootTag(root);
		// Id 2 marks clicks on the image and id 1 marks clicks on the card; these are the ids
		// handleClick switches on.
		mZoomCallback = new ClickListener(this, 2);
		mCardCallback = new ClickListener(this, 1);
		invalidateAll();
	}
	@Override
	public final void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 0x4L;
		}
		requestRebind();
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final void setHandler(HomeCategoryNavigator handler) {
		// No mask in executeBindings() includes bit 0x1, so a handler change redraws nothing. The handler is
		// read at click time.
		this.mHandler = handler;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		// Notifies listeners of this binding with property id 2; setImage uses id 3.
		notifyPropertyChanged(2);
		super.requestRebind();
	}

	@Override
	public final void setImage(FeaturedCategory image) {
		this.mImage = image;
		synchronized(this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(3);
		super.requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		FeaturedCategory image = mImage;
		java.lang.String imageCategoryName = null;
		java.lang.String imageDominantColor = null;
		java.lang.String imageUrl = null;

		// Mask 0x6 is an image change (0x2) or a full rebind (0x4). With a null image all three
		// strings stay null, so the title is set to null and loadImage receives a null URL and a
		// null color.
		if ((dirtyFlags & 0x6L) != 0) {


				if (image != null) {
					// read image.dominantColor
					imageDominantColor = image.dominantColor;
					// read image.categoryName
					imageCategoryName = image.categoryName;
					// read image.url
					imageUrl = image.url;
				}
		}
		if ((dirtyFlags & 0x6L) != 0) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, imageCategoryName);
			ViewHelper.loadImage(this.imageView, imageUrl, imageDominantColor);
		}
		// Listeners are set only on a full rebind; they stay valid afterwards because the
		// callbacks read the current handler and image themselves.
		if ((dirtyFlags & 0x4L) != 0) {
			this.cardView.setOnClickListener(mCardCallback);
			this.imageView.setOnClickListener(mZoomCallback);
		}
	}
	@Override
	public final void handleClick(int id, android.view.View viewClicked) {
		// Both cases make the same openCategory call, so a click on the image navigates just as a
		// click on the card does. Each case first checks that the handler and the image are
		// non-null, and otherwise ignores the click.
		switch(id) {
			case 1: {
				HomeCategoryNavigator handler = mHandler;
				FeaturedCategory image = mImage;


				boolean handlerJavaLangObjectNull = false;
				boolean imageJavaLangObjectNull = false;



				handlerJavaLangObjectNull = (handler) != (null);
				imageJavaLangObjectNull = (image) != (null);

				imageJavaLangObjectNull = (handlerJavaLangObjectNull) && (imageJavaLangObjectNull);
				if (imageJavaLangObjectNull) {



					handler.openCategory((image.categoryName), (image.categoryId));
				}
				break;
			}
			case 2: {
				HomeCategoryNavigator handler = mHandler;
				FeaturedCategory image = mImage;


				boolean handlerJavaLangObjectNull = false;
				boolean imageJavaLangObjectNull = false;



				handlerJavaLangObjectNull = (handler) != (null);
				imageJavaLangObjectNull = (image) != (null);

				imageJavaLangObjectNull = (handlerJavaLangObjectNull) && (imageJavaLangObjectNull);
				if (imageJavaLangObjectNull) {



					handler.openCategory((image.categoryName), (image.categoryId));
				}
				break;
			}
		}
	}
	private final com.google.android.material.card.MaterialCardView cardView;
	private final com.lorvilia.mobikul.customviews.ZoomImageView imageView;
	private final android.view.View.OnClickListener mZoomCallback;
	private final android.view.View.OnClickListener mCardCallback;
}
