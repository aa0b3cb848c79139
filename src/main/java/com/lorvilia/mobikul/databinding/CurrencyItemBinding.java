/*
 * Binds a currency list row to a Currency entry: the code is shown in title, the label in value,
 * and the symbol image appears only for the currency that LocaleHelper reports as current. Setters
 * and invalidateAll mark bits in mDirtyFlags. executeBindings clears them under the lock and
 * rebinds the texts and the visibility when the data or everything changed. A tap on the root
 * layout ends in onClick, which saves a different currency through LocaleHelper, marks cached data
 * as out of date and starts SplashScreenActivity.
 */
package com.lorvilia.mobikul.databinding;

import android.content.Context;
import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvilia.mobikul.activities.SplashScreenActivity;
import com.lorvilia.mobikul.generated.callback.ClickListener;
import com.lorvilia.mobikul.helpers.LocaleHelper;
import com.lorvilia.mobikul.model2.Currency;
import com.lorvilia.mobikul.presenters.PlaceholderFour;

import kotlin.jvm.internal.Intrinsics;

public final class CurrencyItemBinding extends RootLayoutBinding implements ClickListener.ClickHandler {

    private final AppCompatTextView value;
    // views for binding

    private final View.OnClickListener clickListener;

    private final AppCompatImageView symbol;

    private final AppCompatTextView title;

    private long mDirtyFlags = -1;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public CurrencyItemBinding(DataBindingComponent bindingComponent, View root) {
        // Four tagged views: index 0 is the root layout passed to RootLayoutBinding, followed by
        // title, value and symbol.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CurrencyItemBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root,
            (LinearLayoutCompat) bindings[0]);
        this.root.setTag(null);
        this.title = (AppCompatTextView) bindings[1];
        this.title.setTag(null);
        this.value = (AppCompatTextView) bindings[2];
        this.value.setTag(null);
        this.symbol = (AppCompatImageView) bindings[3];
        this.symbol.setTag(null);
        setRootTag(root);
        this.clickListener = new ClickListener(this, 1);
        // The first full bind attaches the click listener and sets the texts and the symbol
        // visibility from whatever data is present, including none.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setItem(PlaceholderFour Item) {
        this.item = Item;
        synchronized(this) {
            // 0x1 is outside the masks used in executeBindings, so changing only the item rebinds
            // no view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public final void setData(Currency Data) {
        this.data = Data;
        synchronized(this) {
            // 0x2 hits mask 0x6, which refreshes both texts and re-checks the symbol against the
            // current currency.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field/local variables
        int dataCodeEqualsLocaleHelperGetCurrentCurrencyIsVisible = 0;
        boolean dataCodeEqualsLocaleHelperGetCurrentCurrency = false;
        java.lang.String dataLabel = null;
        java.lang.String dataCode = null;
        Currency data = this.data;

        if ((dirtyFlags & 0x6L) != 0) {

                if (data != null) {
                    // read data.label
                    dataLabel = data.label;
                    // read data.code
                    dataCode = data.code;
                }

                // With no data or a null code, the comparison is skipped and stays false, so the
                // symbol ends up GONE. The current currency is read only here, on a data change or
                // a full rebind, so a later change to it shows only after one of those happens.
                if (dataCode != null) {
                    // read LocaleHelper.getCurrentCurrency()
                    java.lang.String localeHelperGetCurrentCurrency = LocaleHelper.getCurrentCurrency(getRoot().getContext());
                    // read data.code.equals(LocaleHelper.getCurrentCurrency())
                    dataCodeEqualsLocaleHelperGetCurrentCurrency = dataCode.equals(localeHelperGetCurrentCurrency);
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(dataCodeEqualsLocaleHelperGetCurrentCurrency) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read data.code.equals(LocaleHelper.getCurrentCurrency()) ? View.VISIBLE : View.GONE
                dataCodeEqualsLocaleHelperGetCurrentCurrencyIsVisible = (dataCodeEqualsLocaleHelperGetCurrentCurrency) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }

        // For example, data.code "USD" while the current currency is "USD" makes the symbol
        // VISIBLE; with "EUR" it is GONE and takes no layout space.
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.title, dataCode);
            TextViewBindingAdapter.setText(this.value, dataLabel);
            this.symbol.setVisibility(dataCodeEqualsLocaleHelperGetCurrentCurrencyIsVisible);
        }
        // The listener does not depend on data, so it is attached only on full rebinds.
        if ((dirtyFlags & 0x4L) != 0) {

            this.root.setOnClickListener(clickListener);
        }
    }

    // callback impls
    @Override
    public final void onClick(int callbackId, View callbackArg_0) {
        // localize variables for thread safety
        // data
        Currency data = this.data;
        // item
        PlaceholderFour item = this.item;
        // item != null
        boolean itemJavaLangObjectNull = false;

        itemJavaLangObjectNull = (item) != (null);
        // The tap does anything only when item is non-null.
        if (itemJavaLangObjectNull) {

            // store the picked currency and restart the app when it differs from the saved one
            Context context = callbackArg_0.getContext();
            // Intrinsics.areEqual compares null-safely, so a stored code of null differs from any
            // non-null data.code. Tapping the currency already stored does nothing, while a stored
            // "USD" and a tapped "EUR" take this branch.
            if (!Intrinsics.areEqual((Object) LocaleHelper.Companion.getCurrencyCode(context), (Object) data.code)) {
                LocaleHelper.Companion.setCurrencyLabel(callbackArg_0.getContext(), data.label);
                LocaleHelper.Companion.setCurrencyCode(callbackArg_0.getContext(), data.code);
                // All three LocaleHelper writes happen before startActivity, so they are in place
                // when SplashScreenActivity is launched.
                LocaleHelper.Companion.setDataUpToDate(callbackArg_0.getContext(), false);
                Intent intent = new Intent(callbackArg_0.getContext(), SplashScreenActivity.class);
                callbackArg_0.getContext().startActivity(intent);
            }
        }
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so binds come only from the setters and invalidateAll.
        return false;
    }
}
