/*
 * Declares the abstract binding for an address form. It holds final references to the form's
 * text-input layouts, spinners, labels, icon and containers, plus three bound variables: a
 * handler, a RegistrationForm model and a hasItems flag. A concrete subclass receives every view
 * through the protected constructor and implements the three setters, which put the values in the
 * protected fields that its binding pass reads. Only the model is exposed through a public getter.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.lorvilia.mobikul.models.RegistrationForm;
import com.lorvilia.mobikul.presenters.AddressHandler2;

public abstract class AddressFormBinding4 extends ViewDataBinding {
  public final TextInputLayout firstNameLayout;

  public final TextInputLayout lastNameLayout;

  public final TextInputLayout streetLayout;

  public final TextInputLayout cityLayout;

  public final AppCompatTextView countryLabel;

  public final AppCompatTextView regionLabel;

  public final AppCompatSpinner countrySpinner;

  public final LinearLayoutCompat regionContainer;

  public final View divider;

  public final TextInputLayout zipLayout;

  public final TextInputLayout phoneLayout;

  public final TextInputLayout emailLayout;

  public final AppCompatTextView saveLabel;

  public final AppCompatImageView icon;

  public final LinearLayout formContainer;

  public final TextInputLayout companyLayout;

  public final TextInputLayout faxLayout;

  public final AppCompatTextView errorText;

  public final AppCompatTextView hintText;

  public final AppCompatSpinner stateSpinner;

  public final RelativeLayout headerLayout;

  public final TextInputLayout vatLayout;

  public final AppCompatTextView addressLabel;

  public final AppCompatTextView hintLabel;

  public final AppCompatSpinner typeSpinner;

  public final TextInputLayout noteLayout;

  /**
   * Returns the stored field as it is, so it stays null until setAddressModel has put a model
   * there.
   */
  public final RegistrationForm getAddressModel() {
    return addressModel;
  }

  /**
   * Protected so the implementing subclass can read it while binding; no public getter exposes it.
   */
  protected AddressHandler2 handler;

  protected RegistrationForm addressModel;

  /**
   * Boxed, so until a setter stores a value it is null, which is a separate state from false.
   */
  protected Boolean hasItems;

  protected AddressFormBinding4(DataBindingComponent _bindingComponent, View _root,
      TextInputLayout firstNameLayout, TextInputLayout lastNameLayout, TextInputLayout streetLayout,
      TextInputLayout cityLayout, AppCompatTextView countryLabel, AppCompatTextView regionLabel,
      AppCompatSpinner countrySpinner, LinearLayoutCompat regionContainer, View divider,
      TextInputLayout zipLayout, TextInputLayout phoneLayout, TextInputLayout emailLayout,
      AppCompatTextView saveLabel, AppCompatImageView icon, LinearLayout formContainer,
      TextInputLayout companyLayout, TextInputLayout faxLayout, AppCompatTextView errorText,
      AppCompatTextView hintText, AppCompatSpinner stateSpinner, RelativeLayout headerLayout,
      TextInputLayout vatLayout, AppCompatTextView addressLabel, AppCompatTextView hintLabel,
      AppCompatSpinner typeSpinner, TextInputLayout noteLayout) {
    // The third argument is ViewDataBinding's count of observable local fields; one slot is
    // reserved here for a subclass to use with updateRegistration.
    super(_bindingComponent, _root, 1);
    // Each argument goes into the field of the same name, so callers must pass views in parameter
    // order; swapping two same-typed arguments, such as two TextInputLayouts, still compiles but
    // wires the wrong widget.
    this.firstNameLayout = firstNameLayout;
    this.lastNameLayout = lastNameLayout;
    this.streetLayout = streetLayout;
    this.cityLayout = cityLayout;
    this.countryLabel = countryLabel;
    this.regionLabel = regionLabel;
    this.countrySpinner = countrySpinner;
    this.regionContainer = regionContainer;
    this.divider = divider;
    this.zipLayout = zipLayout;
    this.phoneLayout = phoneLayout;
    this.emailLayout = emailLayout;
    this.saveLabel = saveLabel;
    this.icon = icon;
    this.formContainer = formContainer;
    this.companyLayout = companyLayout;
    this.faxLayout = faxLayout;
    this.errorText = errorText;
    this.hintText = hintText;
    this.stateSpinner = stateSpinner;
    this.headerLayout = headerLayout;
    this.vatLayout = vatLayout;
    this.addressLabel = addressLabel;
    this.hintLabel = hintLabel;
    this.typeSpinner = typeSpinner;
    this.noteLayout = noteLayout;
  }

  /**
   * Implementations decide when views are refreshed after the handler is stored; this declaration
   * fixes only the signature.
   */
  public abstract void setHandler(AddressHandler2 handler);

  public abstract void setAddressModel(RegistrationForm addressModel);

  public abstract void setHasItems(Boolean hasItems);
}
