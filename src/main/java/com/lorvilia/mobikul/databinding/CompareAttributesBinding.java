/*
 * Concrete binding for the compare-attribute layout. It takes the root layout, a text view and a
 * recycler view from the mapped view array, and passes the last two to its abstract parent. No
 * variables are bound, so its rebind pass only clears the dirty flag. The only state it tracks is
 * whether invalidateAll() has been called since the last pass.
 */
package com.lorvilia.mobikul.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.hardwood4pro.android.R;

public final class CompareAttributesBinding extends CompareProductsAttributeBinding  {
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		// Views carrying these ids are placed at these slots of the array that mapBindings builds;
		// the private constructor then reads slot 1 as the recycler view and slot 2 as the text
		// view.
		sViewsWithIds.put(R.id.attribute_rv, 1);
		sViewsWithIds.put(R.id.attribute_name, 2);
	}
	private final RelativeLayout rootLayout;
	private long mDirtyFlags = -1L;
	public CompareAttributesBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}
	private CompareAttributesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, (androidx.appcompat.widget.AppCompatTextView) bindings[2]
			, (androidx.recyclerview.widget.RecyclerView) bindings[1]
		);
		this.rootLayout = (RelativeLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
	@Override
	public final void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 0x1L;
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
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	/**
	 * Every pass clears the flags, so hasPendingBindings() reports false until invalidateAll() is called again.
	 */
	@Override
	public final void executeBindings() {
		// nothing is bound in this layout; only clear the pending flags
		synchronized(this) {
			mDirtyFlags = 0;
		}
	}
}
