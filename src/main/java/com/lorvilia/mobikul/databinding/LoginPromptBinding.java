/*
 * Binds a prompt row: the Option's start value goes to the icon through ViewHelper.setImage, and
 * its text goes to the label. Binds are driven by mDirtyFlags, which invalidateAll sets to 0x4 and
 * executeBindings copies and clears under the lock. A tap on the container ends in onClick. For an
 * Option of type 3, it sends a user whom LocaleHelper reports as logged out to
 * LoginAndSignUpActivity, using the context of the item's fragment.
 */
package com.lorvilia.mobikul.databinding;

import android.content.Context;
import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvilia.mobikul.activities.LoginAndSignUpActivity;
import com.lorvilia.mobikul.generated.callback.ClickListener;
import com.lorvilia.mobikul.helpers.LocaleHelper;
import com.lorvilia.mobikul.helpers.ViewHelper;
import com.lorvilia.mobikul.model2.Option;
import com.lorvilia.mobikul.presenters.MutableFragmentHolder;

public final class LoginPromptBinding extends IconTextBinding implements ClickListener.ClickHandler {

    private final LinearLayout container;
    // views for binding

    private final View.OnClickListener clickListener;

    private long mDirtyFlags = -1;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public LoginPromptBinding(DataBindingComponent bindingComponent, View root) {
        // Three tagged views: index 0 is the container, 1 the icon and 2 the label, with the last
        // two passed to IconTextBinding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LoginPromptBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root,
            (AppCompatImageView) bindings[1]
            , (AppCompatTextView) bindings[2]
            );
        this.icon.setTag(null);
        this.label.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 alone satisfies both masks in executeBindings, so a full bind sets the icon,
                // the label and the click listener.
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
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field/local variables
        int dataStart = 0;
        java.lang.String dataText = null;
        Option data = this.data;

        if ((dirtyFlags & 0x6L) != 0) {

                // A null data binds 0 and null, which blanks the label.
                if (data != null) {
                    // read data.start
                    dataStart = data.start;
                    // read data.text
                    dataText = data.text;
                }
        }

        if ((dirtyFlags & 0x6L) != 0) {

            ViewHelper.setImage(this.icon, dataStart);
            TextViewBindingAdapter.setText(this.label, dataText);
        }
        // The listener does not depend on data, so it is attached on full rebinds only.
        if ((dirtyFlags & 0x4L) != 0) {

            this.container.setOnClickListener(clickListener);
        }
    }

    // callback impls
    @Override
    public final void onClick(int callbackId, View callbackArg_0) {
        // localize variables for thread safety
        // item != null
        boolean itemJavaLangObjectNull = false;
        // data
        Option data = this.data;
        MutableFragmentHolder item = this.item;

        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {

            // entries of type 3 send a user who is not logged in to the login screen
            if (data.type == 3) {
                // For types other than 3, the tap does nothing. A null fragment context throws
                // NullPointerException here instead of continuing.
                Context context = item.mFragmentContext.getContext();
                if (context == null) {
                    throw new NullPointerException();
                }
                // A logged-in user gets no navigation. Otherwise the context is fetched again, and
                // only a non-null one starts the login screen.
                if (!LocaleHelper.Companion.isLoggedIn(context)) {
                    Context context1 = item.mFragmentContext.getContext();
                    if (context1 != null) {
                        context1.startActivity(new Intent(item.mFragmentContext.getContext(), LoginAndSignUpActivity.class));
                        return;
                    }
                }
            }
        }
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so binds come only from invalidateAll and any setters.
        return false;
    }
}
