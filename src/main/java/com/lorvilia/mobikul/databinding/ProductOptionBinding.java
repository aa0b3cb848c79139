/*
 * Binds an ItemError value to a radio button inside an options layout, showing its label and price
 * joined by a dash. There is one variable, so either a change to it or a full rebind rewrites the
 * button text; nothing is wired for clicks here.
 */
package com.lorvilia.mobikul.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.lorvilia.mobikul.checkout.ItemError;

public final class ProductOptionBinding extends RadioOptionBinding {
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds = null;
	// bit 0x1: payment method changed, bit 0x2: full rebind
	private long mDirtyFlags = -1L;
	public ProductOptionBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
	}
	private ProductOptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
			, (androidx.appcompat.widget.AppCompatRadioButton) bindings[1]);
		this.optionsLayout.setTag(null);
		this.radioButton.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
	@Override
	public final void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 0x2L;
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
	public final void setPaymentMethod(ItemError paymentMethod) {
		this.mPaymentMethod = paymentMethod;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		// Notifies listeners of this binding with property id 3 before scheduling the rebind.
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
		java.lang.String paymentMethodLabelPaymentMethodPrice = null;
		ItemError paymentMethod = mPaymentMethod;
		java.lang.String paymentMethodLabel = null;
		java.lang.String paymentMethodLabelPaymentMethodPriceJavaLangString = null;
		java.lang.String paymentMethodPrice = null;

		// Mask 0x3 covers a variable change (0x1) and a full rebind (0x2). For label "Express" and
		// price "$5" the text is "Express - $5". A null field is concatenated as the string
		// "null", so a null paymentMethod gives "null - null".
		if ((dirtyFlags & 0x3L) != 0) {

			if (paymentMethod != null) {
				// read paymentMethod.label
				paymentMethodLabel = paymentMethod.label;
				// read paymentMethod.price
				paymentMethodPrice = paymentMethod.price;
			}

				// read (paymentMethod.label) + (" - ")
				paymentMethodLabelPaymentMethodPriceJavaLangString = (paymentMethodLabel) + (" - ");
				// read ((paymentMethod.label) + (" - ")) + (paymentMethod.price)
				paymentMethodLabelPaymentMethodPrice = (paymentMethodLabelPaymentMethodPriceJavaLangString) + (paymentMethodPrice);
		}
		if ((dirtyFlags & 0x3L) != 0) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.radioButton, paymentMethodLabelPaymentMethodPrice);
		}
	}
}
