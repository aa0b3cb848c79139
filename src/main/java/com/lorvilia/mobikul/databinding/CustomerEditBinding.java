/*
 * Binds a customer edit form to an AccountInfoValidator, a Customer and a logged-in flag, and
 * keeps the views and the validator fields in step in both directions. Each setter stores its
 * value, ORs a bit into mDirtyFlags and requests a rebind. executeBindings then takes a snapshot
 * of those bits, clears them and updates only the views whose inputs changed. In the other
 * direction, inverse listeners attached during the first full bind copy each edit text, switch and
 * spinner value back into the validator. Two click listeners send the date field and the submit
 * button to onClick, which opens a date picker or passes the validator to the Customer.
 */
package com.lorvilia.mobikul.databinding;

import android.app.DatePickerDialog;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hardwood4pro.android.R;
import com.lorvilia.mobikul.generated.callback.ClickListener;
import com.lorvilia.mobikul.models.AccountInfoValidator;
import com.lorvilia.mobikul.presenters.Customer;
import com.lorvilia.mobikul.presenters.Customer.DobListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dirty bits used below: 0x1 is the validator, 0x2 the customer, 0x4 the logged-in flag, 0x8 and
 * 0x10 the validator's emailChanged and passwordChanged properties, and 0x20 a full rebind. Higher
 * bits are set only on the local copy inside executeBindings, where they record which branch was
 * taken.
 */
public final class CustomerEditBinding extends CustomerFormBinding implements ClickListener.ClickHandler {

