/*
 * Binds an address item layout: it shows the billing and shipping address texts of a
 * CustomerAddresses model and hides the card and scroll view when no model is bound. It shows or
 * hides a progress bar from the loading flag and turns clicks into address edit or address book
 * navigation. Each setter stores its value, ORs a bit into mDirtyFlags under the lock and requests
 * a rebind. executeBindings then takes and clears those bits in one step and updates only the
 * views whose bits are set. Changes inside a bound address reach the same path through slot 0 and
 * onFieldChange.
 */
package com.lorvilia.mobikul.databinding;

import android.content.Intent;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.hardwood4pro.android.R;
import com.lorvilia.mobikul.activities.AddressBookActivity;

public final class AddressItemBinding extends AddressItemBaseBinding implements com.lorvilia.mobikul.generated.callback.ClickListener.ClickHandler {

    public AddressItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root_) {
        // mapBindings collects the seven bound views into an array indexed 0 to 6; with no
        // included layouts and no id table, every entry comes from the layout's binding tags.
        this(bindingComponent, root_, mapBindings(bindingComponent, root_, 7, sIncludes, sViewsWithIds));
    }

    private AddressItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root_, java.lang.Object[] bindings) {
        super(bindingComponent, root_);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Each view's tag is cleared once the view is captured, so the marker used to find it does
        // not stay on the view.
        this.rootLayout.setTag(null);
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[1];
        this.scrollView.setTag(null);
        this.titleText = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.titleText.setTag(null);
        this.descriptionText = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.descriptionText.setTag(null);
        this.addressCard = (androidx.cardview.widget.CardView) bindings[4];
        this.addressCard.setTag(null);
        this.emptyText = (androidx.appcompat.widget.AppCompatButton) bindings[5];
        this.emptyText.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[6];
        this.progressBar.setTag(null);
        setRootTag(root_);
        // listeners
        mCallback2 = new com.lorvilia.mobikul.generated.callback.ClickListener(this, 1);
        // The source ids 1, 2 and 3 given to these listeners are the case labels onClick switches
        // on, for titleText, descriptionText and emptyText respectively.
        mCallback3 = new com.lorvilia.mobikul.generated.callback.ClickListener(this, 2);
        mCallback4 = new com.lorvilia.mobikul.generated.callback.ClickListener(this, 3);
        // invalidateAll() overwrites the initial -1 with just 0x8, so the first executeBindings() pass sets up every view
        // and listener.
        invalidateAll();
    }
    // bit 0x1: address, 0x2: handler, 0x4: loading, 0x8: full rebind
    private long mDirtyFlags = -1;
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Flags are copied and zeroed under the same lock the setters use, so a setter that runs
        // during this pass marks its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean loading = this.loading;
        com.lorvilia.mobikul.models.CustomerAddresses address = this.address;
        // 0xc combines the loading bit with the full rebind bit, so progress visibility is worked
        // out after setLoading or invalidateAll.
        long loadingDirtyFlags = dirtyFlags & 0xcL;
        int progressVisibility;
        if (loadingDirtyFlags != 0) {
            // safeUnbox turns a null loading value into false: true gives VISIBLE, while false or
            // null gives GONE.
            boolean loadingValue = ViewDataBinding.safeUnbox(loading);
            if (loadingDirtyFlags != 0) {
                if (loadingValue) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            progressVisibility = !loadingValue ? android.view.View.GONE : android.view.View.VISIBLE;
        } else {
            // This fallback is never applied, because the progress bar is updated only under the
            // same 0xc mask.
            progressVisibility = android.view.View.VISIBLE;
        }
        long addressDirtyFlags = dirtyFlags & 0x9L;
        java.lang.String billingAddressValue = null;
        java.lang.String shippingAddressValue = null;
        int addressVisibility;
        if (addressDirtyFlags != 0) {
            com.lorvilia.mobikul.models.IdValuePair billingAddress;
            com.lorvilia.mobikul.models.IdValuePair shippingAddress;
            if (address != null) {
                billingAddress = address.billingAddress;
                shippingAddress = address.shippingAddress;
            } else {
                billingAddress = null;
                shippingAddress = null;
            }
            boolean addressIsNull = address == null;
            if (addressDirtyFlags != 0) {
                if (addressIsNull) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if (billingAddress != null) {
                billingAddressValue = billingAddress.value;
            }
            if (shippingAddress != null) {
                shippingAddressValue = shippingAddress.value;
            }
            // The scroll view and the card share this value. A null address gives GONE for both,
            // and any bound address gives VISIBLE even when both pairs are missing, leaving the
            // texts null.
            addressVisibility = addressIsNull ? android.view.View.GONE : android.view.View.VISIBLE;
        } else {
            addressVisibility = android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x8L) != 0) {
            if (com.lorvilia.mobikul.helpers.LanguageHelper.getLanguageCode(getRoot().getContext()).equals("ar")) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x400L;
            }
        }
        // Address views change only when the address changed or on a full rebind; setting only the
        // handler never reaches this block.
        if((dirtyFlags & 0x9L) != 0) {
            this.scrollView.setVisibility(addressVisibility);
            com.lorvilia.mobikul.helpers.ViewHelper.setFormattedText(this.titleText, billingAddressValue);
            com.lorvilia.mobikul.helpers.ViewHelper.setFormattedText(this.descriptionText, shippingAddressValue);
            this.addressCard.setVisibility(addressVisibility);
        }
        // Arrows and click listeners are applied only on a full rebind. The language is read from
        // the context at that time, so a later language change shows no new arrows until invalidateAll() runs
        // again.
        if((dirtyFlags & 0x8L) != 0) {
            // arrows point left for Arabic layouts
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.titleText, com.lorvilia.mobikul.helpers.LanguageHelper.getLanguageCode(getRoot().getContext()).equals("ar") ? getDrawableFromResource(titleText, R.drawable.ic_left_arrow_grey_wrapper) : getDrawableFromResource(titleText, R.drawable.ic_right_arrow_grey_wrapper));
            // Listeners are attached once per full rebind. They read the handler and address at
            // click time, so later setHandler or setAddress calls take effect without reattaching.
            this.titleText.setOnClickListener(mCallback2);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.descriptionText, com.lorvilia.mobikul.helpers.LanguageHelper.getLanguageCode(getRoot().getContext()).equals("ar") ? getDrawableFromResource(descriptionText, R.drawable.ic_left_arrow_grey_wrapper) : getDrawableFromResource(descriptionText, R.drawable.ic_right_arrow_grey_wrapper));
            this.descriptionText.setOnClickListener(mCallback3);
            this.emptyText.setOnClickListener(mCallback4);
        }
        if((dirtyFlags & 0xcL) != 0) {
            this.progressBar.setVisibility(progressVisibility);
        }
    }
    /**
     * invalidateAll replaces the flags with 0x8 instead of adding to them, which loses nothing
     * because every mask tested in executeBindings includes 0x8.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only slot 0, the address registered in setAddress, is watched; any other slot is ignored and
     * reports no change.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onAddressFieldChanged(fieldId);
    }
    private boolean onAddressFieldChanged(int fieldId) {
        // Field id 0 is the data binding id for a change of the whole object and marks the address
        // bit. Any other property id returns false, so it triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    /**
     * The handler bit 0x2 is part of no mask in executeBindings, so this rebind updates no view;
     * the new handler still applies because onClick reads the field on each click.
     */
    @Override
    public void setHandler(com.lorvilia.mobikul.presenters.AddressNavigator Handler) {
        this.handler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLoading(java.lang.Boolean Loading) {
        this.loading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    /**
     * The address observer in slot 0 is swapped from the previous address to this one, and null
     * just removes it. The field and bit 0x1 are then set, so texts and visibilities are
     * recomputed on the next pass.
     */
    @Override
    public void setAddress(com.lorvilia.mobikul.models.CustomerAddresses Address) {
        // Slot 0 is the one local field id that onFieldChange accepts.
        updateRegistration(0, Address);
        this.address = Address;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Both are null: the layout has no included layouts and no views found only by id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.RelativeLayout rootLayout;
    private final androidx.core.widget.NestedScrollView scrollView;
    private final androidx.appcompat.widget.AppCompatTextView titleText;
    private final androidx.appcompat.widget.AppCompatTextView descriptionText;
    private final androidx.cardview.widget.CardView addressCard;
    private final androidx.appcompat.widget.AppCompatButton emptyText;
    private final android.widget.ProgressBar progressBar;
    // listeners
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback4;

    /**
     * Dispatches on the listener's source id; a click does nothing when the handler, address or
     * pair it needs is null.
     */
    @Override
        public void onClick(int sourceId , android.view.View callbackArg_0) {
            switch(sourceId) {
                case 1: {
                    // localize variables for thread safety
                    com.lorvilia.mobikul.presenters.AddressNavigator handler = this.handler;
                    com.lorvilia.mobikul.models.CustomerAddresses address = this.address;
                    if (handler != null && address != null) {
                        com.lorvilia.mobikul.models.IdValuePair addressBillingAddress = address.billingAddress;
                        if (addressBillingAddress != null) {
                            // Opens the add or edit address screen for the billing pair's id; case
                            // 2 does the same with the shipping pair.
                            handler.openAddEditAddress(addressBillingAddress.id);
                            return;
                        }
                    }
                    break;
                }
                case 2: {
                    // localize variables for thread safety
                    com.lorvilia.mobikul.presenters.AddressNavigator handler = this.handler;
                    com.lorvilia.mobikul.models.CustomerAddresses address = this.address;
                    if (handler != null && address != null) {
                        com.lorvilia.mobikul.models.IdValuePair addressShippingAddress = address.shippingAddress;
                        if (addressShippingAddress != null) {
                            handler.openAddEditAddress(addressShippingAddress.id);
                            return;
                        }
                    }
                    break;
                }
                case 3: {
                    // localize variables for thread safety
                    com.lorvilia.mobikul.presenters.AddressNavigator handler = this.handler;
                    if (handler != null) {
                        // Starts AddressBookActivity from the handler's fragment with request code
                        // 1008, so the result comes back to that fragment's onActivityResult under
                        // that code.
                        handler.getMFragmentContext().startActivityForResult(new Intent(handler.getMFragmentContext().getContext(), AddressBookActivity.class), 1008);
                    }
                    break;
                }
                default:
                    break;
            }
    }
}
