/*
 * Binds a product to an add-to-cart button. The button text shows either the view-product string
 * or the add-to-cart string, depending on whether the product needs option selection, and a click
 * forwards the product's data to the handler. Setters record dirty bits and request a rebind;
 * executeBindings() snapshots and clears the bits under the lock, then updates only the views
 * whose masks match. The product is registered as an observed field, so a change notified with
 * field id 0 also marks the text dirty.
 */
package com.lorvilia.mobikul.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.hardwood4pro.android.R;
import com.lorvilia.mobikul.generated.callback.ClickListener;
import com.lorvilia.mobikul.product.ProductItem;
import com.lorvilia.mobikul.presenters.ProductActionHandler;

public final class ProductAddToCartBinding extends ProductActionBinding implements ClickListener.ClickHandler {
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds = null;
	// bit 0x1: product, 0x2: handler, 0x4: full rebind
	private long mDirtyFlags = -1L;
	public ProductAddToCartBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
	}
	private ProductAddToCartBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root);
		this.cartContainer = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
		this.cartContainer.setTag(null);
		this.addToCartButton = (androidx.appcompat.widget.AppCompatButton) bindings[1];
		this.addToCartButton.setTag(null);
		setRootTag(root);
		// Click id 1 is passed back to handleClick; the listener is attached to the button on the
		// first pass, when bit 0x4 is set.
		mClickCallback = new ClickListener(this, 1);
		invalidateAll();
	}
	@Override
	public final void invalidateAll() {
		synchronized(this) {
				// Bit 0x4 alone triggers both the listener assignment and the text update, because
				// both masks in executeBindings() include it.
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
	public final void setHandler(ProductActionHandler handler) {
		this.mHandler = handler;
		synchronized(this) {
			// No mask in executeBindings() includes bit 0x2, so a new handler changes no view. The handler is
			// read when the button is clicked.
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(2);
		super.requestRebind();
	}

	@Override
	public final void setProduct(ProductItem product) {
		// Local field id 0 matches case 0 in onFieldChange, which routes changes to the product
		// through onProductChanged.
		updateRegistration(0, product);
		this.mProduct = product;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(3);
		super.requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onProductChanged(fieldId);
		}
		return false;
	}
	/**
	 * Only field id 0 marks the product dirty and returns true; any other id returns false and
	 * leaves the flags unchanged.
	 */
	private boolean onProductChanged(int fieldId) {
		switch (fieldId) {
			case 0: {
				synchronized(this) {
						mDirtyFlags |= 0x1L;
				}
				return true;
			}
		}
		return false;
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// Copying and zeroing inside the lock means a setter called during this pass sets a
			// fresh bit and asks for another pass, instead of being lost.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		java.lang.String androidString = null;
		ProductItem product = mProduct;
		boolean productNeedsOptionSelection = false;

		// Mask 0x5 covers a product change (0x1) and a full rebind (0x4). With a null product the
		// flag stays false, so the button shows the add-to-cart string.
		if ((dirtyFlags & 0x5L) != 0) {


				if (product != null) {
					// read product.needsOptionSelection()
					productNeedsOptionSelection = product.needsOptionSelection();
				}
			if((dirtyFlags & 0x5L) != 0) {
				if(productNeedsOptionSelection) {
						dirtyFlags |= 0x10L;
				}
				else {
						dirtyFlags |= 0x8L;
				}
			}


				// read productNeedsOptionSelection ? @string/view_product : @string/add_to_cart
				androidString = productNeedsOptionSelection ? this.addToCartButton.getResources().getString(R.string.view_product) : this.addToCartButton.getResources().getString(R.string.add_to_cart);
		}
		if ((dirtyFlags & 0x4L) != 0) {
			this.addToCartButton.setOnClickListener(mClickCallback);
		}
		if ((dirtyFlags & 0x5L) != 0) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addToCartButton, androidString);
		}
	}
	@Override
	public final void handleClick(int id, android.view.View viewClicked) {
		// Handler and product are read at click time, so the latest values set are used; the call
		// happens only when both are non-null, and a missing one makes the click do nothing.
		ProductActionHandler handler = mHandler;
		ProductItem product = mProduct;


		boolean handlerJavaLangObjectNull = false;
		boolean productJavaLangObjectNull = false;



		handlerJavaLangObjectNull = (handler) != (null);
		productJavaLangObjectNull = (product) != (null);

		productJavaLangObjectNull = (handlerJavaLangObjectNull) && (productJavaLangObjectNull);
		if (productJavaLangObjectNull) {



			handler.onAddToCartClick((product.needsOptionSelection()), (product.entityId), (product.name), (product.thumbnail), (product.dominantColor));
		}
	}
	private final androidx.appcompat.widget.LinearLayoutCompat cartContainer;
	private final androidx.appcompat.widget.AppCompatButton addToCartButton;
	private final android.view.View.OnClickListener mClickCallback;
}
