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

/**
 * Abstract base that holds the address form's views and bound variables. A concrete subclass
 * supplies the setters and the update logic. Every view field is final and is assigned once, in
 * the constructor.
 */
public abstract class AddressFormBinding2 extends ViewDataBinding {
    public final TextInputLayout companyLayout;
    public final TextInputLayout cityLayout;
    public final NestedScrollView scrollView;
    public final AppCompatTextView titleText;
    public final AppCompatSpinner countrySpinner;
    public final FloatingActionButton floatingActionButton;
    public final LinearLayout contentLayout;
    public final LinearLayout defaultShippingLayout;
    public final TextInputLayout faxLayout;
    public final TextInputEditText emailInput;
    public final TextInputLayout emailLayout;
    public final TextInputLayout firstNameLayout;
    public final TextInputLayout middleNameLayout;
    public final TextInputLayout prefixLayout;
    public final TextInputLayout lastNameLayout;
    public final AppCompatTextView firstHint;
    public final AppCompatTextView prefixLabel;
    public final AppCompatSpinner regionSpinner;
    public final AppCompatButton saveButton;
    public final LinearLayout saveAddressLayout;
    public final TextInputLayout regionLayout;
    public final AppCompatTextView streetAddressLabel;
    public final AppCompatTextView regionLabel;
    public final AppCompatSpinner prefixSpinner;
    public final AppCompatTextView suffixLabel;
    public final TextInputLayout street1Layout;
    public final TextInputEditText street1Input;
    public final TextInputLayout street2Layout;
    public final TextInputEditText street2Input;
    public final TextInputLayout street3Layout;
    public final TextInputEditText street3Input;
    public final TextInputLayout street4Layout;
    public final TextInputEditText street4Input;
    public final TextInputLayout suffixLayout;
    public final AppCompatTextView street5Hint;
    public final AppCompatTextView countryHint;
    public final AppCompatSpinner suffixSpinner;
    public final TextInputLayout telephoneLayout;
    public final TextInputLayout defaultBillingLayout;
    /**
     * The Boolean variables are boxed, so each can hold null as well as true or false. Their
     * setters take the boxed type.
     */
    protected Boolean loading;
    public abstract void setLoading(Boolean loading);
    protected Boolean hasError;
    public abstract void setHasError(Boolean hasError);
    protected com.lorvilia.mobikul.models.AddressFormModel addressModel;
    public final com.lorvilia.mobikul.models.AddressFormModel getAddressModel() { return addressModel; }
    public abstract void setAddressModel(com.lorvilia.mobikul.models.AddressFormModel addressModel);
    protected com.lorvilia.mobikul.presenters.AddressFormHandler addressHandler;
    public final com.lorvilia.mobikul.presenters.AddressFormHandler getAddressHandler() { return addressHandler; }
    public abstract void setAddressHandler(com.lorvilia.mobikul.presenters.AddressFormHandler addressHandler);

    /**
     * Views arrive in the same order as the fields are declared. A subclass passes them by
     * position, and many share a type, so a swap would still compile but bind the wrong view.
     */
    protected AddressFormBinding2(androidx.databinding.e bindingComponent, View root_, TextInputLayout companyLayout, TextInputLayout cityLayout, NestedScrollView scrollView, AppCompatTextView titleText, AppCompatSpinner countrySpinner, FloatingActionButton floatingActionButton, LinearLayout contentLayout, LinearLayout defaultShippingLayout, TextInputLayout faxLayout, TextInputEditText emailInput, TextInputLayout emailLayout, TextInputLayout firstNameLayout, TextInputLayout middleNameLayout, TextInputLayout prefixLayout, TextInputLayout lastNameLayout, AppCompatTextView firstHint, AppCompatTextView prefixLabel, AppCompatSpinner regionSpinner, AppCompatButton saveButton, LinearLayout saveAddressLayout, TextInputLayout regionLayout, AppCompatTextView streetAddressLabel, AppCompatTextView regionLabel, AppCompatSpinner prefixSpinner, AppCompatTextView suffixLabel, TextInputLayout street1Layout, TextInputEditText street1Input, TextInputLayout street2Layout, TextInputEditText street2Input, TextInputLayout street3Layout, TextInputEditText street3Input, TextInputLayout street4Layout, TextInputEditText street4Input, TextInputLayout suffixLayout, AppCompatTextView street5Hint, AppCompatTextView countryHint, AppCompatSpinner suffixSpinner, TextInputLayout telephoneLayout, TextInputLayout defaultBillingLayout) {
        // The 2 passed to ViewDataBinding must agree with the local field ids the subclass handles
        // in its change callback.
        super(bindingComponent, root_, 2);
        this.companyLayout = companyLayout;
        this.cityLayout = cityLayout;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.countrySpinner = countrySpinner;
        this.floatingActionButton = floatingActionButton;
        this.contentLayout = contentLayout;
        this.defaultShippingLayout = defaultShippingLayout;
        this.faxLayout = faxLayout;
        this.emailInput = emailInput;
        this.emailLayout = emailLayout;
        this.firstNameLayout = firstNameLayout;
        this.middleNameLayout = middleNameLayout;
        this.prefixLayout = prefixLayout;
        this.lastNameLayout = lastNameLayout;
        this.firstHint = firstHint;
        this.prefixLabel = prefixLabel;
        this.regionSpinner = regionSpinner;
        this.saveButton = saveButton;
        this.saveAddressLayout = saveAddressLayout;
        this.regionLayout = regionLayout;
        this.streetAddressLabel = streetAddressLabel;
        this.regionLabel = regionLabel;
        this.prefixSpinner = prefixSpinner;
        this.suffixLabel = suffixLabel;
        this.street1Layout = street1Layout;
        this.street1Input = street1Input;
        this.street2Layout = street2Layout;
        this.street2Input = street2Input;
        this.street3Layout = street3Layout;
        this.street3Input = street3Input;
        this.street4Layout = street4Layout;
        this.street4Input = street4Input;
        this.suffixLayout = suffixLayout;
        this.street5Hint = street5Hint;
        this.countryHint = countryHint;
        this.suffixSpinner = suffixSpinner;
        this.telephoneLayout = telephoneLayout;
        this.defaultBillingLayout = defaultBillingLayout;
    }
}
