/*
 * Keeps an address-entry form and an AddressFormModel, with its CustomerAddress, in sync in both
 * directions. Setters and observer callbacks OR bits into a dirty mask under the instance lock and
 * ask for a rebind. executeBindings later takes and clears that mask, works out texts and
 * visibilities from the model, the address, the error and loading values and the login state, and
 * writes only to the views whose bits were set. In the other direction, the inverse listeners
 * attached on a full bind copy each edited field or toggled switch back into model.address. Clicks
 * on the save button and the floating action button come back through handleClick and go to the
 * AddressFormHandler.
 */
package com.lorvilia.mobikul.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.hardwood4pro.android.R;
import com.lorvilia.mobikul.generated.callback.ClickListener;
import com.lorvilia.mobikul.helpers.LocaleHelper;
import com.lorvilia.mobikul.helpers.ViewHelper;
import com.lorvilia.mobikul.models.AddressFormModel;
import com.lorvilia.mobikul.models.CustomerAddress;
import com.lorvilia.mobikul.presenters.AddressFormHandler;

import java.util.ArrayList;

/**
 * Implements ClickListener.ClickHandler so the two ClickListener wrappers built in the constructor
 * can hand clicks back to handleClick, each carrying its own numeric id.
 */
public final class AddressFormBinding3
  extends AddressFormBinding2
  implements ClickListener.ClickHandler
{
  /**
   * Set to null in the static block, so mapBindings is told there are no included layouts to
   * resolve.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Maps a view id to the slot of the mapBindings result array where that view is stored. The
   * constructor reads slots 53 to 57 through it; for example, slot 57 is cast to AppCompatSpinner.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Reads the email edit text as a String and stores it directly in address.email. The model and
   * its address are read from fields at call time, so an edit made while either is null is
   * dropped, not kept for later. Attached only by the full-bind block of executeBindings.
   */
  private InverseBindingListener emailListener = new InverseBindingListener()
  {
    @Override
    public final void onChange()
    {
      String str = TextViewBindingAdapter.getTextString(emailInput);
      AddressFormModel localAddressFormModel = addressModel;
      if (localAddressFormModel != null)
      {
        CustomerAddress localCustomerAddress = localAddressFormModel.address;
        if (localCustomerAddress != null) {
          localCustomerAddress.email = str;
        }
      }
    }
  };
  /**
   * Same null handling as the email listener, but it writes through setLastName, so whatever that
   * setter does runs on each text change of lastNameInput.
   */
  private InverseBindingListener lastNameListener = new InverseBindingListener()
  {
    @Override
    public final void onChange()
    {
      String str = TextViewBindingAdapter.getTextString(lastNameInput);
      AddressFormModel localAddressFormModel = addressModel;
      if (localAddressFormModel != null)
      {
        CustomerAddress localCustomerAddress = localAddressFormModel.address;
        if (localCustomerAddress != null) {
          localCustomerAddress.setLastName(str);
        }
      }
    }
  };
  /**
   * Writes suffixInput's text through setSuffix. The field is only reachable by the user when the
   * suffix input layout is shown, that is when suffixes are visible and have no options.
   */
  private InverseBindingListener suffixListener = new InverseBindingListener()
  {
    @Override
    public final void onChange()
    {
      String str = TextViewBindingAdapter.getTextString(suffixInput);
      AddressFormModel localAddressFormModel = addressModel;
      if (localAddressFormModel != null)
      {
        CustomerAddress localCustomerAddress = localAddressFormModel.address;
        if (localCustomerAddress != null) {
          localCustomerAddress.setSuffix(str);
        }
      }
    }
  };
  /**
   * Writes companyInput's text straight into the public company field; nothing here notifies
   * observers of that write.
   */
  private InverseBindingListener companyListener = new InverseBindingListener()
  {
    @Override
    public final void onChange()
    {
      String str = TextViewBindingAdapter.getTextString(companyInput);
      AddressFormModel localAddressFormModel = addressModel;
      if (localAddressFormModel != null)
      {
        CustomerAddress localCustomerAddress = localAddressFormModel.address;
        if (localCustomerAddress != null) {
          localCustomerAddress.company = str;
        }
      }
    }
  };
  /**
   * Copies telephoneInput's text into address.telephone by direct field assignment; the edit is
   * lost when the model or its address is null.
   */
  private InverseBindingListener telephoneListener = new InverseBindingListener()
  {
    @Override
    public final void onChange()
    {
      String str = TextViewBindingAdapter.getTextString(telephoneInput);
      AddressFormModel localAddressFormModel = addressModel;
      if (localAddressFormModel != null)
      {
        CustomerAddress localCustomerAddress = localAddressFormModel.address;
        if (localCustomerAddress != null) {
          localCustomerAddress.telephone = str;
        }
      }
    }
  };
  /**
   * Copies faxInput's text into address.fax by direct field assignment.
   */
  private InverseBindingListener faxListener = new InverseBindingListener()
  {
    @Override
    public final void onChange()
    {
      String str = TextViewBindingAdapter.getTextString(faxInput);
      AddressFormModel localAddressFormModel = addressModel;
      if (localAddressFormModel != null)
      {
        CustomerAddress localCustomerAddress = localAddressFormModel.address;
        if (localCustomerAddress != null) {
          localCustomerAddress.fax = str;
        }
      }
    }
  };
  /**
   * Sends cityInput's text to setCity on the current address.
   */
  private InverseBindingListener cityListener = new InverseBindingListener()
  {
    @Override
    public final void onChange()
    {
      String str = TextViewBindingAdapter.getTextString(cityInput);
      AddressFormModel localAddressFormModel = addressModel;
      if (localAddressFormModel != null)
      {
        CustomerAddress localCustomerAddress = localAddressFormModel.address;
        if (localCustomerAddress != null) {
          localCustomerAddress.setCity(str);
        }
      }
    }
  };
  /**
   * Sends regionInput's text to setRegion. The region text is pushed back into this view under
   * mask 0x123, which also fires for an address change notified with property id 43.
   */
  private InverseBindingListener regionListener = new InverseBindingListener()
  {
    @Override
    public final void onChange()
    {
      String str = TextViewBindingAdapter.getTextString(regionInput);
      AddressFormModel localAddressFormModel = addressModel;
      if (localAddressFormModel != null)
      {
        CustomerAddress localCustomerAddress = localAddressFormModel.address;
        if (localCustomerAddress != null) {
          localCustomerAddress.setRegion(str);
        }
      }
    }
  };
  /**
   * Sends postcodeInput's text to setPostcode on the current address.
   */
  private InverseBindingListener postcodeListener = new InverseBindingListener()
  {
    @Override
    public final void onChange()
    {
      String str = TextViewBindingAdapter.getTextString(postcodeInput);
      AddressFormModel localAddressFormModel = addressModel;
      if (localAddressFormModel != null)
      {
        CustomerAddress localCustomerAddress = localAddressFormModel.address;
        if (localCustomerAddress != null) {
          localCustomerAddress.setPostcode(str);
        }
      }
    }
  };
  /**
   * Copies the switch state into address.isDefaultBilling. This is a plain field write, so it sets
   * no dirty bit; the default-billing layout and label visibilities derived from that flag are
   * recomputed only on a later pass that covers mask 0x103 or 0x107.
   */
  private InverseBindingListener defaultBillingListener = new InverseBindingListener()
  {
    @Override
    public final void onChange()
    {
      boolean checked = defaultBillingSwitch.isChecked();
      AddressFormModel localAddressFormModel = addressModel;
      if (localAddressFormModel != null)
      {
        CustomerAddress localCustomerAddress = localAddressFormModel.address;
        if (localCustomerAddress != null) {
          localCustomerAddress.isDefaultBilling = checked;
        }
      }
    }
  };
  /**
   * Mirrors the billing listener for the shipping switch and isDefaultShipping; it also marks
   * nothing dirty.
   */
  private InverseBindingListener defaultShippingListener = new InverseBindingListener()
  {
    @Override
    public final void onChange()
    {
      boolean checked = defaultShippingSwitch.isChecked();
      AddressFormModel localAddressFormModel = addressModel;
      if (localAddressFormModel != null)
      {
        CustomerAddress localCustomerAddress = localAddressFormModel.address;
        if (localCustomerAddress != null) {
          localCustomerAddress.isDefaultShipping = checked;
        }
      }
    }
  };
  /**
   * Copies the save-address switch state into address.saveInAddressBook. The switch is set back
   * from that field under mask 0x103.
   */
  private InverseBindingListener saveAddressListener = new InverseBindingListener()
  {
    @Override
    public final void onChange()
    {
      boolean checked = saveAddressSwitch.isChecked();
      AddressFormModel localAddressFormModel = addressModel;
      if (localAddressFormModel != null)
      {
        CustomerAddress localCustomerAddress = localAddressFormModel.address;
        if (localCustomerAddress != null) {
          localCustomerAddress.saveInAddressBook = checked;
        }
      }
    }
  };
  /**
   * Sends prefixInput's text to setPrefix; it applies when prefixes are visible without options,
   * the only case in which that input's layout is shown.
   */
  private InverseBindingListener prefixListener = new InverseBindingListener()
  {
    @Override
    public final void onChange()
    {
      String str = TextViewBindingAdapter.getTextString(prefixInput);
      AddressFormModel localAddressFormModel = addressModel;
      if (localAddressFormModel != null)
      {
        CustomerAddress localCustomerAddress = localAddressFormModel.address;
        if (localCustomerAddress != null) {
          localCustomerAddress.setPrefix(str);
        }
      }
    }
  };
  /**
   * Sends firstNameInput's text to setFirstName on the current address.
   */
  private InverseBindingListener firstNameListener = new InverseBindingListener()
  {
    @Override
    public final void onChange()
    {
      String str = TextViewBindingAdapter.getTextString(firstNameInput);
      AddressFormModel localAddressFormModel = addressModel;
      if (localAddressFormModel != null)
      {
        CustomerAddress localCustomerAddress = localAddressFormModel.address;
        if (localCustomerAddress != null) {
          localCustomerAddress.setFirstName(str);
        }
      }
    }
  };
  /**
   * Writes middleNameInput's text directly into address.middleName.
   */
  private InverseBindingListener middleNameListener = new InverseBindingListener()
  {
    @Override
    public final void onChange()
    {
      String str = TextViewBindingAdapter.getTextString(middleNameInput);
      AddressFormModel localAddressFormModel = addressModel;
      if (localAddressFormModel != null)
      {
        CustomerAddress localCustomerAddress = localAddressFormModel.address;
        if (localCustomerAddress != null) {
          localCustomerAddress.middleName = str;
        }
      }
    }
  };
  private InverseBindingListener streetLine1Listener = new InverseBindingListener()
  {
    @Override
    public final void onChange()
    {
      String str = TextViewBindingAdapter.getTextString(street1Input);
      AddressFormModel localAddressFormModel = addressModel;
      if (localAddressFormModel != null)
      {
        CustomerAddress localCustomerAddress = localAddressFormModel.address;
        if (localCustomerAddress != null) {
          setTo(localCustomerAddress.street, 0, str);
        }
      }
    }
  };
  private InverseBindingListener streetLine2Listener = new InverseBindingListener()
  {
    @Override
    public final void onChange()
    {
      String str = TextViewBindingAdapter.getTextString(street2Input);
      AddressFormModel localAddressFormModel = addressModel;
      if (localAddressFormModel != null)
      {
        CustomerAddress localCustomerAddress = localAddressFormModel.address;
        if (localCustomerAddress != null) {
          setTo(localCustomerAddress.street, 1, str);
        }
      }
    }
  };
  private InverseBindingListener streetLine3Listener = new InverseBindingListener()
  {
    @Override
    public final void onChange()
    {
      String str = TextViewBindingAdapter.getTextString(street3Input);
      AddressFormModel localAddressFormModel = addressModel;
      if (localAddressFormModel != null)
      {
        CustomerAddress localCustomerAddress = localAddressFormModel.address;
        if (localCustomerAddress != null) {
          setTo(localCustomerAddress.street, 2, str);
        }
      }
    }
  };
  private InverseBindingListener streetLine4Listener = new InverseBindingListener()
  {
    @Override
    public final void onChange()
    {
      String str = TextViewBindingAdapter.getTextString(street4Input);
      AddressFormModel localAddressFormModel = addressModel;
      if (localAddressFormModel != null)
      {
        CustomerAddress localCustomerAddress = localAddressFormModel.address;
        if (localCustomerAddress != null) {
          setTo(localCustomerAddress.street, 3, str);
        }
      }
    }
  };
  /**
   * Pending-change bits, always read and written under synchronized(this). 0x1 means slot 0 (the
   * address) changed as a whole, 0x2 the model, 0x4 hasError, 0x8 the handler, 0x10 loading, 0x20,
   * 0x40 and 0x80 single property ids, and 0x100 a full invalidation. It starts at -1, all bits
   * set, so hasPendingBindings is true before the constructor's invalidateAll.
   */
  private long dirtyFlagsLow = -1L;
  /**
   * Also starts at -1. invalidateAll and executeBindings zero it and hasPendingBindings reads it;
   * no method in this class sets a bit in it.
   */
  private long dirtyFlagsHigh = -1L;
  /**
   * Views captured from fixed slots of the mapBindings array in the constructor, for example
   * rootLayout from slot 0 and lastNameInput from slot 11.
   */
  private final RelativeLayout rootLayout;
  private final TextInputEditText lastNameInput;
  private final TextInputEditText suffixInput;
  private final TextInputEditText companyInput;
  private final TextInputEditText telephoneInput;
  private final TextInputEditText faxInput;
  private final TextInputEditText cityInput;
  private final LinearLayoutCompat addressContainer;
  private final TextInputEditText regionInput;
  private final TextInputEditText postcodeInput;
  /**
   * Two-way bound: executeBindings sets its checked state from address.isDefaultBilling under mask
   * 0x103, and defaultBillingListener writes changes back.
   */
  private final Switch defaultBillingSwitch;
  /**
   * Shown only when hasError is not TRUE and the address is already the default billing address;
   * see the label block in executeBindings.
   */
  private final AppCompatTextView defaultBillingLabel;
  private final Switch defaultShippingSwitch;
  private final AppCompatTextView defaultShippingLabel;
  private final Switch saveAddressSwitch;
  private final TextInputEditText prefixInput;
  /**
   * Visible only while loading is Boolean.TRUE; null and FALSE both hide it.
   */
  private final ProgressBar loadingProgress;
  private final TextInputEditText firstNameInput;
  private final TextInputEditText middleNameInput;
  /**
   * Built with callback id 2, which handleClick routes to onFloatingButtonClick.
   */
  private final View.OnClickListener floatingButtonClickListener;
  /**
   * Built with callback id 1, which handleClick routes to onSaveButtonClick with the current
   * model.
   */
  private final View.OnClickListener saveButtonClickListener;
  
  // Views that are looked up by id instead of by binding tag
  static
  {
    sIncludes = null;
    // These slot numbers must agree with the casts in the constructor. Slot 57, for instance, is
    // cast to AppCompatSpinner, so a view of another type under country_sp fails with a
    // ClassCastException while binding.
    sViewsWithIds.put(R.id.prefix_error, 53);
    sViewsWithIds.put(R.id.suffix_error, 54);
    sViewsWithIds.put(R.id.state_error, 55);
    sViewsWithIds.put(R.id.zip, 56);
    sViewsWithIds.put(R.id.country_sp, 57);
  }
  
  /**
   * Receives the views mapBindings found, in slots 0 to 57. It passes most of them to the parent
   * constructor and keeps the rest in its own fields. It clears every view's tag, attaches this
   * binding to the root, builds the two click wrappers and schedules the first full bind.
   */
  private AddressFormBinding3(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // The argument order must match the parent constructor's parameters one for one. Each cast
    // fixes the view type expected at that slot, so a wrong index either throws a
    // ClassCastException or binds the wrong view.
    super(paramDataBindingComponent, paramView, (TextInputLayout)paramArrayOfObject[33], (TextInputLayout)paramArrayOfObject[16], (NestedScrollView)paramArrayOfObject[1], (AppCompatTextView)paramArrayOfObject[41], (AppCompatSpinner)paramArrayOfObject[57], (FloatingActionButton)paramArrayOfObject[51], (LinearLayout)paramArrayOfObject[42], (LinearLayout)paramArrayOfObject[45], (TextInputLayout)paramArrayOfObject[18], (TextInputEditText)paramArrayOfObject[19], (TextInputLayout)paramArrayOfObject[22], (TextInputLayout)paramArrayOfObject[6], (TextInputLayout)paramArrayOfObject[10], (TextInputLayout)paramArrayOfObject[8], (TextInputLayout)paramArrayOfObject[4], (AppCompatTextView)paramArrayOfObject[53], (AppCompatTextView)paramArrayOfObject[2], (AppCompatSpinner)paramArrayOfObject[3], (AppCompatButton)paramArrayOfObject[50], (LinearLayout)paramArrayOfObject[48], (TextInputLayout)paramArrayOfObject[38], (AppCompatTextView)paramArrayOfObject[55], (AppCompatTextView)paramArrayOfObject[36], (AppCompatSpinner)paramArrayOfObject[37], (AppCompatTextView)paramArrayOfObject[24], (TextInputLayout)paramArrayOfObject[25], (TextInputEditText)paramArrayOfObject[26], (TextInputLayout)paramArrayOfObject[27], (TextInputEditText)paramArrayOfObject[28], (TextInputLayout)paramArrayOfObject[29], (TextInputEditText)paramArrayOfObject[30], (TextInputLayout)paramArrayOfObject[31], (TextInputEditText)paramArrayOfObject[32], (TextInputLayout)paramArrayOfObject[14], (AppCompatTextView)paramArrayOfObject[54], (AppCompatTextView)paramArrayOfObject[12], (AppCompatSpinner)paramArrayOfObject[13], (TextInputLayout)paramArrayOfObject[20], (TextInputLayout)paramArrayOfObject[56]);
    // Clears the tag each view carried so that mapBindings could locate it; from here on the
    // fields hold the references. The same is done for every mapped view below.
    this.cityLayout.setTag(null);
    this.companyLayout.setTag(null);
    this.contentLayout.setTag(null);
    this.countryHint.setTag(null);
    this.floatingActionButton.setTag(null);
    this.defaultBillingLayout.setTag(null);
    this.defaultShippingLayout.setTag(null);
    this.emailLayout.setTag(null);
    this.emailInput.setTag(null);
    this.faxLayout.setTag(null);
    this.firstNameLayout.setTag(null);
    this.lastNameLayout.setTag(null);
    this.rootLayout = ((RelativeLayout)paramArrayOfObject[0]);
    this.rootLayout.setTag(null);
    this.lastNameInput = ((TextInputEditText)paramArrayOfObject[11]);
    this.lastNameInput.setTag(null);
    this.suffixInput = ((TextInputEditText)paramArrayOfObject[15]);
    this.suffixInput.setTag(null);
    this.companyInput = ((TextInputEditText)paramArrayOfObject[17]);
    this.companyInput.setTag(null);
    this.telephoneInput = ((TextInputEditText)paramArrayOfObject[21]);
    this.telephoneInput.setTag(null);
    this.faxInput = ((TextInputEditText)paramArrayOfObject[23]);
    this.faxInput.setTag(null);
    this.cityInput = ((TextInputEditText)paramArrayOfObject[34]);
    this.cityInput.setTag(null);
    this.addressContainer = ((LinearLayoutCompat)paramArrayOfObject[35]);
    this.addressContainer.setTag(null);
    this.regionInput = ((TextInputEditText)paramArrayOfObject[39]);
    this.regionInput.setTag(null);
    this.postcodeInput = ((TextInputEditText)paramArrayOfObject[40]);
    this.postcodeInput.setTag(null);
    this.defaultBillingSwitch = ((Switch)paramArrayOfObject[43]);
    this.defaultBillingSwitch.setTag(null);
    this.defaultBillingLabel = ((AppCompatTextView)paramArrayOfObject[44]);
    this.defaultBillingLabel.setTag(null);
    this.defaultShippingSwitch = ((Switch)paramArrayOfObject[46]);
    this.defaultShippingSwitch.setTag(null);
    this.defaultShippingLabel = ((AppCompatTextView)paramArrayOfObject[47]);
    this.defaultShippingLabel.setTag(null);
    this.saveAddressSwitch = ((Switch)paramArrayOfObject[49]);
    this.saveAddressSwitch.setTag(null);
    this.prefixInput = ((TextInputEditText)paramArrayOfObject[5]);
    this.prefixInput.setTag(null);
    this.loadingProgress = ((ProgressBar)paramArrayOfObject[52]);
    this.loadingProgress.setTag(null);
    this.firstNameInput = ((TextInputEditText)paramArrayOfObject[7]);
    this.firstNameInput.setTag(null);
    this.middleNameInput = ((TextInputEditText)paramArrayOfObject[9]);
    this.middleNameInput.setTag(null);
    this.middleNameLayout.setTag(null);
    this.prefixLayout.setTag(null);
    this.prefixLabel.setTag(null);
    this.prefixSpinner.setTag(null);
    this.saveButton.setTag(null);
    this.saveAddressLayout.setTag(null);
    this.regionLayout.setTag(null);
    this.regionLabel.setTag(null);
    this.regionSpinner.setTag(null);
    this.streetAddressLabel.setTag(null);
    this.street1Layout.setTag(null);
    this.street1Input.setTag(null);
    this.street2Layout.setTag(null);
    this.street2Input.setTag(null);
    this.street3Layout.setTag(null);
    this.street3Input.setTag(null);
    this.street4Layout.setTag(null);
    this.street4Input.setTag(null);
    this.suffixLayout.setTag(null);
    this.suffixLabel.setTag(null);
    this.suffixSpinner.setTag(null);
    this.telephoneLayout.setTag(null);
    // Stores this binding on the root view so the binding can later be retrieved from that view.
    setRootTag(paramView);
    // These ids are the values handleClick switches on: 2 for the floating action button and 1 for
    // the save button.
    this.floatingButtonClickListener = new ClickListener(this, 2);
    this.saveButtonClickListener = new ClickListener(this, 1);
    // Sets bit 0x100, so the first executeBindings runs every block, including the one-time setup
    // of hints, listeners and click handlers.
    invalidateAll();
  }
  
  /**
   * mapBindings walks paramView and fills a 58-element array, slots 0 to 57. It uses sViewsWithIds
   * for the five views found by id.
   */
  public AddressFormBinding3(DataBindingComponent paramDataBindingComponent, View paramView)
  {
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 58, sIncludes, sViewsWithIds));
  }
  
  /**
   * Replaces both words instead of OR-ing into them. No pending work is lost, because 0x100 is
   * part of every mask executeBindings tests against the pending bits. requestRebind then
   * schedules the pass.
   */
  @Override
  public final void invalidateAll()
  {
    synchronized (this)
    {
      this.dirtyFlagsLow = 256L;
      this.dirtyFlagsHigh = 0L;
    }
    requestRebind();
  }
  
  /**
   * True while any bit in either word is set. The read uses the same lock as the setters, so a bit
   * set on another thread is seen.
   */
  @Override
  public final boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if ((this.dirtyFlagsLow == 0L) && (this.dirtyFlagsHigh == 0L)) {
        return false;
      }
      return true;
    }
  }
  
  /**
   * Bit 0x4 feeds two masks: 0x104, the save-address layout, and 0x107, the default billing and
   * shipping labels. requestRebind coalesces, so several setter calls made before the pass share
   * one executeBindings.
   */
  @Override
  public final void setHasError(Boolean paramBoolean)
  {
    this.hasError = paramBoolean;
    synchronized (this)
    {
      this.dirtyFlagsLow |= 0x4;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }
  
  /**
   * Bit 0x8 is in no mask executeBindings tests, so a new handler changes no view. handleClick
   * reads the field at click time, so a handler set after the first bind still receives clicks.
   */
  @Override
  public final void setAddressHandler(AddressFormHandler paramAddressFormHandler)
  {
    this.addressHandler = paramAddressFormHandler;
    synchronized (this)
    {
      this.dirtyFlagsLow |= 0x8;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }
  
  /**
   * Bit 0x10 only feeds mask 0x110, which controls loadingProgress. A null value is unboxed to
   * false and hides the bar.
   */
  @Override
  public final void setLoading(Boolean paramBoolean)
  {
    this.loading = paramBoolean;
    synchronized (this)
    {
      this.dirtyFlagsLow |= 0x10;
    }
    notifyPropertyChanged(29);
    super.requestRebind();
  }
  
  /**
   * Bit 0x2 is part of the masks for the optional-field visibilities (0x102), all address texts
   * (0x103), the labels (0x107) and every region mask. Passing null also drops the model observer
   * in slot 1, and the next pass hides contentLayout and the floating button.
   */
  @Override
  public final void setAddressModel(AddressFormModel paramAddressFormModel)
  {
    // Observe the new model in slot 1 so its property changes arrive as onFieldChange(1, object, id).
    updateRegistration(1, paramAddressFormModel);
    this.addressModel = paramAddressFormModel;
    synchronized (this)
    {
      this.dirtyFlagsLow |= 0x2;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }
  
  /**
   * Slot 0 is the address and slot 1 the model, as registered through updateRegistration. Only the
   * slot and the property id are used; the object argument is ignored. Returning true makes
   * ViewDataBinding schedule a rebind, and false leaves the change unbound.
   */
  @Override
  public final boolean onFieldChange(int paramInt1, Object object, int paramInt2)
  {
    switch (paramInt1)
    {
    case 0: 
      return updateAddressFlags(paramInt2);
    case 1: 
      return updateFormFlags(paramInt2);
    default: 
      return false;
    }
  }
  
  /**
   * Id 0 sets 0x1, which refreshes every address text, the switches and the default layouts
   * (0x103), the region text (0x123) and the labels (0x107). Id 43 sets only 0x20, which appears
   * only in 0x123, so just the region input's text is rewritten. Any other id returns false and
   * triggers nothing.
   */
  private boolean updateAddressFlags(int paramInt)
  {
    if (paramInt == 0)
    {
      synchronized (this)
      {
        dirtyFlagsLow |= 0x1;
        return true;
      }
    }
    if (paramInt == 43)
    {
      synchronized (this)
      {
        dirtyFlagsLow |= 0x20;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Id 0 sets 0x2, the same bit as setAddressModel. Id 25 sets 0x40, which is only in 0x142, so
   * only addressContainer's visibility is recomputed from isRegionVisible. Id 6 sets 0x80, which
   * is only in 0x182, choosing between the region input layout and the region spinner. Other ids
   * return false.
   */
  private boolean updateFormFlags(int paramInt)
  {
    if (paramInt == 0)
    {
      synchronized (this)
      {
        dirtyFlagsLow |= 0x2;
        return true;
      }
    }
    if (paramInt == 25)
    {
      synchronized (this)
      {
        dirtyFlagsLow |= 0x40;
        return true;
      }
    }
    if (paramInt == 6)
    {
      synchronized (this)
      {
        dirtyFlagsLow |= 0x80;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Snapshots and clears the pending bits under the lock, then works on a local copy. Setter calls
   * made during the pass set bits for the next pass. Every bit OR-ed into the copy below is 0x200
   * or higher, so it never changes the result of a test against the low nine pending bits. Each
   * computed value is applied only under the same mask that computed it.
   */
  @Override
  public final void executeBindings()
  {
    long dirtyFlags;
    synchronized (this)
    {
      dirtyFlags = this.dirtyFlagsLow;
      this.dirtyFlagsLow = 0L;
      this.dirtyFlagsHigh = 0L;
    }
    // The three fields are read once, after the lock is released, so the whole pass uses one set
    // of references even if a setter runs meanwhile.
    Boolean hasErrorValue = hasError;
    Boolean loadingValue = loading;
    AddressFormModel model = addressModel;
    long initialFlags = dirtyFlags & 0x100L;
    if (initialFlags != 0L && initialFlags != 0L && !LocaleHelper.isCustomerLoggedIn(getRoot().getContext())) {
      dirtyFlags |= 0x8000000000000000L;
    }
    boolean noError;
    int saveAddressVisibility;
    // hasError feeds both the save-address layout (0x104) and the labels, through noError (0x107).
    // safeUnbox turns null into false, so a null hasError counts as no error.
    if ((dirtyFlags & 0x107L) != 0L)
    {
      boolean hasErrorUnboxed = ViewDataBinding.safeUnbox(hasErrorValue);
      if ((dirtyFlags & 0x104L) != 0L)
      {
        if (hasErrorUnboxed) {
          dirtyFlags |= 0x100000000L;
        } else {
          dirtyFlags |= 0x80000000L;
        }
      }
      noError = !hasErrorUnboxed;
      if ((dirtyFlags & 0x107L) != 0L)
      {
        if (noError) {
          dirtyFlags = dirtyFlags | 0x4000000L | 0x40000000L;
        } else {
          dirtyFlags = dirtyFlags | 0x2000000L | 0x20000000L;
        }
      }
      long errorFlags = dirtyFlags & 0x104L;
      if (errorFlags != 0L)
      {
        // The save-address layout is shown only when hasError is TRUE and the customer is logged
        // in. For example, hasError FALSE gives GONE whatever the login state, and hasError TRUE
        // while logged out also gives GONE.
        boolean showSaveAddress;
        if (hasErrorUnboxed) {
          showSaveAddress = LocaleHelper.isCustomerLoggedIn(getRoot().getContext());
        } else {
          showSaveAddress = false;
        }
        if (errorFlags != 0L)
        {
          if (showSaveAddress) {
            dirtyFlags |= 0x10000000000000L;
          } else {
            dirtyFlags |= 0x8000000000000L;
          }
        }
        if (!showSaveAddress) {
          saveAddressVisibility = 8;
        } else {
          saveAddressVisibility = 0;
        }
      }
      else
      {
        // Reached when 0x107 is set but 0x104 is not, for example when only the model changed. The
        // 0 computed here is never applied, because the save-address visibility is written only
        // under 0x104.
        saveAddressVisibility = 0;
      }
    }
    else
    {
      saveAddressVisibility = 0;
      noError = false;
    }
    int loadingVisibility;
    // loading TRUE gives VISIBLE (0); FALSE or null gives GONE (8). Without the 0x110 bit the
    // default 0 is not applied.
    if ((dirtyFlags & 0x110L) != 0L && !ViewDataBinding.safeUnbox(loadingValue)) {
      loadingVisibility = 8;
    } else {
      loadingVisibility = 0;
    }
    boolean prefixVisible;
    int formVisibility;
    int street2Visibility;
    boolean suffixVisible;
    String street3Text;
    int middleNameVisibility;
    int street1Visibility;
    int faxVisibility;
    String street4Text;
    String regionText;
    String street2Text;
    int defaultBillingLayoutVisibility;
    int defaultShippingLayoutVisibility;
    String prefixText;
    int regionContainerVisibility;
    int street3Visibility;
    String postcodeText;
    String firstNameText;
    int regionLayoutVisibility;
    String middleNameText;
    String cityText;
    String faxText;
    String emailText;
    String lastNameText;
    boolean saveInAddressBook;
    String suffixText;
    String companyText;
    String telephoneText;
    String street1Text;
    int companyVisibility;
    int telephoneVisibility;
    CustomerAddress address;
    int street4Visibility;
    boolean isDefaultShipping;
    boolean isDefaultBilling;
    int regionSpinnerVisibility;
    // 0x1e3 covers the address, the model, the three region property bits and a full bind. A pass
    // caused only by hasError or loading skips this whole block and leaves the defaults below
    // unused.
    if ((dirtyFlags & 0x1e3L) != 0L)
    {
      // Only a new model (0x2), a whole-model notification with id 0, or a full bind recomputes
      // the optional-field visibilities. The single-property bits 0x40 and 0x80 do not enter here.
      long modelFlags = dirtyFlags & 0x102L;
      if (modelFlags != 0L)
      {
        boolean companyVisible;
        boolean telephoneVisible;
        int streetLineCount;
        boolean faxVisible;
        boolean middleNameVisible;
        // Each optional-field flag and the street line count are copied from the model once. A
        // null model hides every optional field and gives a street line count of 0.
        if (model != null)
        {
          companyVisible = model.isCompanyVisible;
          prefixVisible = model.isPrefixVisible;
          telephoneVisible = model.isTelephoneVisible;
          streetLineCount = model.streetLineCount;
          faxVisible = model.isFaxVisible;
          suffixVisible = model.isSuffixVisible;
          middleNameVisible = model.isMiddleNameVisible;
        }
        else
        {
          suffixVisible = false;
          prefixVisible = false;
          telephoneVisible = false;
          middleNameVisible = false;
          companyVisible = false;
          streetLineCount = 0;
          faxVisible = false;
        }
        // These ORs only record the branch taken, in the local copy. Some later blocks test them:
        // 0x10000 and 0x400000 mark suffix and prefix as visible, and 0x4000000 and 0x40000000
        // mark no error.
        if (modelFlags != 0L)
        {
          if (companyVisible) {
            dirtyFlags |= 0x1000000000000L;
          } else {
            dirtyFlags |= 0x800000000000L;
          }
        }
        if ((dirtyFlags & 0x102L) != 0L)
        {
          if (prefixVisible) {
            dirtyFlags = dirtyFlags | 0x400000L | 0x1000000L;
          } else {
            dirtyFlags = dirtyFlags | 0x200000L | 0x800000L;
          }
        }
        if ((dirtyFlags & 0x102L) != 0L)
        {
          if (telephoneVisible) {
            dirtyFlags |= 0x1000000000000000L;
          } else {
            dirtyFlags |= 0x800000000000000L;
          }
        }
        if ((dirtyFlags & 0x102L) != 0L)
        {
          if (faxVisible) {
            dirtyFlags |= 0x4000000000000000L;
          } else {
            dirtyFlags |= 0x2000000000000000L;
          }
        }
        if ((dirtyFlags & 0x102L) != 0L)
        {
          if (suffixVisible) {
            dirtyFlags = dirtyFlags | 0x10000L | 0x10000000000L;
          } else {
            dirtyFlags = dirtyFlags | 0x8000L | 0x8000000000L;
          }
        }
        if ((dirtyFlags & 0x102L) != 0L)
        {
          if (middleNameVisible) {
            dirtyFlags |= 0x4000000000000L;
          } else {
            dirtyFlags |= 0x2000000000000L;
          }
        }
        int modelMissing;
        // Drives formVisibility, which hides both contentLayout and the floating action button
        // when the model is null.
        if (model == null) {
          modelMissing = 1;
        } else {
          modelMissing = 0;
        }
        if ((dirtyFlags & 0x102L) != 0L)
        {
          if (modelMissing != 0) {
            dirtyFlags |= 0x40000L;
          } else {
            dirtyFlags |= 0x20000L;
          }
        }
        // Here and throughout, 0 is View.VISIBLE and 8 is View.GONE.
        companyVisibility = companyVisible ? 0 : 8;
        telephoneVisibility = telephoneVisible ? 0 : 8;
        int hasSecondLine;
        if (streetLineCount > 1) {
          hasSecondLine = 1;
        } else {
          hasSecondLine = 0;
        }
        int hasThirdLine;
        if (streetLineCount > 2) {
          hasThirdLine = 1;
        } else {
          hasThirdLine = 0;
        }
        int hasFirstLine;
        if (streetLineCount > 0) {
          hasFirstLine = 1;
        } else {
          hasFirstLine = 0;
        }
        int hasFourthLine;
        if (streetLineCount > 3) {
          hasFourthLine = 1;
        } else {
          hasFourthLine = 0;
        }
        faxVisibility = faxVisible ? 0 : 8;
        if (middleNameVisible) {
          middleNameVisibility = 0;
        } else {
          middleNameVisibility = 8;
        }
        if (modelMissing != 0) {
          formVisibility = 8;
        } else {
          formVisibility = 0;
        }
        if ((dirtyFlags & 0x102L) != 0L)
        {
          if (hasSecondLine != 0) {
            dirtyFlags |= 0x400000000000000L;
          } else {
            dirtyFlags |= 0x200000000000000L;
          }
        }
        if ((dirtyFlags & 0x102L) != 0L)
        {
          if (hasThirdLine != 0) {
            dirtyFlags |= 0x100000L;
          } else {
            dirtyFlags |= 0x80000L;
          }
        }
        if ((dirtyFlags & 0x102L) != 0L)
        {
          if (hasFirstLine != 0) {
            dirtyFlags |= 0x40000000000L;
          } else {
            dirtyFlags |= 0x20000000000L;
          }
        }
        if ((dirtyFlags & 0x102L) != 0L)
        {
          if (hasFourthLine != 0) {
            dirtyFlags |= 0x10000000L;
          } else {
            dirtyFlags |= 0x8000000L;
          }
        }
        street2Visibility = hasSecondLine != 0 ? 0 : 8;
        if (hasThirdLine != 0) {
          street3Visibility = 0;
        } else {
          street3Visibility = 8;
        }
        if (hasFirstLine != 0) {
          street1Visibility = 0;
        } else {
          street1Visibility = 8;
        }
        street4Visibility = hasFourthLine != 0 ? 0 : 8;
      }
      else
      {
        // Defaults for a pass without 0x102; none of these are applied, because the visibility
        // writes that use them are also gated on 0x102.
        street4Visibility = 0;
        street3Visibility = 0;
        suffixVisible = false;
        prefixVisible = false;
        street2Visibility = 0;
        middleNameVisibility = 0;
        companyVisibility = 0;
        telephoneVisibility = 0;
        formVisibility = 0;
        street1Visibility = 0;
        faxVisibility = 0;
      }
      // 0x142 covers the model, the id-25 property bit 0x40 and a full bind. addressContainer is
      // VISIBLE exactly when isRegionVisible is true, and a null model hides it.
      long regionFlags = dirtyFlags & 0x142L;
      if (regionFlags != 0L)
      {
        boolean regionVisible;
        if (model != null) {
          regionVisible = model.isRegionVisible;
        } else {
          regionVisible = false;
        }
        if (regionFlags != 0L)
        {
          if (regionVisible) {
            dirtyFlags |= 0x4000L;
          } else {
            dirtyFlags |= 0x2000L;
          }
        }
        if (!regionVisible) {
          regionContainerVisibility = 8;
        } else {
          regionContainerVisibility = 0;
        }
      }
      else
      {
        regionContainerVisibility = 0;
      }
      if ((dirtyFlags & 0x123L) != 0L)
      {
        // Reads model.address again on each such pass, so a replaced address object is picked up
        // and registered below.
        if (model != null) {
          address = model.address;
        } else {
          address = null;
        }
        // Registers the model's current address in observer slot 0 on each pass that touches it.
        // After the model's address is replaced, property changes on the new object arrive as onFieldChange(0,
        // object, id).
        updateRegistration(0, address);
        // 0x103 leaves out 0x20, so an address change notified with id 43 skips all these fields
        // and only refreshes the region text further down.
        long addressFlags = dirtyFlags & 0x103L;
        if (addressFlags != 0L)
        {
          ArrayList<String> street;
          // A null address leaves every text null and every switch false; those values are then
          // written to the views under 0x103.
          if (address != null)
          {
            postcodeText = address.getPostcode();
            isDefaultBilling = address.isDefaultBilling;
            firstNameText = address.getFirstName();
            street = address.street;
            middleNameText = address.middleName;
            cityText = address.getCity();
            faxText = address.fax;
            emailText = address.email;
            lastNameText = address.getLastName();
            saveInAddressBook = address.saveInAddressBook;
            suffixText = address.getSuffix();
            companyText = address.company;
            isDefaultShipping = address.isDefaultShipping;
            telephoneText = address.telephone;
            prefixText = address.getPrefix();
          }
          else
          {
            street = null;
            prefixText = null;
            postcodeText = null;
            isDefaultBilling = false;
            firstNameText = null;
            middleNameText = null;
            cityText = null;
            faxText = null;
            emailText = null;
            lastNameText = null;
            saveInAddressBook = false;
            suffixText = null;
            companyText = null;
            isDefaultShipping = false;
            telephoneText = null;
          }
          if (addressFlags != 0L)
          {
            if (isDefaultBilling) {
              dirtyFlags |= 0x400000000L;
            } else {
              dirtyFlags |= 0x200000000L;
            }
          }
          if ((dirtyFlags & 0x103L) != 0L)
          {
            if (isDefaultShipping) {
              dirtyFlags |= 0x100000000000L;
            } else {
              dirtyFlags |= 0x80000000000L;
            }
          }
          // The default-billing switch row is hidden once the address already is the default
          // billing address. For example, isDefaultBilling true gives GONE, and with no error the
          // default-billing label is shown instead. Shipping works the same way.
          if (isDefaultBilling) {
            defaultBillingLayoutVisibility = 8;
          } else {
            defaultBillingLayoutVisibility = 0;
          }
          if (isDefaultShipping) {
            defaultShippingLayoutVisibility = 8;
          } else {
            defaultShippingLayoutVisibility = 0;
          }
          // Street lines are read at indexes 0 to 3, the same indexes the street listeners write
          // with setTo. A null list leaves all four texts null.
          if (street != null)
          {
            street1Text = getFromList(street, 0);
            street2Text = getFromList(street, 1);
            street3Text = getFromList(street, 2);
            street4Text = getFromList(street, 3);
          }
          else
          {
            street4Text = null;
            street3Text = null;
            street2Text = null;
            street1Text = null;
          }
        }
        else
        {
          street4Text = null;
          street3Text = null;
          prefixText = null;
          street2Text = null;
          defaultBillingLayoutVisibility = 0;
          defaultShippingLayoutVisibility = 0;
          postcodeText = null;
          isDefaultBilling = false;
          firstNameText = null;
          middleNameText = null;
          cityText = null;
          faxText = null;
          emailText = null;
          lastNameText = null;
          saveInAddressBook = false;
          suffixText = null;
          companyText = null;
          isDefaultShipping = false;
          telephoneText = null;
          street1Text = null;
        }
        // Kept outside the 0x103 branch so that bit 0x20 alone, from property id 43, still updates
        // the region text.
        if (address != null) {
          regionText = address.getRegion();
        } else {
          regionText = null;
        }
      }
      else
      {
        address = null;
        street3Text = null;
        street4Text = null;
        regionText = null;
        street2Text = null;
        defaultBillingLayoutVisibility = 0;
        defaultShippingLayoutVisibility = 0;
        prefixText = null;
        postcodeText = null;
        isDefaultBilling = false;
        firstNameText = null;
        middleNameText = null;
        cityText = null;
        faxText = null;
        emailText = null;
        lastNameText = null;
        saveInAddressBook = false;
        suffixText = null;
        companyText = null;
        isDefaultShipping = false;
        telephoneText = null;
        street1Text = null;
      }
      // 0x182 covers the model, the id-6 property bit 0x80 and a full bind. hasRegionOptions true
      // hides the region text layout and shows regionLabel and regionSpinner; false does the
      // opposite, and a null model counts as false.
      long regionOptionFlags = dirtyFlags & 0x182L;
      if (regionOptionFlags != 0L)
      {
        boolean hasRegionOptions;
        if (model != null) {
          hasRegionOptions = model.hasRegionOptions;
        } else {
          hasRegionOptions = false;
        }
        if (regionOptionFlags != 0L)
        {
          if (hasRegionOptions) {
            dirtyFlags = dirtyFlags | 0x40000000000000L | 0x100000000000000L;
          } else {
            dirtyFlags = dirtyFlags | 0x20000000000000L | 0x80000000000000L;
          }
        }
        regionLayoutVisibility = hasRegionOptions ? 8 : 0;
        regionSpinnerVisibility = hasRegionOptions ? 0 : 8;
      }
      else
      {
        regionLayoutVisibility = 0;
        regionSpinnerVisibility = 0;
      }
    }
    else
    {
      street1Visibility = 0;
      faxVisibility = 0;
      middleNameVisibility = 0;
      telephoneVisibility = 0;
      suffixVisible = false;
      prefixVisible = false;
      street2Visibility = 0;
      street3Visibility = 0;
      street4Visibility = 0;
      companyVisibility = 0;
      formVisibility = 0;
      isDefaultBilling = false;
      isDefaultShipping = false;
      address = null;
      regionContainerVisibility = 0;
      regionText = null;
      street1Text = null;
      middleNameText = null;
      firstNameText = null;
      street2Text = null;
      saveInAddressBook = false;
      postcodeText = null;
      street3Text = null;
      cityText = null;
      faxText = null;
      companyText = null;
      suffixText = null;
      street4Text = null;
      lastNameText = null;
      telephoneText = null;
      regionLayoutVisibility = 0;
      regionSpinnerVisibility = 0;
      emailText = null;
      defaultShippingLayoutVisibility = 0;
      defaultBillingLayoutVisibility = 0;
      prefixText = null;
    }
    int showSuffixInput;
    boolean hasSuffixOptions;
    boolean hasPrefixOptions;
    int showPrefixInput;
    // Entered only when bits recorded earlier in this pass say that suffix is visible (0x10000 or
    // 0x10000000000), prefix is visible (0x400000 or 0x1000000), or there is no error (0x4000000
    // or 0x40000000).
    if ((dirtyFlags & 0x10045410000L) != 0L)
    {
      if ((dirtyFlags & 0x10000010000L) != 0L)
      {
        if (model != null) {
          hasSuffixOptions = model.hasSuffixOptions;
        } else {
          hasSuffixOptions = false;
        }
        // The suffix text input is chosen only when suffixes are visible and the model offers no
        // suffix options; otherwise the spinner path or nothing is used.
        if ((dirtyFlags & 0x10000L) != 0L && !hasSuffixOptions) {
          showSuffixInput = 1;
        } else {
          showSuffixInput = 0;
        }
      }
      else
      {
        hasSuffixOptions = false;
        showSuffixInput = 0;
      }
      // The no-error path reads the address and its default flags again. When only hasError
      // changed (bit 0x4), the 0x1e3 block was skipped and isDefaultBilling stayed false; reading
      // it here gives the label block real values.
      if ((dirtyFlags & 0x44000000L) != 0L)
      {
        if (model != null) {
          address = model.address;
        }
        // Registers the address just read in observer slot 0, the same registration the 0x123
        // block makes.
        updateRegistration(0, address);
        if ((dirtyFlags & 0x40000000L) != 0L)
        {
          if (address != null) {
            isDefaultBilling = address.isDefaultBilling;
          }
          if ((dirtyFlags & 0x103L) != 0L)
          {
            if (isDefaultBilling) {
              dirtyFlags |= 0x400000000L;
            } else {
              dirtyFlags |= 0x200000000L;
            }
          }
        }
        if ((dirtyFlags & 0x4000000L) != 0L)
        {
          if (address != null) {
            isDefaultShipping = address.isDefaultShipping;
          }
          if ((dirtyFlags & 0x103L) != 0L)
          {
            if (isDefaultShipping) {
              dirtyFlags |= 0x100000000000L;
            } else {
              dirtyFlags |= 0x80000000000L;
            }
          }
        }
      }
      if ((dirtyFlags & 0x1400000L) != 0L)
      {
        if (model != null) {
          hasPrefixOptions = model.hasPrefixOptions;
        } else {
          hasPrefixOptions = false;
        }
        // The prefix text input is used only when prefixes are visible, marked by 0x400000, and
        // there are no prefix options.
        if ((dirtyFlags & 0x400000L) != 0L) {
          showPrefixInput = !hasPrefixOptions ? 1 : 0;
        } else {
          showPrefixInput = 0;
        }
      }
      else
      {
        hasPrefixOptions = false;
        showPrefixInput = 0;
      }
    }
    else
    {
      hasPrefixOptions = false;
      showSuffixInput = 0;
      showPrefixInput = 0;
      hasSuffixOptions = false;
    }
    // Final prefix and suffix controls. The text input shows when the field is visible without
    // options, the label and spinner show when it is visible with options, and all three hide when
    // it is not visible. For example, isSuffixVisible true and hasSuffixOptions false gives a
    // VISIBLE suffixLayout and a GONE suffixLabel and suffixSpinner.
    long nameFlags = dirtyFlags & 0x102L;
    int prefixSpinnerVisibility;
    int prefixLayoutVisibility;
    int suffixLayoutVisibility;
    int suffixSpinnerVisibility;
    if (nameFlags != 0L)
    {
      // Forces the option-derived values to false for a hidden prefix or suffix, so hiding the
      // field hides all its controls whatever the option flags say.
      if (!suffixVisible) {
        showSuffixInput = 0;
      }
      if (!prefixVisible) {
        showPrefixInput = 0;
      }
      if (!prefixVisible) {
        hasPrefixOptions = false;
      }
      if (!suffixVisible) {
        hasSuffixOptions = false;
      }
      if (nameFlags != 0L)
      {
        if (showSuffixInput != 0) {
          dirtyFlags |= 0x1000000000L;
        } else {
          dirtyFlags |= 0x800000000L;
        }
      }
      if ((dirtyFlags & 0x102L) != 0L)
      {
        if (hasPrefixOptions) {
          dirtyFlags |= 0x400L;
        } else {
          dirtyFlags |= 0x200L;
        }
      }
      if ((dirtyFlags & 0x102L) != 0L)
      {
        if (hasSuffixOptions) {
          dirtyFlags |= 0x400000000000L;
        } else {
          dirtyFlags |= 0x200000000000L;
        }
      }
      if (showSuffixInput != 0) {
        suffixLayoutVisibility = 0;
      } else {
        suffixLayoutVisibility = 8;
      }
      prefixLayoutVisibility = showPrefixInput != 0 ? 0 : 8;
      if (hasPrefixOptions) {
        prefixSpinnerVisibility = 0;
      } else {
        prefixSpinnerVisibility = 8;
      }
      suffixSpinnerVisibility = hasSuffixOptions ? 0 : 8;
    }
    else
    {
      prefixSpinnerVisibility = 0;
      suffixLayoutVisibility = 0;
      suffixSpinnerVisibility = 0;
      prefixLayoutVisibility = 0;
    }
    // A default label shows only when there is no error and the matching address flag is true. For
    // example, hasError null with isDefaultShipping true gives noError true and a VISIBLE
    // defaultShippingLabel.
    long labelFlags = dirtyFlags & 0x107L;
    int defaultShippingLabelVisibility;
    int defaultBillingLabelVisibility;
    if (labelFlags != 0L)
    {
      boolean showShippingLabel;
      if (noError) {
        showShippingLabel = isDefaultShipping;
      } else {
        showShippingLabel = false;
      }
      boolean showBillingLabel;
      if (noError) {
        showBillingLabel = isDefaultBilling;
      } else {
        showBillingLabel = false;
      }
      if (labelFlags != 0L)
      {
        if (showShippingLabel) {
          dirtyFlags |= 0x1000L;
        } else {
          dirtyFlags |= 0x800L;
        }
      }
      if ((dirtyFlags & 0x107L) != 0L)
      {
        if (showBillingLabel) {
          dirtyFlags |= 0x4000000000L;
        } else {
          dirtyFlags |= 0x2000000000L;
        }
      }
      defaultShippingLabelVisibility = showShippingLabel ? 0 : 8;
      if (showBillingLabel) {
        defaultBillingLabelVisibility = 0;
      } else {
        defaultBillingLabelVisibility = 8;
      }
    }
    else
    {
      defaultBillingLabelVisibility = 0;
      defaultShippingLabelVisibility = 0;
    }
    // One-time setup that only a full invalidation reaches: hints, static texts, inverse listeners
    // and click listeners. Because no setter sets 0x100, the login-dependent email visibility is
    // not re-checked until invalidateAll runs again.
    if ((dirtyFlags & 0x100L) != 0L)
    {
      ViewHelper.setRequiredHint(cityLayout, cityLayout.getResources().getString(R.string.city));
      // Sets the localized country text with an asterisk appended; streetAddressLabel below is
      // built the same way.
      TextViewBindingAdapter.setText(countryHint, countryHint.getResources().getString(R.string.country) + "*");
      this.floatingActionButton.setOnClickListener(floatingButtonClickListener);
      // Hides the email layout for a logged-in customer and shows it otherwise.
      this.emailLayout.setVisibility(LocaleHelper.isCustomerLoggedIn(getRoot().getContext()) ? 8 : 0);
      ViewHelper.setRequiredHint(this.emailLayout, this.emailLayout.getResources().getString(R.string.email));
      // The before, on and after callbacks are null, so only the inverse listener is attached; it
      // runs after each text change and writes the text into the address.
      TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, emailListener);
      ViewHelper.setRequiredHint(this.firstNameLayout, this.firstNameLayout.getResources().getString(R.string.first_name));
      ViewHelper.setRequiredHint(this.lastNameLayout, this.lastNameLayout.getResources().getString(R.string.last_name));
      TextViewBindingAdapter.setTextWatcher(lastNameInput, null, null, null, lastNameListener);
      TextViewBindingAdapter.setTextWatcher(suffixInput, null, null, null, suffixListener);
      TextViewBindingAdapter.setTextWatcher(companyInput, null, null, null, companyListener);
      TextViewBindingAdapter.setTextWatcher(telephoneInput, null, null, null, telephoneListener);
      TextViewBindingAdapter.setTextWatcher(faxInput, null, null, null, faxListener);
      TextViewBindingAdapter.setTextWatcher(cityInput, null, null, null, cityListener);
      TextViewBindingAdapter.setTextWatcher(regionInput, null, null, null, regionListener);
      TextViewBindingAdapter.setTextWatcher(postcodeInput, null, null, null, postcodeListener);
      // With a null user listener, a checked-state change on the switch only reaches the inverse
      // listener.
      CompoundButtonBindingAdapter.setListeners(defaultBillingSwitch, null, defaultBillingListener);
      CompoundButtonBindingAdapter.setListeners(defaultShippingSwitch, null, defaultShippingListener);
      CompoundButtonBindingAdapter.setListeners(saveAddressSwitch, null, saveAddressListener);
      TextViewBindingAdapter.setTextWatcher(prefixInput, null, null, null, prefixListener);
      TextViewBindingAdapter.setTextWatcher(firstNameInput, null, null, null, firstNameListener);
      TextViewBindingAdapter.setTextWatcher(middleNameInput, null, null, null, middleNameListener);
      saveButton.setOnClickListener(saveButtonClickListener);
      TextViewBindingAdapter.setText(streetAddressLabel, streetAddressLabel.getResources().getString(R.string.street_address) + "*");
      TextViewBindingAdapter.setTextWatcher(street1Input, null, null, null, streetLine1Listener);
      TextViewBindingAdapter.setTextWatcher(street2Input, null, null, null, streetLine2Listener);
      TextViewBindingAdapter.setTextWatcher(street3Input, null, null, null, streetLine3Listener);
      TextViewBindingAdapter.setTextWatcher(street4Input, null, null, null, streetLine4Listener);
      ViewHelper.setRequiredHint(telephoneLayout, telephoneLayout.getResources().getString(R.string.phone_number));
    }
    // Applied only for a new model, a whole-model notification or a full bind, matching the 0x102
    // block that computed these values.
    if ((dirtyFlags & 0x102L) != 0L)
    {
      this.companyLayout.setVisibility(companyVisibility);
      contentLayout.setVisibility(formVisibility);
      this.floatingActionButton.setVisibility(formVisibility);
      this.faxLayout.setVisibility(faxVisibility);
      this.middleNameLayout.setVisibility(middleNameVisibility);
      prefixLayout.setVisibility(prefixLayoutVisibility);
      prefixLabel.setVisibility(prefixSpinnerVisibility);
      prefixSpinner.setVisibility(prefixSpinnerVisibility);
      street1Layout.setVisibility(street1Visibility);
      street2Layout.setVisibility(street2Visibility);
      street3Layout.setVisibility(street3Visibility);
      street4Layout.setVisibility(street4Visibility);
      suffixLayout.setVisibility(suffixLayoutVisibility);
      suffixLabel.setVisibility(suffixSpinnerVisibility);
      suffixSpinner.setVisibility(suffixSpinnerVisibility);
      telephoneLayout.setVisibility(telephoneVisibility);
    }
    // Writes the address values into the views. TextViewBindingAdapter.setText and
    // CompoundButtonBindingAdapter.setChecked return early when the value is unchanged, so writing
    // back what an inverse listener just stored does not reset the text or set off the listener
    // again.
    if ((dirtyFlags & 0x103L) != 0L)
    {
      this.defaultBillingLayout.setVisibility(defaultBillingLayoutVisibility);
      this.defaultShippingLayout.setVisibility(defaultShippingLayoutVisibility);
      TextViewBindingAdapter.setText(this.emailInput, emailText);
      TextViewBindingAdapter.setText(lastNameInput, lastNameText);
      TextViewBindingAdapter.setText(suffixInput, suffixText);
      TextViewBindingAdapter.setText(companyInput, companyText);
      TextViewBindingAdapter.setText(telephoneInput, telephoneText);
      TextViewBindingAdapter.setText(faxInput, faxText);
      TextViewBindingAdapter.setText(cityInput, cityText);
      TextViewBindingAdapter.setText(postcodeInput, postcodeText);
      CompoundButtonBindingAdapter.setChecked(defaultBillingSwitch, isDefaultBilling);
      CompoundButtonBindingAdapter.setChecked(defaultShippingSwitch, isDefaultShipping);
      CompoundButtonBindingAdapter.setChecked(saveAddressSwitch, saveInAddressBook);
      TextViewBindingAdapter.setText(prefixInput, prefixText);
      TextViewBindingAdapter.setText(firstNameInput, firstNameText);
      TextViewBindingAdapter.setText(middleNameInput, middleNameText);
      TextViewBindingAdapter.setText(street1Input, street1Text);
      TextViewBindingAdapter.setText(street2Input, street2Text);
      TextViewBindingAdapter.setText(street3Input, street3Text);
      TextViewBindingAdapter.setText(street4Input, street4Text);
    }
    // addressContainer's visibility follows isRegionVisible and is written only under 0x142.
    if ((dirtyFlags & 0x142L) != 0L) {
      addressContainer.setVisibility(regionContainerVisibility);
    }
    // The region text is written under 0x123, a wider mask than the one for the other texts, so
    // the id-43 address notification reaches it.
    if ((dirtyFlags & 0x123L) != 0L) {
      TextViewBindingAdapter.setText(regionInput, regionText);
    }
    // The default labels are written under 0x107, which includes hasError (0x4), the model and the
    // address.
    if ((0x107L & dirtyFlags) != 0L)
    {
      defaultBillingLabel.setVisibility(defaultBillingLabelVisibility);
      defaultShippingLabel.setVisibility(defaultShippingLabelVisibility);
    }
    // loadingProgress is written only when loading changed or on a full bind.
    if ((0x110L & dirtyFlags) != 0L) {
      loadingProgress.setVisibility(loadingVisibility);
    }
    // saveAddressLayout is written only when hasError changed or on a full bind; a new model alone
    // leaves it as it was.
    if ((dirtyFlags & 0x104L) != 0L) {
      this.saveAddressLayout.setVisibility(saveAddressVisibility);
    }
    // The region text layout, regionLabel and regionSpinner are switched under 0x182, so the id-6
    // model property bit can flip them without touching other views.
    if ((dirtyFlags & 0x182L) != 0L)
    {
      this.regionLayout.setVisibility(regionLayoutVisibility);
      this.regionLabel.setVisibility(regionSpinnerVisibility);
      regionSpinner.setVisibility(regionSpinnerVisibility);
    }
  }
  
  // Callback id 1 is the save button, id 2 the floating action button
  @Override
  public final void handleClick(int paramInt, View paramView)
  {
    // The ids match those given to the ClickListener wrappers in the constructor. The handler and
    // the model are read at click time, not captured when the binding is set up.
    switch (paramInt)
    {
    case 1: 
      {
        // The save click passes the current model even when it is null; with no handler set, the
        // click does nothing.
        AddressFormHandler localAddressFormHandler = addressHandler;
        AddressFormModel localAddressFormModel = addressModel;
        if (localAddressFormHandler != null) {
          localAddressFormHandler.onSaveButtonClick(localAddressFormModel);
        }
        break;
      }
    case 2: 
      {
        // With no handler set, the floating button click is ignored.
        AddressFormHandler localAddressFormHandler = addressHandler;
        if (localAddressFormHandler != null)
        {
          localAddressFormHandler.onFloatingButtonClick();
          return;
        }
        break;
      }
    // Any id other than 1 or 2 is ignored.
    default: 
      break;
    }
  }
}
