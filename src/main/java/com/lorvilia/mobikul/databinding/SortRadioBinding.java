/*
 * Concrete binding for a layout with a root LinearLayoutCompat around a sort RadioGroup. It binds
 * no variables, so a binding pass only resets the dirty flag. The constructor maps the views once,
 * passes the RadioGroup to RadioGroupBinding and keeps the container privately.
 */
package com.lorvilia.mobikul.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hardwood4pro.android.R;

public final class SortRadioBinding extends RadioGroupBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The RadioGroup id is placed at index 1 of the mapped array; the root takes index 0.
    sViewsWithIds.put(R.id.sort_rg, 1);
  }
  private long mDirtyFlags = -1L;
  // views
  private final LinearLayoutCompat container;

  public SortRadioBinding(DataBindingComponent bindingComponent, View root) {
    // Two slots for the root and the RadioGroup.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private SortRadioBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
        , (android.widget.RadioGroup) bindings[1]
        );
    this.container = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    // Clears the tag that mapBindings used to find the root.
    this.container.setTag(null);
    setRootTag(root);
    // rebind dirty flags
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // One bit stands for a full rebind; there are no variable bits.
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
    // Nothing is observed, so every field change returns false.
    return false;
  }
  @Override
  public final void executeBindings() {
    // Clearing the flag is all the pass does, leaving hasPendingBindings false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