    /**
     * No included layouts, so mapBindings resolves only views in this layout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array, for views that mapBindings finds by id rather
     * than by binding tag.
     */
    private static final SparseIntArray sViewsWithIds;
    private final RelativeLayout rootLayout;
    private final View.OnClickListener dobClickListener;
    private final View.OnClickListener submitClickListener;
    /**
     * Copies the newsletterSwitch state into emailChanged. The notify with 45 reaches this
     * binding's own registration on the validator, which sets bit 0x8 and rebinds the switch,
     * phoneLayout and lastNameLayout.
     */
    private InverseBindingListener switchEnabledListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            boolean newValue = newsletterSwitch.isChecked();
            AccountInfoValidator address = CustomerEditBinding.this.address;
            // With no validator set, the user's change is dropped and nothing is stored.
            if ((address != null ? 1 : 0) != 0) {
                address.emailChanged = newValue;
                address.notifyPropertyChanged(45);
            }
        }
    };
    /**
     * Copies the sendOffersSwitch state into passwordChanged. The notify with 37 sets bit 0x10,
     * which rebinds firstNameLayout, stateLayout and lastNameLayout.
     */
    private InverseBindingListener switchVerifiedListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            boolean newValue = sendOffersSwitch.isChecked();
            AccountInfoValidator address = CustomerEditBinding.this.address;
            if ((address != null ? 1 : 0) != 0) {
                address.passwordChanged = newValue;
                address.notifyPropertyChanged(37);
            }
        }
    };
    /**
     * Stores the countrySpinner position in genderValue. There is no notify, so a selection
     * doesn't trigger a rebind.
     */
    private InverseBindingListener spinnerSelectionListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            int newValue = countrySpinner.getSelectedItemPosition();
            AccountInfoValidator address = CustomerEditBinding.this.address;
            if ((address != null ? 1 : 0) != 0) {
                address.genderValue = newValue;
            }
        }
    };
    private InverseBindingListener prefixTextListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String newValue = TextViewBindingAdapter.getTextString(prefixEdit);
            AccountInfoValidator address = CustomerEditBinding.this.address;
            if ((address != null ? 1 : 0) != 0) {
                address.setSuffixValue(newValue);
            }
        }
    };
    /**
     * Reads dobEdit into dobValue. Like the other text listeners below, it only assigns the field
     * and doesn't notify, so typing triggers no rebind.
     */
    private InverseBindingListener firstNameTextListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String newValue = TextViewBindingAdapter.getTextString(dobEdit);
            AccountInfoValidator address = CustomerEditBinding.this.address;
            if ((address != null ? 1 : 0) != 0) {
                address.dobValue = newValue;
            }
        }
    };
    private InverseBindingListener lastNameTextListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String newValue = TextViewBindingAdapter.getTextString(firstNameEdit);
            AccountInfoValidator address = CustomerEditBinding.this.address;
            if ((address != null ? 1 : 0) != 0) {
                address.taxValue = newValue;
            }
        }
    };
    private InverseBindingListener dobTextListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String newValue = TextViewBindingAdapter.getTextString(lastNameEdit);
            AccountInfoValidator address = CustomerEditBinding.this.address;
            if ((address != null ? 1 : 0) != 0) {
                address.phoneNumber = newValue;
            }
        }
    };
    private InverseBindingListener phoneTextListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String newValue = TextViewBindingAdapter.getTextString(suffixEdit);
            AccountInfoValidator address = CustomerEditBinding.this.address;
            if ((address != null ? 1 : 0) != 0) {
                address.email = newValue;
            }
        }
    };
    private InverseBindingListener emailTextListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String newValue = TextViewBindingAdapter.getTextString(emailEdit);
            AccountInfoValidator address = CustomerEditBinding.this.address;
            if ((address != null ? 1 : 0) != 0) {
                address.currentPassword = newValue;
            }
        }
    };
    private InverseBindingListener suffixTextListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String newValue = TextViewBindingAdapter.getTextString(phoneEdit);
            AccountInfoValidator address = CustomerEditBinding.this.address;
            if ((address != null ? 1 : 0) != 0) {
                address.newPassword = newValue;
            }
        }
    };
    private InverseBindingListener genderTextListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String newValue = TextViewBindingAdapter.getTextString(genderEdit);
            AccountInfoValidator address = CustomerEditBinding.this.address;
            if ((address != null ? 1 : 0) != 0) {
                address.confirmNewPassword = newValue;
            }
        }
    };
    private InverseBindingListener newPasswordTextListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String newValue = TextViewBindingAdapter.getTextString(newPasswordEdit);
            AccountInfoValidator address = CustomerEditBinding.this.address;
            if ((address != null ? 1 : 0) != 0) {
                address.setPrefixValue(newValue);
            }
        }
    };
    private InverseBindingListener confirmPasswordTextListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String newValue = TextViewBindingAdapter.getTextString(confirmPasswordEdit);
            AccountInfoValidator address = CustomerEditBinding.this.address;
            if ((address != null ? 1 : 0) != 0) {
                address.firstName = newValue;
            }
        }
    };
    private InverseBindingListener oldPasswordTextListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String newValue = TextViewBindingAdapter.getTextString(oldPasswordEdit);
            AccountInfoValidator address = CustomerEditBinding.this.address;
            if ((address != null ? 1 : 0) != 0) {
                address.middleName = newValue;
            }
        }
    };
    private InverseBindingListener addressTextListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String newValue = TextViewBindingAdapter.getTextString(addressEdit);
            AccountInfoValidator address = CustomerEditBinding.this.address;
            if ((address != null ? 1 : 0) != 0) {
                address.lastName = newValue;
            }
        }
    };
    private final NestedScrollView scrollView;
    private final TextInputEditText prefixEdit;
    private final TextInputEditText dobEdit;
    private final TextInputEditText firstNameEdit;
    private final TextInputEditText lastNameEdit;
    private final TextInputEditText suffixEdit;
    private final TextInputEditText emailEdit;
    private final TextInputEditText phoneEdit;
    private final TextInputEditText genderEdit;
    private final ProgressBar progressBar;
    private final TextInputEditText newPasswordEdit;
    private final TextInputEditText confirmPasswordEdit;
    private final TextInputEditText oldPasswordEdit;
    private final TextInputEditText addressEdit;
    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces this with 0x20.
     * Access is guarded by synchronizing on this binding.
     */
    private long mDirtyFlags = -1L;

    static {
        // The slot numbers must match the casts in the constructor. For example, slot 35 is cast
        // to TextInputLayout and slot 38 to AppCompatTextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.prefix_error, 34);
        sViewsWithIds.put(R.id.first_name, 35);
        sViewsWithIds.put(R.id.last_name, 36);
        sViewsWithIds.put(R.id.suffix_error, 37);
        sViewsWithIds.put(R.id.gender_error, 38);
    }

    /**
     * Takes views from the bindings array by slot index. Slots 0, 1, 5, 6, 8, 9, 13, 15, 17, 19,
     * 24, 27, 29, 31 and 33 are kept here, and the rest go to the superclass.
     */
    private CustomerEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the CustomerFormBinding constructor, because each cast is
        // positional.
        super(bindingComponent, root,
                (Switch) bindings[22],
                (Switch) bindings[25],
                (TextInputLayout) bindings[30],
                (TextInputLayout) bindings[26],
                (TextInputLayout) bindings[14],
                (TextInputLayout) bindings[23],
                (TextInputLayout) bindings[35],
                (AppCompatTextView) bindings[20],
                (AppCompatTextView) bindings[38],
                (AppCompatSpinner) bindings[21],
                (TextInputLayout) bindings[36],
                (TextInputLayout) bindings[7],
                (TextInputLayout) bindings[18],
                (TextInputLayout) bindings[28],
                (TextInputLayout) bindings[4],
                (AppCompatTextView) bindings[34],
                (AppCompatTextView) bindings[2],
                (AppCompatSpinner) bindings[3],
                (AppCompatButton) bindings[32],
                (TextInputLayout) bindings[12],
                (AppCompatTextView) bindings[37],
                (AppCompatTextView) bindings[10],
                (AppCompatSpinner) bindings[11],
                (TextInputLayout) bindings[16]
        );
        // Clears the binding tags that mapBindings used to locate the views, so the views no
        // longer carry layout markers.
        this.newsletterSwitch.setTag(null);
        this.sendOffersSwitch.setTag(null);
        this.firstNameLayout.setTag(null);
        this.lastNameLayout.setTag(null);
        this.emailLayout.setTag(null);
        this.phoneLayout.setTag(null);
        this.titleText.setTag(null);
        this.countrySpinner.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.scrollView = (NestedScrollView) bindings[1];
        this.scrollView.setTag(null);
        this.prefixEdit = (TextInputEditText) bindings[13];
        this.prefixEdit.setTag(null);
        this.dobEdit = (TextInputEditText) bindings[15];
        this.dobEdit.setTag(null);
        this.firstNameEdit = (TextInputEditText) bindings[17];
        this.firstNameEdit.setTag(null);
        this.lastNameEdit = (TextInputEditText) bindings[19];
        this.lastNameEdit.setTag(null);
        this.suffixEdit = (TextInputEditText) bindings[24];
        this.suffixEdit.setTag(null);
        this.emailEdit = (TextInputEditText) bindings[27];
        this.emailEdit.setTag(null);
        this.phoneEdit = (TextInputEditText) bindings[29];
        this.phoneEdit.setTag(null);
        this.genderEdit = (TextInputEditText) bindings[31];
        this.genderEdit.setTag(null);
        this.progressBar = (ProgressBar) bindings[33];
        this.progressBar.setTag(null);
        this.newPasswordEdit = (TextInputEditText) bindings[5];
        this.newPasswordEdit.setTag(null);
        this.confirmPasswordEdit = (TextInputEditText) bindings[6];
        this.confirmPasswordEdit.setTag(null);
        this.oldPasswordEdit = (TextInputEditText) bindings[8];
        this.oldPasswordEdit.setTag(null);
        this.addressEdit = (TextInputEditText) bindings[9];
        this.addressEdit.setTag(null);
        this.cityLayout.setTag(null);
        this.zipLayout.setTag(null);
        this.stateLayout.setTag(null);
        this.companyLayout.setTag(null);
        this.hintText.setTag(null);
        this.regionSpinner.setTag(null);
        this.submitButton.setTag(null);
        this.faxLayout.setTag(null);
        this.helperText.setTag(null);
        this.typeSpinner.setTag(null);
        this.confirmLayout.setTag(null);
        // Links this binding to the root view so it can be retrieved from that view later.
        setRootTag(root);
        // The numbers 1 and 2 come back as sourceId in onClick and select the date-picker branch
        // or the submit branch.
        this.dobClickListener = new ClickListener(this, 1);
        this.submitClickListener = new ClickListener(this, 2);
        // Forces the first executeBindings to run every block, including the 0x20-only block that
        // attaches all listeners.
        invalidateAll();
    }

    public CustomerEditBinding(DataBindingComponent bindingComponent, View root) {
        // 39 is the size of the bindings array, which holds slots 0 to 38.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. Every mask that executeBindings tests (0x21, 0x24,
            // 0x29, 0x31, 0x39) contains 0x20, so this one bit rebinds everything.
            this.mDirtyFlags = 0x20L;
        }
        // Schedules executeBindings to run later. Views are not touched here.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Reports true while any bit is set, including bit 0x2, which no executeBindings mask
            // tests.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void setCustomer(Customer customer) {
        // The customer is read only in onClick. Bit 0x2 matches no mask in executeBindings, so it
        // only marks the binding pending until the next pass clears it.
        this.customer = customer;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final void setLoggedIn(Boolean LoggedIn) {
        // Drives progressBar visibility through bit 0x4, which executeBindings tests with mask
        // 0x24.
        this.loggedIn = LoggedIn;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public final void setAddress(AccountInfoValidator Address) {
        // Moves the observation from the previous validator to this one. Property changes on the
        // new validator then arrive at onFieldChange with localFieldId 0. Setting bit 0x1 rebinds
        // every validator-driven view.
        updateRegistration(0, Address);
        this.address = Address;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0, the validator, is registered, so every other id returns false and
        // triggers no rebind.
        switch (localFieldId) {
            case 0:
                return updateFieldFlags(fieldId);
        }
        return false;
    }

    // 0 marks the whole validator as changed, 45 its emailChanged and 37 its passwordChanged property
    private boolean updateFieldFlags(int fieldId) {
        // A true result makes the data binding base class request a rebind. An unknown fieldId
        // returns false and is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 45) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 37) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The snapshot and the reset happen under one lock. A setter that runs during this
            // pass then sets bits for the next pass instead of having them wiped.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Boolean loggedInValue = this.loggedIn;
        AccountInfoValidator Address = this.address;
        // Mask 0x24 is a logged-in change or a full rebind.
        long dirtyFlags25 = dirtyFlags & 0x24L;
        int loggedInVISIBLEGONE;
        if (dirtyFlags25 != 0) {
            // safeUnbox turns a null Boolean into false, so a null loggedIn hides the progressBar.
            boolean boolLoggedInValue = ViewDataBinding.safeUnbox(loggedInValue);
            if (dirtyFlags25 != 0) {
                if (boolLoggedInValue) {
                    // These marker bits exist only on the local copy. No later test in this method
                    // reads them.
                    dirtyFlags |= 0x2000000000L;
                } else {
                    dirtyFlags |= 0x1000000000L;
                }
            }
            loggedInVISIBLEGONE = boolLoggedInValue ? View.VISIBLE : View.GONE;
        } else {
            loggedInVISIBLEGONE = 0;
        }
        boolean emailOrPasswordChanged = true;
        String addressValidatorTaxValue = null;
        String addressValidatorPrefixValue = null;
        String addressValidatorConfirmNewPassword = null;
        String addressValidatorNewPassword = null;
        String addressValidatorCurrentPassword = null;
        String addressValidatorEmail = null;
        String addressValidatorSuffixValue = null;
        String addressValidatorMiddleName = null;
        String addressValidatorFirstName = null;
        String addressValidatorLastName = null;
        String addressValidatorDobValue = null;
        String addressValidatorMobile = null;
        int addressValidatorGenderValue = 0;
        boolean addressValidatorPrefixVisible = false;
        boolean addressValidatorSuffixVisible = false;
        boolean addressValidatorEmailChanged = false;
        boolean addressValidatorPasswordChanged = false;
        int taxVisibility = 0;
        int middleNameVisibility = 0;
        int genderVisibility = 0;
        int dobVisibility = 0;
        int mobileVisibility = 0;
        int scrollVisibility = 0;
        int emailVisibility = 0;
        int passwordVisibility = 0;
        // Mask 0x39 covers a validator change, either switch property or a full rebind. Every
        // validator-derived value stays at its default when none of these is dirty.
        if ((dirtyFlags & 0x39L) != 0) {
            long dirtyFlags33 = dirtyFlags & 0x21L;
            // Mask 0x21 is a new validator or a full rebind. Only then are the text values and the
            // visible flags read.
            if (dirtyFlags33 != 0) {
                boolean addressValidatorTaxVisible = false;
                boolean addressValidatorMiddleNameVisible = false;
                boolean addressValidatorGenderVisible = false;
                boolean addressValidatorDobVisible = false;
                boolean addressValidatorMobileVisible = false;
                if (Address != null) {
                    addressValidatorTaxVisible = Address.taxVisible;
                    addressValidatorTaxValue = Address.taxValue;
                    addressValidatorPrefixValue = Address.getPrefixValue();
                    addressValidatorPrefixVisible = Address.prefixVisible;
                    addressValidatorConfirmNewPassword = Address.confirmNewPassword;
                    addressValidatorMiddleNameVisible = Address.middlenameVisible;
                    addressValidatorNewPassword = Address.newPassword;
                    addressValidatorCurrentPassword = Address.currentPassword;
                    addressValidatorGenderVisible = Address.genderVisible;
                    addressValidatorLastName = Address.lastName;
                    addressValidatorSuffixValue = Address.getSuffixValue();
                    addressValidatorMiddleName = Address.middleName;
                    addressValidatorSuffixVisible = Address.suffixVisible;
                    addressValidatorDobVisible = Address.dobVisible;
                    addressValidatorMobileVisible = Address.mobileVisible;
                    addressValidatorFirstName = Address.firstName;
                    addressValidatorDobValue = Address.dobValue;
                    addressValidatorMobile = Address.phoneNumber;
                    addressValidatorGenderValue = Address.genderValue;
                    addressValidatorEmail = Address.email;
                }

                if (dirtyFlags33 != 0) {
                    if (addressValidatorTaxVisible) {
                        dirtyFlags |= 0x80000000000L;
                    } else {
                        dirtyFlags |= 0x40000000000L;
                    }
                }
                if ((dirtyFlags & 0x21L) != 0) {
                    if (addressValidatorPrefixVisible) {
                        dirtyFlags = dirtyFlags | 0x2000L | 0x8000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x1000L | 0x4000L;
                    }
                }
                if ((dirtyFlags & 0x21L) != 0) {
                    if (addressValidatorMiddleNameVisible) {
                        dirtyFlags |= 0x200000000L;
                    } else {
                        dirtyFlags |= 0x100000000L;
                    }
                }
                if ((dirtyFlags & 0x21L) != 0) {
                    if (addressValidatorGenderVisible) {
                        dirtyFlags |= 0x800000L;
                    } else {
                        dirtyFlags |= 0x400000L;
                    }
                }
                if ((dirtyFlags & 0x21L) != 0) {
                    if (addressValidatorSuffixVisible) {
                        dirtyFlags = dirtyFlags | 0x200L | 0x80000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x100L | 0x40000000L;
                    }
                }
                if ((dirtyFlags & 0x21L) != 0) {
                    if (addressValidatorDobVisible) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }
                if ((dirtyFlags & 0x21L) != 0) {
                    if (addressValidatorMobileVisible) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }
                boolean addressIsNull = Address == null;
                if ((dirtyFlags & 0x21L) != 0) {
                    if (addressIsNull) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                taxVisibility = (addressValidatorTaxVisible ? View.VISIBLE : View.GONE);
                middleNameVisibility = (addressValidatorMiddleNameVisible ? View.VISIBLE : View.GONE);
                genderVisibility = (addressValidatorGenderVisible ? View.VISIBLE : View.GONE);
                dobVisibility = (addressValidatorDobVisible ? View.VISIBLE : View.GONE);
                mobileVisibility = (addressValidatorMobileVisible ? View.VISIBLE : View.GONE);
                // The whole form scrolls out of view when there is no validator, and shows
                // otherwise.
                scrollVisibility = (addressIsNull ? View.GONE : View.VISIBLE);
            }
            // Mask 0x29 is a new validator, an emailChanged change or a full rebind.
            long dirtyFlags41 = dirtyFlags & 0x29L;
            if (dirtyFlags41 != 0) {
                if (Address != null) {
                    addressValidatorEmailChanged = Address.emailChanged;
                }
                if (dirtyFlags41 != 0) {
                    if (addressValidatorEmailChanged) {
                        dirtyFlags |= 0x8000000L;
                    } else {
                        dirtyFlags |= 0x4000000L;
                    }
                }
                emailVisibility = (addressValidatorEmailChanged ? View.VISIBLE : View.GONE);
            }
            if (Address != null) {
                addressValidatorPasswordChanged = Address.passwordChanged;
            }

            if ((dirtyFlags & 0x31L) != 0) {
                if (addressValidatorPasswordChanged) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
            if ((dirtyFlags & 0x39L) != 0) {
                if (addressValidatorPasswordChanged) {
                    dirtyFlags |= 0x20000000000L;
                } else {
                    dirtyFlags |= 0x10000000000L;
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {
                passwordVisibility = (addressValidatorPasswordChanged ? View.VISIBLE : View.GONE);
            }
        }
        boolean addressValidatorHasSuffixOptions = false;
        boolean suffixTextVisible = false;
        if ((dirtyFlags & 0x80000200L) != 0) {
            if (Address != null) {
                addressValidatorHasSuffixOptions = Address.suffixHasOptions;
            }

            suffixTextVisible = (dirtyFlags & 0x200L) != 0 && !addressValidatorHasSuffixOptions;
        }
        boolean addressValidatorHasPrefixOptions = false;
        boolean prefixTextVisible = false;
        // Example: prefixVisible true sets 0x2000, so this test passes. If prefixHasOptions is
        // false, prefixTextVisible becomes true and companyLayout is shown while hintText and
        // regionSpinner are hidden.
        if ((dirtyFlags & 0xa000L) != 0) {
            if (Address != null) {
                addressValidatorHasPrefixOptions = Address.prefixHasOptions;
            }

            prefixTextVisible = (dirtyFlags & 0x2000L) != 0 && !addressValidatorHasPrefixOptions;
        }
        if ((dirtyFlags & 0x10000000000L) != 0) {
            if (Address != null) {
                addressValidatorEmailChanged = Address.emailChanged;
            }

            if ((dirtyFlags & 0x29L) != 0) {
                if (addressValidatorEmailChanged) {
                    dirtyFlags |= 0x8000000L;
                } else {
                    dirtyFlags |= 0x4000000L;
                }
            }
        }

        long dirtyFlagsAndAddress = dirtyFlags & 0x21L;
        int suffixTextVisibility = 0;
        int suffixOptionsVisibility = 0;
        int prefixOptionsVisibility = 0;
        int prefixTextVisibility = 0;
        // A hidden prefix or suffix forces both its text and its options views to GONE, whatever
        // hasOptions says.
        if (dirtyFlagsAndAddress != 0) {
            if (!addressValidatorSuffixVisible) {
                suffixTextVisible = false;
            }
            if (!addressValidatorPrefixVisible) {
                prefixTextVisible = false;
            }
            if (!addressValidatorPrefixVisible) {
                addressValidatorHasPrefixOptions = false;
            }
            if (!addressValidatorSuffixVisible) {
                addressValidatorHasSuffixOptions = false;
            }

            if (dirtyFlagsAndAddress != 0) {
                if (suffixTextVisible) {
                    dirtyFlags |= 0x2000000L;
                } else {
                    dirtyFlags |= 0x1000000L;
                }
            }
            if ((dirtyFlags & 0x21L) != 0) {
                if (prefixTextVisible) {
                    dirtyFlags |= 0x8000000000L;
                } else {
                    dirtyFlags |= 0x4000000000L;
                }
            }
            if ((dirtyFlags & 0x21L) != 0) {
                if (addressValidatorHasPrefixOptions) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x21L) != 0) {
                if (addressValidatorHasSuffixOptions) {
                    dirtyFlags |= 0x800000000L;
                } else {
                    dirtyFlags |= 0x400000000L;
                }
            }

            // Example: suffixVisible true and suffixHasOptions true gives faxLayout GONE, while
            // helperText and typeSpinner are VISIBLE.
            suffixTextVisibility = (suffixTextVisible ? View.VISIBLE : View.GONE);
            suffixOptionsVisibility = (addressValidatorHasSuffixOptions ? View.VISIBLE : View.GONE);
            prefixOptionsVisibility = (addressValidatorHasPrefixOptions ? View.VISIBLE : View.GONE);
            prefixTextVisibility = (prefixTextVisible ? View.VISIBLE : View.GONE);
        }
        long dirtyFlags57 = dirtyFlags & 0x39L;
        int emailOrPasswordVisibility = 0;
        // emailOrPasswordChanged starts true and is replaced by emailChanged only when
        // passwordChanged is false. Example: password false and email true gives VISIBLE, and both
        // false gives GONE.
        if (dirtyFlags57 != 0) {
            // the current password is needed when either the email or the password changes
            if (!addressValidatorPasswordChanged) {
                emailOrPasswordChanged = addressValidatorEmailChanged;
            }
            if (dirtyFlags57 != 0) {
                if (emailOrPasswordChanged) {
                    dirtyFlags |= 0x20000000L;
                } else {
                    dirtyFlags |= 0x10000000L;
                }
            }
            emailOrPasswordVisibility = (emailOrPasswordChanged ? View.VISIBLE : View.GONE);
        }

        if ((dirtyFlags & 0x29L) != 0) {
            // The data binding adapter changes the checked state only when it differs, so this
            // doesn't loop back through switchEnabledListener.
            CompoundButtonBindingAdapter.setChecked(this.newsletterSwitch, addressValidatorEmailChanged);

            this.phoneLayout.setVisibility(emailVisibility);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Listeners are attached only on a full rebind, so each view gets them from the
            // constructor's invalidateAll. The null argument means there is no separate
            // OnCheckedChangeListener, only the inverse listener.
            CompoundButtonBindingAdapter.setListeners(this.newsletterSwitch, null, switchEnabledListener);
            CompoundButtonBindingAdapter.setListeners(this.sendOffersSwitch, null, switchVerifiedListener);
            InverseBindingListener spinnerListener = spinnerSelectionListener;
            if (spinnerListener == null) {
                this.countrySpinner.setOnItemSelectedListener(null);
            } else {
                this.countrySpinner.setOnItemSelectedListener(
                        new AdapterViewBindingAdapter.OnItemSelectedComponentListener(spinnerListener));
            }
            TextViewBindingAdapter.setTextWatcher(this.prefixEdit, null, null, null, prefixTextListener);
            // A tap on dobEdit goes to onClick with source id 1, which opens the date picker. The
            // text watcher still copies any typed text into dobValue.
            this.dobEdit.setOnClickListener(dobClickListener);
            TextViewBindingAdapter.setTextWatcher(this.dobEdit, null, null, null, firstNameTextListener);
            TextViewBindingAdapter.setTextWatcher(this.firstNameEdit, null, null, null, lastNameTextListener);
            TextViewBindingAdapter.setTextWatcher(this.lastNameEdit, null, null, null, dobTextListener);
            TextViewBindingAdapter.setTextWatcher(this.suffixEdit, null, null, null, phoneTextListener);
            TextViewBindingAdapter.setTextWatcher(this.emailEdit, null, null, null, emailTextListener);
            TextViewBindingAdapter.setTextWatcher(this.phoneEdit, null, null, null, suffixTextListener);
            TextViewBindingAdapter.setTextWatcher(this.genderEdit, null, null, null, genderTextListener);
            TextViewBindingAdapter.setTextWatcher(this.newPasswordEdit, null, null, null, newPasswordTextListener);
            TextViewBindingAdapter.setTextWatcher(this.confirmPasswordEdit, null, null, null, confirmPasswordTextListener);
            TextViewBindingAdapter.setTextWatcher(this.oldPasswordEdit, null, null, null, oldPasswordTextListener);
            TextViewBindingAdapter.setTextWatcher(this.addressEdit, null, null, null, addressTextListener);
            this.submitButton.setOnClickListener(submitClickListener);
        }
        // Mask 0x31 is a new validator, a passwordChanged change or a full rebind. The switch and
        // both layouts follow passwordChanged.
        if ((dirtyFlags & 0x31L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.sendOffersSwitch, addressValidatorPasswordChanged);
            this.firstNameLayout.setVisibility(passwordVisibility);
            this.stateLayout.setVisibility(passwordVisibility);
        }
        // lastNameLayout follows the combined email-or-password result, so it depends on both
        // switch bits.
        if ((dirtyFlags & 0x39L) != 0) {
            this.lastNameLayout.setVisibility(emailOrPasswordVisibility);
        }
        // Mask 0x21 is a new validator or a full rebind. Text and visibility are pushed only then,
        // not on switch-only changes.
        if ((dirtyFlags & 0x21L) != 0) {
            this.emailLayout.setVisibility(dobVisibility);
            this.titleText.setVisibility(genderVisibility);

            // The selection is changed only when it differs, so the spinner doesn't fire a
            // needless selection event back into genderValue.
            if (this.countrySpinner.getSelectedItemPosition() != addressValidatorGenderValue) {
                this.countrySpinner.setSelection(addressValidatorGenderValue);
            }
            this.countrySpinner.setVisibility(genderVisibility);

            this.scrollView.setVisibility(scrollVisibility);
            // Each edit text shows the same validator field its inverse listener writes. For
            // example, prefixEdit shows the suffix value, and emailEdit shows currentPassword.
            TextViewBindingAdapter.setText(this.prefixEdit, addressValidatorSuffixValue);
            TextViewBindingAdapter.setText(this.dobEdit, addressValidatorDobValue);
            TextViewBindingAdapter.setText(this.firstNameEdit, addressValidatorTaxValue);
            TextViewBindingAdapter.setText(this.lastNameEdit, addressValidatorMobile);
            TextViewBindingAdapter.setText(this.suffixEdit, addressValidatorEmail);
            TextViewBindingAdapter.setText(this.emailEdit, addressValidatorCurrentPassword);
            TextViewBindingAdapter.setText(this.phoneEdit, addressValidatorNewPassword);
            TextViewBindingAdapter.setText(this.genderEdit, addressValidatorConfirmNewPassword);
            TextViewBindingAdapter.setText(this.newPasswordEdit, addressValidatorPrefixValue);
            TextViewBindingAdapter.setText(this.confirmPasswordEdit, addressValidatorFirstName);
            TextViewBindingAdapter.setText(this.oldPasswordEdit, addressValidatorMiddleName);
            TextViewBindingAdapter.setText(this.addressEdit, addressValidatorLastName);

            // Example: middlenameVisible false hides cityLayout, and taxVisible true shows
            // confirmLayout.
            this.cityLayout.setVisibility(middleNameVisibility);
            this.zipLayout.setVisibility(mobileVisibility);
            this.companyLayout.setVisibility(prefixTextVisibility);
            this.hintText.setVisibility(prefixOptionsVisibility);
            this.regionSpinner.setVisibility(prefixOptionsVisibility);
            this.faxLayout.setVisibility(suffixTextVisibility);
            this.helperText.setVisibility(suffixOptionsVisibility);
            this.typeSpinner.setVisibility(suffixOptionsVisibility);
            this.confirmLayout.setVisibility(taxVisibility);

        }
        // Mask 0x24 limits the progressBar update to logged-in changes and full rebinds.
        if ((dirtyFlags & 0x24L) != 0) {
            this.progressBar.setVisibility(loggedInVISIBLEGONE);
        }
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // Source 1 comes from dobClickListener and source 2 from submitClickListener, both created
        // in the constructor.
        boolean customerAndValidatorSet = false;
        switch (sourceId){
            case 1:
                // opens a date picker for the date of birth
                Customer customer = this.customer;
                AccountInfoValidator addressValidator = this.address;
                // The date picker opens only when both the customer and the validator are set.
                // Otherwise the click does nothing.
                customerAndValidatorSet = (customer != null ? 1 : 0) != 0 &&
                        (addressValidator != null ? 1 : 0) != 0;
                if (customerAndValidatorSet) {
                    String dobValue = addressValidator.dobValue;
                    String dobFormat = addressValidator.dateFormat;
                    // The picker starts at today's date when dobValue is blank. Calendar.MONTH is
                    // zero-based, and DatePickerDialog also expects a zero-based month, so the
                    // value is passed unchanged.
                    Calendar dobCalendar = Calendar.getInstance();
                    int year = dobCalendar.get(Calendar.YEAR);
                    int month = dobCalendar.get(Calendar.MONTH);
                    int day = dobCalendar.get(Calendar.DAY_OF_MONTH);
                    if (!kotlin.text.StringsKt.isBlank(dobValue)) {
                        Date date;
                        try {
                            // Locale.US keeps parsing independent of the device locale. A
                            // dobValue that does not match dobFormat leaves the picker at
                            // today's date.
                            date = new SimpleDateFormat(dobFormat, Locale.US).parse(dobValue);
                        } catch (ParseException exception) {
                            date = dobCalendar.getTime();
                        }
                        // Loads the parsed date into the same calendar so the year, month and day
                        // are read back from it.
                        dobCalendar.setTime(date);
                        year = dobCalendar.get(Calendar.YEAR);
                        month = dobCalendar.get(Calendar.MONTH);
                        day = dobCalendar.get(Calendar.DAY_OF_MONTH);
                    }
                    // DobListener receives the same calendar, the date format and the tapped view,
                    // which is the dobEdit that sent the click.
                    DatePickerDialog.OnDateSetListener listener =
                            new DobListener(dobCalendar, dobFormat, view);
                    // The dialog uses the Customer's context and the AlertDialogTheme style.
                    DatePickerDialog datePickerDialog = new DatePickerDialog(customer.context,
                            R.style.AlertDialogTheme, listener, year, month, day);
                    DatePicker datePicker = datePickerDialog.getDatePicker();
                    // the date of birth can't lie in the future
                    datePicker.setMaxDate(System.currentTimeMillis() - 1000L);
                    datePickerDialog.show();
                    return;
                }
                break;
            case 2:
                // The submit button needs only the customer.
                Customer customerHandler = this.customer;
                AccountInfoValidator validator = this.address;
                boolean hasCustomer = (customerHandler != null ? 1 : 0) != 0;
                if (hasCustomer) {
                    // The validator is passed as it stands, including when no validator has been
                    // set.
                    customerHandler.onSaveClick(validator);
                }
                break;
        }
    }
}
