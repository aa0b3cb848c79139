/*
 * Draws one billing address option and passes a tap to the screen that opened the picker.
 * setBillingAddress() observes the option under local field 0 and marks bit 0x1, and field changes
 * reported for it arrive through onFieldChange() and set narrower bits. executeBindings() sets the
 * border, check icon and text from the option. onClick() hands the option to a
 * BillingAddressFragment or CheckoutFragment and then pops the back stack.
 */
package com.lorvilia.mobikul.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.hardwood4pro.android.R;
import com.lorvilia.mobikul.generated.callback.ClickListener;
import com.lorvilia.mobikul.fragments.BillingAddressFragment;
import com.lorvilia.mobikul.fragments.CheckoutFragment;
import com.lorvilia.mobikul.helpers.ViewHelper;
import com.lorvilia.mobikul.checkout.SelectOption;
import com.lorvilia.mobikul.presenters.FragmentHolder;

public final class BillingAddressBindingImpl extends BillingAddressBinding implements ClickListener.ClickHandler {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  private final LinearLayoutCompat container;
  private final AppCompatTextView nameText;
  private final AppCompatImageView checkIcon;
  private final View.OnClickListener clickListener;
  /**
   * All bits stay set until the constructor's invalidateAll() assigns 0x20.
   */
  private long dirtyFlags = -1L;

  public BillingAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View v) {
    this(bindingComponent, v, mapBindings(bindingComponent, v, 3, sIncludes, sViewsWithIds));
  }

  private BillingAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View v, Object[] bindings) {
    super(bindingComponent, v);
    this.container = (LinearLayoutCompat) bindings[0];
    this.container.setTag(null);
    this.nameText = (AppCompatTextView) bindings[1];
    this.nameText.setTag(null);
    this.checkIcon = (AppCompatImageView) bindings[2];
    this.checkIcon.setTag(null);
    setRootTag(v);
    // Source id 1: every tap on the container goes to onClick().
    this.clickListener = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Full-rebind bit, which every mask in executeBindings() includes.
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
  public final void setFragmentHandler(FragmentHolder FragmentHandler) {
    this.fragmentHandler = FragmentHandler;
    synchronized(this) {
      // 0x2 falls inside none of the masks executeBindings() tests, so the pass it schedules
      // redraws nothing. onClick() reads the handler only when a tap arrives.
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public final void setBillingAddress(SelectOption BillingAddress) {
    // Stops observing the previous option and starts observing this one under local field 0, so
    // its later field changes reach onFieldChange().
    updateRegistration(0, BillingAddress);
    this.billingAddress = BillingAddress;
    synchronized(this) {
      // 0x1 passes both the check mask 0x29 and the text mask 0x31, so a new option redraws the
      // border, the icon and the text.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public final void setSelectedIndex(Integer SelectedIndex) {
    this.selectedIndex = SelectedIndex;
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
    // Field id 19 sets 0x8, so only the border and icon redraw (0x8 & 0x31 = 0). Field id 18 sets
    // 0x10, so only the text redraws, and field id 0 redraws both. Any other id returns false and
    // schedules nothing.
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
    // The snapshot is cleared under the lock, so bits set during this pass wait for the next one.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    SelectOption billingAddress = this.billingAddress;
    String billingAddressValue = null;
    int checkIconVisibility = 0;
    Drawable containerBackground;
    // 0x39 covers every bit executeBindings() acts on. 0x29 means the checked state must be redrawn, and 0x31
    // means the text must be redrawn.
    if ((dirtyFlags & 0x39L) != 0) {
      long checkedDirty = dirtyFlags & 0x29L;
      if (checkedDirty != 0) {
        boolean billingAddressChecked;
        if (billingAddress != null) {
          billingAddressChecked = billingAddress.getSelected();
        } else {
          // No option means a grey border and a hidden icon.
          billingAddressChecked = false;
        }
        if (checkedDirty != 0) {
          if (billingAddressChecked) {
            // These branch bits live only in the local copy, and the masks below do not test them.
            dirtyFlags = dirtyFlags | 0x80L | 0x200L;
          } else {
            dirtyFlags = dirtyFlags | 0x40L | 0x100L;
          }
        }
        // Selected addresses get a black border, the others a grey one.
        if (billingAddressChecked) {
          containerBackground = getDrawableFromResource(this.container, R.drawable.shape_rect_white_bg_black_border_1_dp);
        } else {
          containerBackground = getDrawableFromResource(this.container, R.drawable.shape_rectangular_white_bg_gray_border_1dp);
        }
        if (!billingAddressChecked) {
          checkIconVisibility = View.INVISIBLE;
        }
      } else {
        // This null never reaches the container, because the background is set under the same 0x29
        // mask.
        containerBackground = null;
      }
      // A null option leaves the text value null, which is still passed to ViewHelper.setText when
      // the text bits are set.
      if ((dirtyFlags & 0x31L) != 0 && billingAddress != null) {
        billingAddressValue = billingAddress.getValue();
      }
    } else {
      containerBackground = null;
    }
    if ((dirtyFlags & 0x29L) != 0) {
      androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.container,  containerBackground);
      this.checkIcon.setVisibility(checkIconVisibility);
    }
    if ((dirtyFlags & 0x20L) != 0) {
      // Set once per full rebind, because the listener object is fixed at construction.
      this.container.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x31L) != 0) {
      ViewHelper.setText(this.nameText,  billingAddressValue);
    }
  }

  @Override
  public final void onClick(int sourceId, View v) {
    FragmentHolder fragmentHandler = this.fragmentHandler;
    SelectOption billingAddress = this.billingAddress;
    // Without a handler a tap does nothing.
    if (fragmentHandler != null) {
        // Only these two fragment types receive the option. For any other fragment the picker
        // still closes.
        if (fragmentHandler.mFragmentContext instanceof BillingAddressFragment) {
            ((BillingAddressFragment) fragmentHandler.mFragmentContext).onAddressSelected(billingAddress);
        } else if (fragmentHandler.mFragmentContext instanceof CheckoutFragment) {
            ((CheckoutFragment) fragmentHandler.mFragmentContext).onAddressSelected(billingAddress);
        }
        Fragment fragment = fragmentHandler.mFragmentContext;
        FragmentActivity activity = fragment.getActivity();
        // Close the address picker.
        activity.getSupportFragmentManager().popBackStack();
    }
  }
}
