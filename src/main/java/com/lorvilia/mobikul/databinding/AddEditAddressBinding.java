/*
 * Drives the checkout address screen from an observable settings object (shipping summary lines
 * and card), an observable config (edit mode, address list, selected address, same-address switch)
 * and an enabled flag. Setters, and field changes reported through onFieldChange, set bits in
 * mDirtyFlags and request a rebind. executeBindings() takes and clears the bits, derives texts and
 * visibilities, and writes only to views whose mask is hit. The switch is two-way:
 * config.sameAddress sets its checked state and mCheckedCallback writes user toggles back. Four
 * click listeners route through handleClick to the view model, which is read only at click time.
 */
package com.lorvilia.mobikul.databinding;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.hardwood4pro.android.R;
import com.lorvilia.mobikul.activities.AddEditAddressActivity;
import com.lorvilia.mobikul.generated.callback.ClickListener;
import com.lorvilia.mobikul.helpers.LocaleHelper;
import com.lorvilia.mobikul.helpers.ViewHelper;
import com.lorvilia.mobikul.checkout.CheckoutData;
import com.lorvilia.mobikul.checkout.CheckoutData2;
import com.lorvilia.mobikul.checkout.SelectOption;
import com.lorvilia.mobikul.presenters.AddEditAddressHandler;

import java.util.ArrayList;

/**
 * Binds checkout settings and config to the address form and order summary. Pending changes are
 * kept as bits in mDirtyFlags, and executeBindings() refreshes only the view groups whose mask matches.
 */
