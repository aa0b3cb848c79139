/*
 * Binds the address-book screen from a CustomerAddresses model, a hasItems flag and an
 * AddressBookHandler. Each setter sets its dirty bit and requests a rebind. executeBindings() then
 * works through separate masks: hasItems sets the progress bar's visibility, and the model sets
 * the list, the count text, the summary, the scroll view and the two address texts. Listeners and
 * locale-dependent arrow drawables are attached only on a full rebind. Four click listeners with
 * source ids 1 to 4 all lead to onClick(), which calls openAddressForm() on the handler with an
 * empty id, the billing address id or the shipping address id.
 */
package com.lorvilia.mobikul.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.hardwood4pro.android.R;
import com.lorvilia.mobikul.generated.callback.ClickListener;
import com.lorvilia.mobikul.helpers.LocaleHelper;
import com.lorvilia.mobikul.helpers.ViewHelper;
import com.lorvilia.mobikul.models.CustomerAddresses;
import com.lorvilia.mobikul.models.IdValuePair;
import com.lorvilia.mobikul.presenters.AddressBookHandler;

import java.util.ArrayList;

/**
 * Binds the address-book screen. Dirty bits: 0x1 model, 0x2 listener, 0x4 hasItems, 0x8 full
 * rebind. Bits from 0x10 upward only record which branch executeBindings() took during a pass.
 */
