/*
 * Shows one string value in a text view inside a linear-layout root, handing the write to
 * ViewHelper.bindText rather than setting the text directly. setValue() sets bit 0x1 and requests
 * a rebind. executeBindings() takes and clears the flags, and either bit 0x1 or the full-rebind
 * bit 0x2 triggers the write.
 */
package com.lorvilia.mobikul.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.lorvilia.mobikul.helpers.ViewHelper;

public final class ValueItemBinding extends ValueTextBinding {
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds = null;
	// bit 0x1: value, 0x2: full rebind
	private long mDirtyFlags = -1L;
	public ValueItemBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
	}
	private ValueItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root);
		// Both views are kept in private fields here because the parent declares no view fields.
		this.layoutRoot = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
		this.layoutRoot.setTag(null);
		this.valueText = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
		this.valueText.setTag(null);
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
	public final void setValue(String value) {
		// The value is stored before the flag is raised, so the next executeBindings() reads the new value.
		this.mValue = value;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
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
		java.lang.String value = mValue;


		// Mask 0x3 covers both bits, so the first pass after construction calls bindText with
		// mValue, which is null until setValue is called.
		if ((dirtyFlags & 0x3L) != 0) {
			ViewHelper.bindText(this.valueText, value);
		}
	}
	private final androidx.appcompat.widget.LinearLayoutCompat layoutRoot;
	private final androidx.appcompat.widget.AppCompatTextView valueText;
}
