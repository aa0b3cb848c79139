/*
 * Shows one string in the root text view. setText() stores it, sets bit 0x1 and requests a rebind,
 * and executeBindings() clears the flags and writes the stored text. A full rebind (0x2) also
 * writes the text, so the first pass shows mText, which is null at first.
 */
package com.lorvilia.mobikul.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public final class SimpleTextItemBinding extends SimpleTextBinding {
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds = null;
	// bit 0x1: text, 0x2: full rebind
	private long mDirtyFlags = -1L;
	public SimpleTextItemBinding(DataBindingComponent bindingComponent, View root) {
		// The layout maps one view, the root text view at slot 0, which the parent stores as
		// textView.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
	}
	private SimpleTextItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, (android.widget.TextView) bindings[0]
		);
		this.textView.setTag(null);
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
	public final void setText(String text) {
		this.mText = text;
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
		// Snapshot and reset inside the lock, so a setText during this pass sets a fresh bit and
		// is bound in the next pass.
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		java.lang.String text = mText;


		if ((dirtyFlags & 0x3L) != 0) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, text);
		}
	}
}
