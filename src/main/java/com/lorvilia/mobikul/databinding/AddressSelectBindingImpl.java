/*
 * Draws one address option and handles a tap on it. The option's selected state sets the row
 * border and the check-icon visibility, and its value fills the text. Each change sets bits in
 * dirtyFlags under the object lock. executeBindings() then takes and clears those bits and touches
 * only the views whose bits are set. A tap reaches onClick() through the listener with source id
 * 1. onClick() writes the chosen id into the dialog fragment's CheckoutData and resets the
 * selected flag of every entry in its addressList.
 */
package com.lorvilia.mobikul.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.hardwood4pro.android.R;
import com.lorvilia.mobikul.generated.callback.ClickListener;
import com.lorvilia.mobikul.helpers.ViewHelper;
import com.lorvilia.mobikul.checkout.CheckoutData;
import com.lorvilia.mobikul.checkout.SelectOption;
import com.lorvilia.mobikul.presenters.DialogFragmentHolder;

public final class AddressSelectBindingImpl extends AddressSelectBinding implements ClickListener.ClickHandler {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  private final LinearLayoutCompat container;
  private final AppCompatTextView nameText;
  private final AppCompatImageView checkIcon;
  private final View.OnClickListener clickListener;
  /**
   * All bits stay set until the constructor's invalidateAll() replaces them with 0x20.
   */
  private long dirtyFlags = -1L;

  public AddressSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View v) {
    // Collects the three tagged views into an array by index. There are no includes and no id-only
    // views, so both lookup tables are null.
    this(bindingComponent, v, mapBindings(bindingComponent, v, 3, sIncludes, sViewsWithIds));
  }

  private AddressSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View v, Object[] bindings) {
    super(bindingComponent, v);
    this.container = (LinearLayoutCompat) bindings[0];
    this.container.setTag(null);
    this.nameText = (AppCompatTextView) bindings[1];
    this.nameText.setTag(null);
    this.checkIcon = (AppCompatImageView) bindings[2];
    this.checkIcon.setTag(null);
    setRootTag(v);
    // Built once; source id 1 routes taps on the container to onClick().
    this.clickListener = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Assigned, not OR-ed: 0x20 passes every mask in executeBindings(), so any earlier pending
      // bits add nothing.
      dirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeField(fieldId);
    }
    return false;
  }

  private boolean onChangeField(int fieldId) {
    // Field id 0 sets 0x1, which passes both the check mask 0x29 and the text mask 0x31. Field id
    // 19 sets 0x8, which passes only 0x29, and field id 18 sets 0x10, which passes only 0x31, so
    // each redraws just its own views.
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 19) {
        synchronized(this) {
          dirtyFlags |= 0x8L;
        }
        return true;
    }
    else if (fieldId == 18) {
        synchronized(this) {
          dirtyFlags |= 0x10L;
        }
        return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    // Taking and clearing the bits under the lock means a change that arrives during this pass
    // leaves bits for the next one.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    SelectOption address = this.billingAddress;
    String addressValue = null;
    int checkIconVisibility = 0;
    Drawable containerBackground;
    // 0x39 is 0x29 combined with 0x31. For example, dirty bits of 0x10 give 0x10 & 0x29 = 0, so
    // only the text branch below runs.
    if ((dirtyFlags & 0x39L) != 0) {
      long checkedDirty = dirtyFlags & 0x29L;
      if (checkedDirty != 0) {
        boolean addressChecked;
        if (address != null) {
          addressChecked = address.getSelected();
        } else {
          // A missing option draws as unselected, with a grey border and a hidden icon.
          addressChecked = false;
        }
        if (checkedDirty != 0) {
          if (addressChecked) {
            dirtyFlags = dirtyFlags | 0x80L | 0x200L;
          } else {
            dirtyFlags = dirtyFlags | 0x40L | 0x100L;
          }
        }
        // Selected addresses get a black border, the others a grey one.
        if (addressChecked) {
          containerBackground = getDrawableFromResource(this.container, R.drawable.shape_rect_white_bg_black_border_1_dp);
        } else {
          containerBackground = getDrawableFromResource(this.container, R.drawable.shape_rectangular_white_bg_gray_border_1dp);
        }
        if (!addressChecked) {
          // INVISIBLE rather than GONE, so the row keeps the icon's space in both states.
          checkIconVisibility = View.INVISIBLE;
        }
      } else {
        containerBackground = null;
      }
      if ((dirtyFlags & 0x31L) != 0 && address != null) {
        addressValue = address.getValue();
      }
    } else {
      containerBackground = null;
    }
    if ((dirtyFlags & 0x29L) != 0) {
      androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.container,  containerBackground);
      this.checkIcon.setVisibility(checkIconVisibility);
    }
    if ((dirtyFlags & 0x20L) != 0) {
      // The listener object never changes, so it is attached only on a full rebind.
      this.container.setOnClickListener(this.clickListener);
    }
    if ((dirtyFlags & 0x31L) != 0) {
      ViewHelper.setText(this.nameText,  addressValue);
    }
  }

  @Override
  public final void onClick(int sourceId, View v) {
    DialogFragmentHolder addressHandler = this.addressHandler;
    Integer selectedIndex = this.selectedIndex;
    SelectOption address = this.billingAddress;
    // Nothing happens unless both a handler and an option are present.
    if (addressHandler != null && address != null) {
        String addressId = address.itemId;
        int index = selectedIndex;
        CheckoutData checkoutData = addressHandler.fragment.getBinding().getConfig();
        checkoutData.addressId.set(addressId);
        CheckoutData sizeData = addressHandler.fragment.getBinding().getConfig();
        int size = sizeData.addressList.size();
        // Only the clicked address stays checked.
        for (int i = 0; i < size; i++) {
            CheckoutData itemData = addressHandler.fragment.getBinding().getConfig();
            // For index 2 in a four-entry list, entries 0, 1 and 3 become unselected and entry 2
            // selected.
            itemData.addressList.get(i).setSelected(i == index);
        }
        CheckoutData selectedData = addressHandler.fragment.getBinding().getConfig();
        selectedData.addressList.get(index).setSelected(true);
    }
  }
}
