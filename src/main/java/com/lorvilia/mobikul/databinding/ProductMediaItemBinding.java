/*
 * Binds a banner image to a clickable item. A rebind loads the banner URL with its dominant color
 * into the image view, puts the title into a text view, and hides that text view when the title is
 * an empty string. A click anywhere on the root layout sends the banner's type, name, id and
 * dominant color to the navigator's openDetails. Setters store the value, set a dirty bit and
 * request a rebind, and executeBindings() consumes the bits.
 */
package com.lorvilia.mobikul.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.lorvilia.mobikul.generated.callback.ClickListener;
import com.lorvilia.mobikul.helpers.ViewHelper;
import com.lorvilia.mobikul.model2.BannerImage;
import com.lorvilia.mobikul.presenters.ProductOrCategoryNavigator;

public final class ProductMediaItemBinding extends ProductMediaBinding implements ClickListener.ClickHandler {
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds = null;
	// bit 0x1: handler, 0x2: media, 0x4: full rebind
	private long mDirtyFlags = -1L;
	public ProductMediaItemBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}
	private ProductMediaItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, (androidx.appcompat.widget.AppCompatImageView) bindings[1]
			, (android.widget.RelativeLayout) bindings[0]
		);
		this.imageView.setTag(null);
		this.rootLayout.setTag(null);
		// The title view has no field in the parent class, so it is kept in this class's private
		// field.
		this.titleText = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
		this.titleText.setTag(null);
		setRootTag(root);
		mCallback = new ClickListener(this, 1);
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
	public final void setMedia(BannerImage media) {
		this.mMedia = media;
		synchronized(this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(3);
		super.requestRebind();
	}

	@Override
	public final void setHandler(ProductOrCategoryNavigator handler) {
		this.mHandler = handler;
		synchronized(this) {
			// No mask in executeBindings() includes bit 0x1, so a new handler redraws nothing. handleClick reads
			// it when the banner is clicked.
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(2);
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
		java.lang.String mediaDominantColor = null;
		BannerImage media = mMedia;
		boolean mediaTitleJavaLangObjectNull = false;
		java.lang.String mediaUrl = null;
		boolean mediaTitleJavaLangStringEmptyJavaLangObjectNullJavaLangStringEmpty = false;
		int mediaTitleJavaLangStringEmptyJavaLangObjectNullJavaLangStringEmptyViewGONEViewVISIBLE = 0;
		java.lang.String mediaTitle = null;

		// Mask 0x6 fires on a media change (0x2) or a full rebind (0x4).
		if ((dirtyFlags & 0x6L) != 0) {


				// With null media the URL, color and title all stay null, which sends nulls to
				// loadImage and leaves the title visible.
				if (media != null) {
					// read media.dominantColor
					mediaDominantColor = media.dominantColor;
					// read media.title
					mediaTitle = media.title;
					// read media.url
					mediaUrl = media.url;
				}


				// read media.title != null
				mediaTitleJavaLangObjectNull = (mediaTitle) != (null);

				// read (media.title != null) ? media.title.isEmpty() : false
				mediaTitleJavaLangStringEmptyJavaLangObjectNullJavaLangStringEmpty = ((mediaTitleJavaLangObjectNull) ? (mediaTitle.isEmpty()) : (false));
			// Visibility is GONE only for a non-null empty title: a title of "" gives GONE, while
			// a null title or "Sale" gives VISIBLE, so a null title leaves a visible text view
			// with null text.
			if((dirtyFlags & 0x6L) != 0) {
				if(mediaTitleJavaLangStringEmptyJavaLangObjectNullJavaLangStringEmpty) {
						dirtyFlags |= 0x10L;
				}
				else {
						dirtyFlags |= 0x8L;
				}
			}


				// read ((media.title != null) ? media.title.isEmpty() : false) ? View.GONE : View.VISIBLE
				mediaTitleJavaLangStringEmptyJavaLangObjectNullJavaLangStringEmptyViewGONEViewVISIBLE = ((mediaTitleJavaLangStringEmptyJavaLangObjectNullJavaLangStringEmpty) ? (View.GONE) : (View.VISIBLE));
		}
		if ((dirtyFlags & 0x6L) != 0) {
			ViewHelper.loadImage(this.imageView, mediaUrl, mediaDominantColor);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, mediaTitle);
			this.titleText.setVisibility(mediaTitleJavaLangStringEmptyJavaLangObjectNullJavaLangStringEmptyViewGONEViewVISIBLE);
		}
		// The listener is attached only on a full rebind; handleClick reads the current handler
		// and media itself, so later setter calls need no reattachment.
		if ((dirtyFlags & 0x4L) != 0) {
			this.rootLayout.setOnClickListener(mCallback);
		}
	}
	@Override
	public final void handleClick(int id, android.view.View viewClicked) {
		// The click reaches openDetails only when both the handler and the media are non-null;
		// otherwise it is ignored.
		ProductOrCategoryNavigator handler = mHandler;
		BannerImage media = mMedia;


		boolean handlerJavaLangObjectNull = false;
		boolean mediaJavaLangObjectNull = false;



		handlerJavaLangObjectNull = (handler) != (null);
		mediaJavaLangObjectNull = (media) != (null);

		mediaJavaLangObjectNull = (handlerJavaLangObjectNull) && (mediaJavaLangObjectNull);
		if (mediaJavaLangObjectNull) {



			handler.openDetails((media.type), (media.name), (media.id), (media.dominantColor));
		}
	}
	private final androidx.appcompat.widget.AppCompatTextView titleText;
	private final android.view.View.OnClickListener mCallback;
}