public final class ProgressStateBinding extends LottieRecyclerBinding implements ClickListener.ClickHandler {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Views found by id rather than by binding tag: animation_view goes to slot 10.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.animation_view, 10);
  }
  private final RelativeLayout rootLayout;
  private final LinearLayoutCompat summaryLayout;
  private final AppCompatButton checkoutButton;
  private final NestedScrollView scrollView;
  private final RelativeLayout cartLayout;
  private final AppCompatTextView titleText;
  private final AppCompatTextView subtitleText;
  private final AppCompatTextView countText;
  private final ProgressBar progressBar;
  private final View.OnClickListener subtitleClickListener;
  private final View.OnClickListener rootClickListener;
  private final View.OnClickListener titleClickListener;
  private final View.OnClickListener buttonClickListener;
  private long mDirtyFlags = -1L;

  public ProgressStateBinding(androidx.databinding.DataBindingComponent bindingComponent, View v) {
    // Eleven slots, indices 0 to 10. Slots 8 (the list) and 10 (the animation view) go to the
    // parent constructor and the rest to the fields below.
    this(bindingComponent, v, mapBindings(bindingComponent, v, 11, sIncludes, sViewsWithIds));
  }

  private ProgressStateBinding(androidx.databinding.DataBindingComponent bindingComponent, View v, Object[] bindings) {
    super(bindingComponent, v, (RecyclerView) bindings[8], (LottieAnimationView) bindings[10]
    );
    this.list.setTag(null);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.summaryLayout = (LinearLayoutCompat) bindings[1];
    this.summaryLayout.setTag(null);
    this.checkoutButton = (AppCompatButton) bindings[2];
    this.checkoutButton.setTag(null);
    this.scrollView = (NestedScrollView) bindings[3];
    this.scrollView.setTag(null);
    this.cartLayout = (RelativeLayout) bindings[4];
    this.cartLayout.setTag(null);
    this.titleText = (AppCompatTextView) bindings[5];
    this.titleText.setTag(null);
    this.subtitleText = (AppCompatTextView) bindings[6];
    this.subtitleText.setTag(null);
    this.countText = (AppCompatTextView) bindings[7];
    this.countText.setTag(null);
    this.progressBar = (ProgressBar) bindings[9];
    this.progressBar.setTag(null);
    setRootTag(v);
    // Source ids are 1 for the checkout button, 2 for the cart layout, 3 for the title text and 4
    // for the subtitle text, as attached in executeBindings().
    this.subtitleClickListener = new ClickListener(this, 4);
    this.rootClickListener = new ClickListener(this, 2);
    this.titleClickListener = new ClickListener(this, 3);
    this.buttonClickListener = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Assigned rather than OR-ed: 0x8 passes every mask that sets views, so earlier pending bits
      // are already covered.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void setListener(AddressBookHandler Listener) {
    this.listener = Listener;
    synchronized(this) {
      // No mask in executeBindings() tests 0x2, so a new handler redraws nothing. onClick() reads
      // this.listener when a tap arrives.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public final void setHasItems(Boolean HasItems) {
    this.hasItems = HasItems;
    synchronized(this) {
      // 0x4 passes only the 0xc mask, so just the progress bar is redrawn.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(29);
    super.requestRebind();
  }

  @Override
  public final void setModel(CustomerAddresses Model) {
    // Observation of the model moves to the new object under local field id 0. Changes to its
    // fields then come back through onFieldChange.
    updateRegistration(0, Model);
    this.model = Model;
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
        return onFieldChangeInternal(fieldId);
    }
    return false;
  }

  private boolean onFieldChangeInternal(int fieldId) {
    // Only field id 0 marks the model dirty. Any other field id returns false and schedules
    // nothing.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
        return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    // Taking and clearing the bits in one locked step keeps changes made during this pass for the
    // next one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Boolean hasItems = this.hasItems;
    CustomerAddresses model = this.model;
    // 0xc is the hasItems bit 0x4 or the full-rebind bit 0x8.
    long hasItemsDirty = dirtyFlags & 0xcL;
    int progressBarVisibility;
    if (hasItemsDirty != 0) {
      // safeUnbox turns a null hasItems into false, so the progress bar is GONE until the flag is
      // set to true.
      boolean hasItemsValue = ViewDataBinding.safeUnbox(hasItems);
      if (hasItemsDirty != 0) {
        if (hasItemsValue) {
          dirtyFlags |= 0x80000L;
        } else {
          dirtyFlags |= 0x40000L;
        }
      }
      progressBarVisibility = hasItemsValue ? View.VISIBLE : View.GONE;
    } else {
      // Placeholder only: the progress bar is set under the same 0xc mask, so this value never
      // reaches it.
      progressBarVisibility = 0;
    }

    // 0x9 is the model bit 0x1 or the full-rebind bit 0x8.
    long modelDirty = dirtyFlags & 0x9L;
    String shippingAddressValue = null;
    // Starts true and stays true when the model is null.
    boolean hideScrollView = true;
    boolean modelNull;
    String billingAddressValue;
    int listVisibility;
    int countTextVisibility;
    if (modelDirty != 0) {
      IdValuePair billingAddress;
      IdValuePair shippingAddress;
      ArrayList<IdValuePair> additionalAddress;
      if (model != null) {
        billingAddress = model.billingAddress;
        shippingAddress = model.shippingAddress;
        additionalAddress = model.additionalAddress;
      } else {
        additionalAddress = null;
        billingAddress = null;
        shippingAddress = null;
      }
      modelNull = model == null;
      if (modelDirty != 0) {
        // The non-null pair 0x40 and 0x4000 is what later decides whether addressCount is read.
        if (modelNull) {
          dirtyFlags = dirtyFlags | 0x80L | 0x8000L;
        } else {
          dirtyFlags = dirtyFlags | 0x40L | 0x4000L;
        }
      }
      // A missing billing or shipping entry leaves its text null.
      billingAddressValue = billingAddress != null ? billingAddress.value : null;
      if (shippingAddress != null) {
        shippingAddressValue = shippingAddress.value;
      }
      int additionalAddressSize;
      // A null additional-address list counts as size 0, which gives list GONE and count text
      // VISIBLE. With 3 entries the list is VISIBLE and the count text GONE.
      if (additionalAddress != null) {
        additionalAddressSize = additionalAddress.size();
      } else {
        additionalAddressSize = 0;
      }
      boolean hasAdditionalAddress = additionalAddressSize != 0;
      boolean noAdditionalAddress = additionalAddressSize == 0;
      if ((dirtyFlags & 0x9L) != 0) {
        if (hasAdditionalAddress) {
          dirtyFlags |= 0x20000L;
        } else {
          dirtyFlags |= 0x10000L;
        }
      }
      if ((dirtyFlags & 0x9L) != 0) {
        if (noAdditionalAddress) {
          dirtyFlags |= 0x2000L;
        } else {
          dirtyFlags |= 0x1000L;
        }
      }
      listVisibility = hasAdditionalAddress ? View.VISIBLE : View.GONE;
      countTextVisibility = noAdditionalAddress ? View.VISIBLE : View.GONE;
    } else {
      // These defaults reach no view, because every view they feed is set under the same 0x9 mask.
      billingAddressValue = null;
      shippingAddressValue = null;
      listVisibility = 0;
      modelNull = false;
      countTextVisibility = 0;
    }

    // The locale is checked only on a full rebind. A language change needs invalidateAll() before the arrows
    // follow it.
    if ((dirtyFlags & 0x8L) != 0) {
      // Sets only branch bits here; the drawables below query the language again.
      if (LocaleHelper.getLanguage(getRoot().getContext()).equals("ar")) {
        dirtyFlags = dirtyFlags | 0x800L | 0x200000L;
      } else {
        dirtyFlags = dirtyFlags | 0x400L | 0x100000L;
      }
    }

    boolean noAddresses;
    boolean hideSummary;
    // Without those bits both flags stay false and addressCount is not read.
    if ((0x4040L & dirtyFlags) != 0) {
      int addressCount;
      if (model != null) {
        addressCount = model.addressCount;
      } else {
        addressCount = 0;
      }
      // With addressCount 0, noAddresses is true and hideSummary false. With 2, noAddresses is
      // false and hideSummary true.
      noAddresses = (dirtyFlags & 0x4000L) != 0 && addressCount == 0;
      hideSummary = (dirtyFlags & 0x40L) != 0 && addressCount != 0;
    } else {
      hideSummary = false;
      noAddresses = false;
    }

    long visibilityDirty = dirtyFlags & 0x9L;
    int summaryLayoutVisibility;
    int scrollViewVisibility;
    if (visibilityDirty != 0) {
      // Without a model both the summary and the scroll view are hidden.
      if (modelNull) {
        hideSummary = true;
      }
      // For a non-null model the scroll view is hidden exactly when addressCount is 0, so the
      // summary and the scroll view show opposite states. A count of 0 gives summary VISIBLE and
      // scroll view GONE, and a count of 2 gives the reverse.
      if (!modelNull) {
        hideScrollView = noAddresses;
      }
      if (visibilityDirty != 0) {
        if (hideSummary) {
          dirtyFlags |= 0x20L;
        } else {
          dirtyFlags |= 0x10L;
        }
      }
      if ((dirtyFlags & 0x9L) != 0) {
        if (hideScrollView) {
          dirtyFlags |= 0x200L;
        } else {
          dirtyFlags |= 0x100L;
        }
      }
      summaryLayoutVisibility = hideSummary ? View.GONE : View.VISIBLE;
      scrollViewVisibility = hideScrollView ? View.GONE : View.VISIBLE;
    } else {
      summaryLayoutVisibility = 0;
      scrollViewVisibility = 0;
    }

    // All model-derived values are applied together under the 0x9 mask.
    if ((dirtyFlags & 0x9L) != 0) {
      this.list.setVisibility(listVisibility);
      this.summaryLayout.setVisibility(summaryLayoutVisibility);
      this.scrollView.setVisibility(scrollViewVisibility);
      ViewHelper.setText(this.titleText,  billingAddressValue);
      ViewHelper.setText(this.subtitleText,  shippingAddressValue);
      this.countText.setVisibility(countTextVisibility);
    }
    if ((dirtyFlags & 0x8L) != 0) {
      // Listeners and arrow drawables are set only on a full rebind, since none of them depend on
      // the model or on hasItems.
      this.checkoutButton.setOnClickListener(buttonClickListener);
      this.cartLayout.setOnClickListener(rootClickListener);
      // Arabic layouts point the arrows to the left.
      androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.titleText,
          LocaleHelper.getLanguage(getRoot().getContext()).equals("ar")
          ? getDrawableFromResource(this.titleText, R.drawable.ic_left_arrow_grey_wrapper) : getDrawableFromResource(this.titleText, R.drawable.ic_right_arrow_grey_wrapper));
      this.titleText.setOnClickListener(titleClickListener);
      androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.subtitleText,
          LocaleHelper.getLanguage(getRoot().getContext()).equals("ar")
          ? getDrawableFromResource(this.subtitleText, R.drawable.ic_left_arrow_grey_wrapper) : getDrawableFromResource(this.subtitleText, R.drawable.ic_right_arrow_grey_wrapper));
      this.subtitleText.setOnClickListener(subtitleClickListener);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      this.progressBar.setVisibility(progressBarVisibility);
    }
  }

  @Override
  public final void onClick(int sourceId, View v) {
    switch (sourceId) {
        // Checkout button: opens the address form with an empty id when a handler is set.
        case 1:
        {
            AddressBookHandler listener = this.listener;
            if (listener != null) {
                listener.openAddressForm("");
            }
            break;
        }
        // Cart layout: makes the same call as the checkout button; here return and break both end
        // the method.
        case 2:
        {
            AddressBookHandler listener = this.listener;
            if (listener != null) {
                listener.openAddressForm("");
                return;
            }
            break;
        }
        // Title text: opens the form for the billing address id. Does nothing if the handler, the
        // model or the billing entry is null.
        case 3:
        {
            AddressBookHandler listener = this.listener;
            CustomerAddresses model = this.model;
            if (listener != null && model != null) {
                IdValuePair billingAddress = model.billingAddress;
                if (billingAddress != null) {
                    listener.openAddressForm(billingAddress.id);
                    return;
                }
            }
            break;
        }
        // Subtitle text: the same as the title, but for the shipping address id.
        case 4:
        {
            AddressBookHandler listener = this.listener;
            CustomerAddresses model = this.model;
            if (listener != null && model != null) {
                IdValuePair shippingAddress = model.shippingAddress;
                if (shippingAddress != null) {
                    listener.openAddressForm(shippingAddress.id);
                    return;
                }
            }
            break;
        }
        // Unknown source ids are ignored.
        default:
            break;
    }
  }
}