public final class AddEditAddressBinding extends SettingsBinding implements ClickListener.ClickHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry an id but no binding expression are put in slots 21 to 24 of the bindings
     * array, so the constructor can hand them to the superclass; the array has 25 slots in all.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slot 21 goes to the superclass as its NestedScrollView, 22 and 24 as its RecyclerViews
        // and 23 as a LinearLayoutCompat.
        sViewsWithIds.put(R.id.main_scroller, 21);
        sViewsWithIds.put(R.id.products_review_rv, 22);
        sViewsWithIds.put(R.id.price_details, 23);
        sViewsWithIds.put(R.id.price_details_rv, 24);
    }

    /**
     * Views that have binding expressions, each taken from a fixed slot of the mapped bindings
     * array in the private constructor.
     */
    private final RelativeLayout mRoot;
    private final LinearLayoutCompat mFormContainer;
    private final AppCompatTextView mTitle;
    private final View mDivider;
    private final AppCompatTextView mLine1;
    private final AppCompatTextView mLine2;
    private final AppCompatTextView mLine3;
    private final AppCompatTextView mLine4;
    private final AppCompatTextView mLine5;
    private final AppCompatTextView mLine6;
    private final AppCompatTextView mLine7;
    private final LinearLayoutCompat mSaveContainer;
    private final AppCompatTextView mSaveButton;
    private final AppCompatImageView mArrowIcon;
    private final View mSeparator;
    private final LinearLayoutCompat mAddressContainer;
    /**
     * Each listener is a ClickListener holding a number that handleClick switches on: 1 for
     * mSaveContainer, 2 for subtitleView, 3 for titleView and 4 for mLine7, as wired in
     * executeBindings on a full rebind.
     */
    private final View.OnClickListener mAddressClickListener;
    private final View.OnClickListener mEditClickListener;
    private final View.OnClickListener mNewClickListener;
    private final View.OnClickListener mCheckoutClickListener;
    /**
     * Inverse half of the two-way binding on the switch: when the user toggles it, the new checked
     * state is written to config.sameAddress, and with no config the change is dropped. It is
     * attached in executeBindings only on a full rebind.
     */
    private androidx.databinding.InverseBindingListener mCheckedCallback = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            boolean checked = toggle.isChecked();
            CheckoutData o = config;
            boolean set$Obj = false;
            if (o != null) {
                set$Obj = true;
            }
            if (set$Obj) {
                o.setSameAddress(checked);
            }
        }
    };
    /**
     * Starts with every bit set, so the binding never reads as clean before invalidateAll() in the constructor
     * replaces it with 0x80.
     */
    private long mDirtyFlags = -1;

    /**
     * Passes slots 9, 8, 21, 17, 18, 23, 24, 22 and 2 to the superclass in its parameter order and
     * keeps the rest as fields. The click listeners are built before invalidateAll() so that the
     * first executeBindings() pass can attach them.
     */
    private AddEditAddressBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, ((androidx.appcompat.widget.AppCompatTextView) bindings[9]),
                ((androidx.appcompat.widget.AppCompatTextView) bindings[8]), ((androidx.core.widget.NestedScrollView) bindings[21]), ((android.widget.RadioGroup) bindings[17]), ((com.google.android.material.card.MaterialCardView) bindings[18]), ((androidx.appcompat.widget.LinearLayoutCompat) bindings[23]), ((androidx.recyclerview.widget.RecyclerView) bindings[24]), ((androidx.recyclerview.widget.RecyclerView) bindings[22]), ((androidx.appcompat.widget.SwitchCompat) bindings[2])
        );
        // Clearing each view's tag removes the layout tag that data binding used to locate it
        // while mapping.
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.mRoot = ((android.widget.RelativeLayout) bindings[0]);
        this.mRoot.setTag(null);
        this.mFormContainer = ((androidx.appcompat.widget.LinearLayoutCompat) bindings[1]);
        this.mFormContainer.setTag(null);
        this.mTitle = ((androidx.appcompat.widget.AppCompatTextView) bindings[10]);
        this.mTitle.setTag(null);
        this.mDivider = ((android.view.View) bindings[11]);
        this.mDivider.setTag(null);
        this.mLine1 = ((androidx.appcompat.widget.AppCompatTextView) bindings[12]);
        this.mLine1.setTag(null);
        this.mLine2 = ((androidx.appcompat.widget.AppCompatTextView) bindings[13]);
        this.mLine2.setTag(null);
        this.mLine3 = ((androidx.appcompat.widget.AppCompatTextView) bindings[14]);
        this.mLine3.setTag(null);
        this.mLine4 = ((androidx.appcompat.widget.AppCompatTextView) bindings[15]);
        this.mLine4.setTag(null);
        this.mLine5 = ((androidx.appcompat.widget.AppCompatTextView) bindings[16]);
        this.mLine5.setTag(null);
        this.mLine6 = ((androidx.appcompat.widget.AppCompatTextView) bindings[19]);
        this.mLine6.setTag(null);
        this.mLine7 = ((androidx.appcompat.widget.AppCompatTextView) bindings[20]);
        this.mLine7.setTag(null);
        this.mSaveContainer = ((androidx.appcompat.widget.LinearLayoutCompat) bindings[3]);
        this.mSaveContainer.setTag(null);
        this.mSaveButton = ((androidx.appcompat.widget.AppCompatTextView) bindings[4]);
        this.mSaveButton.setTag(null);
        this.mArrowIcon = ((androidx.appcompat.widget.AppCompatImageView) bindings[5]);
        this.mArrowIcon.setTag(null);
        this.mSeparator = ((android.view.View) bindings[6]);
        this.mSeparator.setTag(null);
        this.mAddressContainer = ((androidx.appcompat.widget.LinearLayoutCompat) bindings[7]);
        this.mAddressContainer.setTag(null);
        this.optionGroup.setTag(null);
        this.cardView.setTag(null);
        this.toggle.setTag(null);
        // Ties this binding to its root view so the binding can later be looked up from that view.
        setRootTag(root);
        this.mAddressClickListener = new ClickListener(this, 1);
        this.mEditClickListener = new ClickListener(this, 2);
        this.mNewClickListener = new ClickListener(this, 3);
        this.mCheckoutClickListener = new ClickListener(this, 4);
        invalidateAll();
    }

    public AddEditAddressBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Scans root for the 25 views, using sViewsWithIds for the id-only ones, and delegates to
        // the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets only the full-rebind bit. Every mask that guards a view write in
            // executeBindings includes 0x80, so the next pass reapplies all views and also
            // attaches the click and switch listeners.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a pass is still pending; executeBindings() resets the field to 0
            // when it starts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setViewModel(AddEditAddressHandler ViewModel) {
        // No view depends on the view model, so no mask in executeBindings tests 0x8. handleClick
        // reads this.viewModel at click time, which makes the new value take effect on the next
        // click.
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final void setSettings(CheckoutData2 Settings) {
        // Local id 0 matches the case in onFieldChange that routes settings field changes to
        // onAddressChanged, which sets the same bit 0x1.
        updateRegistration(0, Settings);
        this.settings = Settings;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final void setConfig(CheckoutData Config) {
        // Local id 2 routes the config's own change events to onCheckoutChanged, which sets 0x4 or
        // 0x40; any config previously registered in that slot is replaced.
        updateRegistration(2, Config);
        this.config = Config;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public final void setEnabled(boolean Enabled) {
        // Only the option group and mLine5 depend on this flag, through mask 0x90.
        this.enabled = Enabled;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateRegistration calls: 0 for settings, 1 for the selected option
        // registered during executeBindings, 2 for config. Returning true tells the framework a
        // rebind is needed; any other id is ignored.
        switch (localFieldId) {
            case 0:
                return onAddressChanged(fieldId);
            case 1:
                return onCustomerChanged(fieldId);
            case 2:
                return onCheckoutChanged(fieldId);
        }
        return false;
    }

    private boolean onAddressChanged(int fieldId) {
        // Field id 0 is the whole-object notification; any narrower settings field change is
        // ignored, so only a full notify refreshes the summary.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onCustomerChanged(int fieldId) {
        // A whole-object change sets 0x2 and field 18 sets the narrower 0x20. Both are in masks
        // 0xe6 and 0xa6, so the selected value text and the save-container visibility are
        // recomputed, while only 0x2 reaches the title mask 0x86.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 18) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onCheckoutChanged(int fieldId) {
        // A whole-object change sets 0x4, which touches every config-driven group. Field 17 sets
        // 0x40, which only enters masks 0xe6 and 0xc4, so it refreshes the same-address views and
        // the save-container visibility without rebuilding the title.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 17) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setter that runs during this pass sets fresh
            // bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Dirty bits: 0x1 settings, 0x2 selected option, 0x4 config, 0x8 view model,
        // 0x10 enabled, 0x20 selected option field, 0x40 config field, 0x80 full rebind.
        CheckoutData2 settings = this.settings;
        CheckoutData config = this.config;
        boolean enabled = this.enabled;

        boolean shippingMethodEmpty;
        boolean shippingAddressEmpty;
        String cartTotal;
        String shippingMethod;
        String shippingAddress;
        int formVisibility;
        int shippingMethodVisibility;
        int shippingAddressVisibility;
        int cardVisibility;
        // Settings group, mask 0x81. The high bits set in this and later steps record which branch
        // was taken; later steps test only some of them (0x400, 0x4000, 0x10000000,
        // 0x100000000000) to decide whether to recompute.
        if ((dirtyFlags & 0x81L) != 0) {
            boolean hasSettings = settings != null;
            boolean noSettings = settings == null;
            if (hasSettings) {
                dirtyFlags |= 0x2000000000L;
            } else {
                dirtyFlags |= 0x1000000000L;
            }
            if (noSettings) {
                dirtyFlags |= 0x2000L;
            } else {
                dirtyFlags |= 0x1000L;
            }
            if (settings != null) {
                shippingMethod = settings.shippingMethod;
                // With no settings all three strings stay null, which the setters at the end
                // receive as they are.
                shippingAddress = settings.shippingAddress;
                cartTotal = settings.cartTotal;
            } else {
                cartTotal = null;
                shippingMethod = null;
                shippingAddress = null;
            }
            // Card and form follow the presence of settings together: both 0 (visible) when
            // settings exist, and both 8 (gone) when they do not.
            cardVisibility = hasSettings ? 0 : 8;
            formVisibility = noSettings ? 8 : 0;
            // A null string counts as not empty, so its rows stay visible; only an empty string
            // hides them. For example, shippingMethod "" gives 8 for mLine3, mLine4 and the
            // switch, while a null one leaves them at 0.
            if (shippingMethod != null) {
                shippingMethodEmpty = shippingMethod.isEmpty();
            } else {
                shippingMethodEmpty = false;
            }
            if (shippingMethodEmpty) {
                dirtyFlags |= 0x20000000000L;
            } else {
                dirtyFlags |= 0x10000000000L;
            }
            if (shippingAddress != null) {
                shippingAddressEmpty = shippingAddress.isEmpty();
            } else {
                shippingAddressEmpty = false;
            }
            if (shippingAddressEmpty) {
                dirtyFlags |= 0x2000000L | 0x800000000L;
            } else {
                dirtyFlags |= 0x1000000L | 0x400000000L;
            }
            shippingMethodVisibility = shippingMethodEmpty ? 8 : 0;
            shippingAddressVisibility = shippingAddressEmpty ? 8 : 0;
        } else {
            shippingAddressVisibility = 0;
            cardVisibility = 0;
            shippingMethodVisibility = 0;
            formVisibility = 0;
            shippingMethod = null;
            shippingAddress = null;
            shippingMethodEmpty = false;
            shippingAddressEmpty = false;
            cartTotal = null;
        }

        // Only records which arrow branch applies; the arrow drawable itself is chosen again in
        // the 0x80 view block.
        if ((dirtyFlags & 0x80L) != 0) {
            if (LocaleHelper.getCurrentLocale(this.getRoot().getContext()).equals("ar")) {
                dirtyFlags |= 0x200000000L;
            } else {
                dirtyFlags |= 0x100000000L;
            }
        }

        boolean notEditMode;
        boolean configMissing;
        int optionsVisibility;
        String titleText;
        Drawable titleDrawable;
        SelectOption selectedOption;
        String selectedValue;
        boolean sameAddress;
        int addressVisibility;
        // Config and selection group, mask 0xe6: config, selected option, their field bits and the
        // full rebind.
        if ((dirtyFlags & 0xe6L) != 0) {
            if ((dirtyFlags & 0x86L) != 0) {
                // A missing config counts as not in edit mode.
                boolean editMode = ViewDataBinding.safeUnbox(Boolean.valueOf(config != null ? config.editMode : false));
                if ((dirtyFlags & 0x84L) != 0) {
                    if (editMode) {
                        dirtyFlags |= 0x80000L | 0x80000000000L;
                    } else {
                        dirtyFlags |= 0x40000L | 0x40000000000L;
                    }
                }
                // Title text and icon depend only on config (0x84): edit mode gives the
                // edit_address string with ic_edit_wrapper, and otherwise new_address with
                // ic_add_wrapper.
                if ((dirtyFlags & 0x84L) != 0) {
                    if (editMode) {
                        titleText = titleView.getResources().getString(R.string.edit_address);
                    } else {
                        titleText = titleView.getResources().getString(R.string.new_address);
                    }
                    int titleIcon;
                    if (editMode) {
                        titleIcon = R.drawable.ic_edit_wrapper;
                    } else {
                        titleIcon = R.drawable.ic_add_wrapper;
                    }
                    titleDrawable = getDrawableFromResource(titleView, titleIcon);
                } else {
                    titleText = null;
                    titleDrawable = null;
                }
                // Bit 0x4000 marks edit mode and is tested below before the selected item's id is
                // read.
                notEditMode = !editMode;
                if (notEditMode) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            } else {
                titleText = null;
                titleDrawable = null;
                notEditMode = false;
            }
            // When sameAddress is true, the separator and address container get 8 (gone); when it
            // is false or there is no config, they get 0.
            if ((dirtyFlags & 0xc4L) != 0) {
                if (config != null) {
                    sameAddress = config.sameAddress;
                } else {
                    sameAddress = false;
                }
                if (sameAddress) {
                    dirtyFlags |= 0x8000000L;
                } else {
                    dirtyFlags |= 0x4000000L;
                }
                addressVisibility = sameAddress ? 8 : 0;
            } else {
                sameAddress = false;
                addressVisibility = 0;
            }
            if ((dirtyFlags & 0x84L) != 0) {
                ArrayList<SelectOption> options;
                if (config != null) {
                    options = config.addressList;
                } else {
                    options = null;
                }
                // A null list counts as size 0, so subtitleView is hidden (8) unless the config
                // holds at least one address.
                boolean hasOptions = (options != null ? options.size() : 0) > 0;
                if (hasOptions) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
                optionsVisibility = hasOptions ? 0 : 8;
            } else {
                optionsVisibility = 0;
            }
            if ((dirtyFlags & 0xa6L) != 0) {
                if (config != null) {
                    // The selected option comes from the config on each pass rather than from a
                    // stored field.
                    selectedOption = config.getSelectedAddress();
                } else {
                    selectedOption = null;
                }
                // Observes whichever option is now selected under local id 1, replacing the
                // previous registration, so its own changes reach onCustomerChanged.
                updateRegistration(1, selectedOption);
                if (selectedOption != null) {
                    selectedValue = selectedOption.getValue();
                } else {
                    selectedValue = null;
                }
            } else {
                selectedOption = null;
                selectedValue = null;
            }
            // Bit 0x10000000 records that a config exists and gates the selection lookup below.
            configMissing = config == null;
            if (configMissing) {
                dirtyFlags |= 0x20000000L;
            } else {
                dirtyFlags |= 0x10000000L;
            }
        } else {
            titleText = null;
            optionsVisibility = 0;
            notEditMode = false;
            addressVisibility = 0;
            titleDrawable = null;
            configMissing = false;
            selectedOption = null;
            selectedValue = null;
            sameAddress = false;
        }

        int optionGroupVisibility;
        int line5Visibility;
        // Enabled swaps two views: true shows optionGroup (0) and hides mLine5 (8), and false does
        // the reverse.
        if ((dirtyFlags & 0x90L) != 0) {
            if (enabled) {
                dirtyFlags |= 0x200L | 0x800000L;
            } else {
                dirtyFlags |= 0x100L | 0x400000L;
            }
            optionGroupVisibility = enabled ? 0 : 8;
            line5Visibility = enabled ? 8 : 0;
        } else {
            line5Visibility = 0;
            optionGroupVisibility = 0;
        }

        int summaryTitleVisibility;
        if ((dirtyFlags & 0x81L) != 0) {
            // The summary title and divider hide only when both strings are empty, and null
            // strings do not count as empty. With address "" and method "" the result is 8; with
            // only one of them empty it is 0.
            boolean shippingEmpty = shippingMethodEmpty && shippingAddressEmpty;
            if (shippingEmpty) {
                dirtyFlags |= 0x8000000000L;
            } else {
                dirtyFlags |= 0x4000000000L;
            }
            summaryTitleVisibility = shippingEmpty ? 8 : 0;
        } else {
            summaryTitleVisibility = 0;
        }

        boolean noSelection;
        boolean isNewOption;
        // Runs when a config exists or edit mode is on. noSelection is true only for an existing
        // config with no selected address. isNewOption is checked only in edit mode, and is true
        // when the selected item's id equals "new".
        if ((dirtyFlags & 0x10004000L) != 0) {
            if (config != null) {
                selectedOption = config.getSelectedAddress();
            }
            updateRegistration(1, selectedOption);
            noSelection = (dirtyFlags & 0x10000000L) != 0 && selectedOption == null;
            if ((dirtyFlags & 0x4000L) != 0) {
                String itemId;
                if (selectedOption != null) {
                    itemId = selectedOption.itemId;
                } else {
                    itemId = null;
                }
                if (itemId != null) {
                    isNewOption = itemId.equals("new");
                } else {
                    isNewOption = false;
                }
            } else {
                isNewOption = false;
            }
        } else {
            isNewOption = false;
            noSelection = false;
        }

        int titleVisibility;
        if ((dirtyFlags & 0x86L) != 0) {
            // The title row shows outside edit mode, or in edit mode while the "new" item is
            // selected. With editMode true and itemId "new" it gets 0; with any other id, or no
            // selection, it gets 8.
            boolean showTitle = notEditMode || isNewOption;
            if (showTitle) {
                dirtyFlags |= 0x80000000L;
            } else {
                dirtyFlags |= 0x40000000L;
            }
            titleVisibility = showTitle ? 0 : 8;
        } else {
            titleVisibility = 0;
        }

        if ((dirtyFlags & 0xe6L) != 0) {
            // A missing config is treated as no selection.
            if (configMissing) {
                noSelection = true;
            }
            if (noSelection) {
                dirtyFlags |= 0x200000000000L;
            } else {
                dirtyFlags |= 0x100000000000L;
            }
        } else {
            noSelection = false;
        }

        boolean selectionEmpty;
        // Bit 0x100000000000 means a selection exists, so its value is fetched here and tested for
        // emptiness; a null value counts as not empty.
        if ((dirtyFlags & 0x100000000000L) != 0) {
            if (config != null) {
                selectedOption = config.getSelectedAddress();
            }
            updateRegistration(1, selectedOption);
            if (selectedOption != null) {
                selectedValue = selectedOption.getValue();
            }
            if (selectedValue != null) {
                selectionEmpty = selectedValue.isEmpty();
            } else {
                selectionEmpty = false;
            }
        } else {
            selectionEmpty = false;
        }

        if ((dirtyFlags & 0xe6L) != 0) {
            // No selection is folded into selectionEmpty, so both cases hide the save container
            // below.
            if (noSelection) {
                selectionEmpty = true;
            }
            if (selectionEmpty) {
                dirtyFlags |= 0x800L;
            } else {
                dirtyFlags |= 0x400L;
            }
        } else {
            selectionEmpty = false;
        }

        // Bit 0x400 means a non-empty selection, the only case where sameAddress still decides the
        // save container. It is re-read here because passes outside mask 0xc4 left it at false.
        if ((dirtyFlags & 0x400L) != 0) {
            if (config != null) {
                sameAddress = config.sameAddress;
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                if (sameAddress) {
                    dirtyFlags |= 0x8000000L;
                } else {
                    dirtyFlags |= 0x4000000L;
                }
            }
        }

        int selectionVisibility;
        if ((dirtyFlags & 0xe6L) != 0) {
            // mSaveContainer hides when the selection is missing or empty, or when sameAddress is
            // true. Example: sameAddress false with the selected value "Home" gives 0, while
            // sameAddress true gives 8 whatever the value.
            boolean hideSelection = selectionEmpty || sameAddress;
            if (hideSelection) {
                dirtyFlags |= 0x20000L;
            } else {
                dirtyFlags |= 0x10000L;
            }
            selectionVisibility = hideSelection ? 8 : 0;
        } else {
            selectionVisibility = 0;
        }

        // From here the derived values are applied, each group only under its own mask.
        if ((dirtyFlags & 0x84L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(titleView, titleDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(titleView, titleText);
            subtitleView.setVisibility(optionsVisibility);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // Listeners are attached only on a full rebind. The listener objects are final and
            // never change, so later passes need not attach them again.
            titleView.setOnClickListener(mNewClickListener);
            subtitleView.setOnClickListener(mEditClickListener);
            mLine7.setOnClickListener(mCheckoutClickListener);
            mSaveContainer.setOnClickListener(mAddressClickListener);
            int arrowIcon;
            // Locale "ar" gets the left-pointing arrow and every other locale the right-pointing
            // one, so the arrow matches right-to-left layouts.
            if (LocaleHelper.getCurrentLocale(this.getRoot().getContext()).equals("ar")) {
                arrowIcon = R.drawable.ic_left_arrow_grey;
            } else {
                arrowIcon = R.drawable.ic_right_arrow_grey;
            }
            ViewHelper.setImageDrawable(mArrowIcon, getDrawableFromResource(mArrowIcon, arrowIcon));
            // Attaches mCheckedCallback as the inverse listener, with no plain checked-change
            // listener.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(toggle, null, mCheckedCallback);
        }
        if ((dirtyFlags & 0x86L) != 0) {
            titleView.setVisibility(titleVisibility);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            mFormContainer.setVisibility(formVisibility);
            mTitle.setVisibility(summaryTitleVisibility);
            mDivider.setVisibility(summaryTitleVisibility);
            mLine1.setVisibility(shippingAddressVisibility);
            mLine2.setVisibility(shippingAddressVisibility);
            ViewHelper.setText(mLine2, shippingAddress);
            mLine3.setVisibility(shippingMethodVisibility);
            mLine4.setVisibility(shippingMethodVisibility);
            ViewHelper.setText(mLine4, shippingMethod);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mLine6, cartTotal);
            cardView.setVisibility(cardVisibility);
            // The switch shares the shipping-method visibility, so it hides when the method string
            // is empty.
            toggle.setVisibility(shippingMethodVisibility);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            mLine5.setVisibility(line5Visibility);
            optionGroup.setVisibility(optionGroupVisibility);
        }
        if ((dirtyFlags & 0xe6L) != 0) {
            mSaveContainer.setVisibility(selectionVisibility);
        }
        if ((dirtyFlags & 0xa6L) != 0) {
            // The save text is the selected option's value, or null when nothing is selected.
            ViewHelper.setText(mSaveButton, selectedValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            mSeparator.setVisibility(addressVisibility);
            mAddressContainer.setVisibility(addressVisibility);
            // Pushes config.sameAddress into the switch. CompoundButtonBindingAdapter.setChecked
            // changes the view only when the value differs, so the write-back through
            // mCheckedCallback does not loop.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(toggle, sameAddress);
        }
    }


    /**
     * Dispatches the four click listeners by their number, and ignores every click while no view
     * model is set. Numbers 1 and 2, from mSaveContainer and subtitleView, both call
     * onChangeAddressClick.
     */
    @Override
    public final void handleClick(int flag, View sender) {
        AddEditAddressHandler viewModel = this.viewModel;
        switch (flag) {
            case 1: {

                boolean hasViewModel = (viewModel != null);
                if (hasViewModel) {
                    viewModel.onChangeAddressClick();
                }
                break;
            }
            case 2: {

                boolean hasViewModel = (viewModel != null);
                if (hasViewModel) {
                    viewModel.onChangeAddressClick();
                }
                break;
            }
            case 3: {

                boolean hasViewModel = (viewModel != null);
                if (hasViewModel) {
                    // Opens AddEditAddressActivity with the addressData of the config held by the
                    // fragment's binding; the result returns to the fragment under request code
                    // 1008.
                    Intent activityIntent = new Intent(viewModel.fragment.getContext(), AddEditAddressActivity.class);
                    CheckoutData currentConfig = viewModel.fragment.getBinding().getConfig();
                    activityIntent.putExtra("addressData", currentConfig.addressData);
                    viewModel.fragment.startActivityForResult(activityIntent, 1008);
                }
                break;
            }
            case 4: {

                boolean hasViewModel = (viewModel != null);
                if (hasViewModel) {
                    // Number 4 comes from mLine7.
                    viewModel.onContinueClick();
                }
                break;
            }
        }
    }
}
