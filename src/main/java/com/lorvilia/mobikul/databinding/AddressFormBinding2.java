/*
 * Declares the abstract binding for an address entry form. It holds public final references to the
 * form's text layouts, inputs, spinners, labels and buttons, plus the loading flag, error flag,
 * form model and handler bound to the layout. A concrete subclass passes every view into the
 * protected constructor, which stores each one once, and implements the four abstract setters that
 * push new values into the views. Callers reach the views through the fields directly and read the
 * model and handler back through the final getters.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class AddressFormBinding2 extends ViewDataBinding {
    /**
     * Each view field is final and assigned only in the constructor, so it refers to the same view
     * instance for the life of the binding.
     */
    public final TextInputLayout cityLayout;
    public final TextInputLayout companyLayout;
    public final NestedScrollView contentLayout;
    public final AppCompatTextView countryHint;
    public final AppCompatSpinner countrySpinner;
    public final FloatingActionButton floatingActionButton;
    public final LinearLayout defaultBillingLayout;
    public final LinearLayout defaultShippingLayout;
    public final TextInputLayout emailLayout;
    public final TextInputEditText emailInput;
    public final TextInputLayout faxLayout;
    public final TextInputLayout firstNameLayout;
    public final TextInputLayout lastNameLayout;
    public final TextInputLayout middleNameLayout;
    public final TextInputLayout prefixLayout;
    public final AppCompatTextView prefixError;
    public final AppCompatTextView prefixLabel;
    public final AppCompatSpinner prefixSpinner;
    public final AppCompatButton saveButton;
    public final LinearLayout saveAddressLayout;
    public final TextInputLayout regionLayout;
    public final AppCompatTextView stateError;
    public final AppCompatTextView regionLabel;
    public final AppCompatSpinner regionSpinner;
    public final AppCompatTextView streetAddressLabel;
    public final TextInputLayout street1Layout;
    public final TextInputEditText street1Input;
    public final TextInputLayout street2Layout;
    public final TextInputEditText street2Input;
    public final TextInputLayout street3Layout;
    public final TextInputEditText street3Input;
    public final TextInputLayout street4Layout;
    public final TextInputEditText street4Input;
    public final TextInputLayout suffixLayout;
    public final AppCompatTextView suffixError;
    public final AppCompatTextView suffixLabel;
    public final AppCompatSpinner suffixSpinner;
    public final TextInputLayout telephoneLayout;
    public final TextInputLayout zipLayout;
    /**
     * The two Boolean flags are protected and may be null; this base class never reads them, so
     * the subclass setter decides what null means.
     */
    protected Boolean loading;
    public abstract void setLoading(Boolean loading);
    protected Boolean hasError;
    public abstract void setHasError(Boolean hasError);
    /**
     * The model and handler getters return the stored field as is, which is null until the field
     * has been assigned.
     */
    protected com.lorvilia.mobikul.models.AddressFormModel addressModel;
    public final com.lorvilia.mobikul.models.AddressFormModel getAddressModel() { return addressModel; }
    public abstract void setAddressModel(com.lorvilia.mobikul.models.AddressFormModel addressModel);
    protected com.lorvilia.mobikul.presenters.AddressFormHandler addressHandler;
    public final com.lorvilia.mobikul.presenters.AddressFormHandler getAddressHandler() { return addressHandler; }
    public abstract void setAddressHandler(com.lorvilia.mobikul.presenters.AddressFormHandler addressHandler);

    /**
     * Views are stored by position, not by parameter name: the nth view argument lands in the nth
     * field declared above, so callers must pass views in field order.
     */
    protected AddressFormBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root_, TextInputLayout companyLayout, TextInputLayout cityLayout, NestedScrollView scrollView, AppCompatTextView titleText, AppCompatSpinner countrySpinner, FloatingActionButton saveButton, LinearLayout contentLayout, LinearLayout footerLayout, TextInputLayout phoneLayout, TextInputEditText phoneInput, TextInputLayout emailLayout, TextInputLayout zipLayout, TextInputLayout stateLayout, TextInputLayout nameLayout, TextInputLayout lastNameLayout, AppCompatTextView firstHint, AppCompatTextView lastHint, AppCompatSpinner regionSpinner, AppCompatButton submitButton, LinearLayout buttonLayout, TextInputLayout streetLayout, AppCompatTextView streetHint, AppCompatTextView cityHint, AppCompatSpinner typeSpinner, AppCompatTextView typeHint, TextInputLayout street1Layout, TextInputEditText street1Input, TextInputLayout street2Layout, TextInputEditText street2Input, TextInputLayout street3Layout, TextInputEditText street3Input, TextInputLayout street4Layout, TextInputEditText street4Input, TextInputLayout street5Layout, AppCompatTextView street5Hint, AppCompatTextView countryHint, AppCompatSpinner stateSpinner, TextInputLayout postcodeLayout, TextInputLayout vatLayout) {
        // The last argument reserves two observable slots for local field ids in ViewDataBinding,
        // so a subclass that registers observables uses ids 0 and 1.
        super(bindingComponent, root_, 2);
        // For example, the field cityLayout receives the first view argument, which the signature
        // calls companyLayout, and companyLayout receives the second. Renaming parameters changes
        // nothing, but reordering arguments swaps which view each field holds.
        this.cityLayout = companyLayout;
        this.companyLayout = cityLayout;
        this.contentLayout = scrollView;
        this.countryHint = titleText;
        this.countrySpinner = countrySpinner;
        this.floatingActionButton = saveButton;
        this.defaultBillingLayout = contentLayout;
        this.defaultShippingLayout = footerLayout;
        this.emailLayout = phoneLayout;
        this.emailInput = phoneInput;
        this.faxLayout = emailLayout;
        this.firstNameLayout = zipLayout;
        this.lastNameLayout = stateLayout;
        this.middleNameLayout = nameLayout;
        this.prefixLayout = lastNameLayout;
        this.prefixError = firstHint;
        this.prefixLabel = lastHint;
        this.prefixSpinner = regionSpinner;
        // saveButton holds the AppCompatButton argument named submitButton, while the
        // FloatingActionButton argument named saveButton goes to floatingActionButton.
        this.saveButton = submitButton;
        this.saveAddressLayout = buttonLayout;
        this.regionLayout = streetLayout;
        this.stateError = streetHint;
        this.regionLabel = cityHint;
        this.regionSpinner = typeSpinner;
        this.streetAddressLabel = typeHint;
        this.street1Layout = street1Layout;
        this.street1Input = street1Input;
        this.street2Layout = street2Layout;
        this.street2Input = street2Input;
        this.street3Layout = street3Layout;
        this.street3Input = street3Input;
        this.street4Layout = street4Layout;
        this.street4Input = street4Input;
        // The suffix group takes its layout, error, label and spinner from the arguments named
        // street5Layout, street5Hint, countryHint and stateSpinner, in that order.
        this.suffixLayout = street5Layout;
        this.suffixError = street5Hint;
        this.suffixLabel = countryHint;
        this.suffixSpinner = stateSpinner;
        this.telephoneLayout = postcodeLayout;
        this.zipLayout = vatLayout;
    }
}
