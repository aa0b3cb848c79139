/*
 * Binds one website option to a row with its name and a selection icon, and switches the session
 * to that website when the row is tapped. setWebsite() observes the website in slot 0 and sets bit
 * 0x1, and onFieldChange() sets the same bit when that website reports a change. executeBindings()
 * shows the icon only when the website's id equals the current website id from LocaleHelper, and
 * attaches the click listener on a full invalidate (0x4). onClick() compares the website with the
 * session's website id and, when they differ, rewrites the session and starts
 * SplashScreenActivity.
 */
package com.lorvilia.mobikul.databinding;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvilia.mobikul.activities.SplashScreenActivity;
import com.lorvilia.mobikul.generated.callback.ClickListener;
import com.lorvilia.mobikul.helpers.LocaleHelper;
import com.lorvilia.mobikul.model2.SimpleOption;
import com.lorvilia.mobikul.presenters.PlaceholderTwo;

import kotlin.jvm.internal.Intrinsics;

@SuppressLint("RestrictedApi")
public final class WebsiteItemBinding extends WebsiteBindingBase implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final AppCompatImageView iconView;
    @NonNull
    private final AppCompatTextView titleText;
    @Nullable
    private final View.OnClickListener clickListener;
    /**
     * Starts with every bit set until invalidateAll() replaces it with the full-invalidate bit.
     */
    private long mDirtyFlags = -1;

    public WebsiteItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns three slots: slot 0 is the switch layout, slot 1 the title and slot
        // 2 the icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private WebsiteItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LinearLayoutCompat) bindings[0]);
        this.switchButton.setTag(null);
        this.titleText = (AppCompatTextView) bindings[1];
        this.titleText.setTag(null);
        this.iconView = (AppCompatImageView) bindings[2];
        this.iconView.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new ClickListener(this, 1);
        // invalidate all
        invalidateAll();
    }

    /**
     * Marks every binding as dirty and schedules a rebind.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 lies inside the 0x5 mask, so a full invalidate both attaches the click
            // listener and redraws the text and icon.
            this.mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0x0;
        }
    }

    @Override
    public final void setHandler(@Nullable PlaceholderTwo handler) {
        this.handler = handler;
        synchronized (this) {
            // Bit 0x2 is outside the 0x5 mask used by executeBindings(), so a new handler redraws nothing.
            // onClick reads the handler only at tap time.
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final void setWebsite(@Nullable SimpleOption website) {
        // Moves the change listener from the previous website to this one. A null website only
        // removes it.
        updateRegistration(0, website);
        this.website = website;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return updateRegistration(fieldId);
        }
        return false;
    }

    private boolean updateRegistration(int fieldId) {
        // Only field id 0 marks the row dirty. Any other id is ignored and no rebind is requested.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0x0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Copying and zeroing the flags under the lock means a setter that runs during this
            // pass sets its bit for the next pass instead of having it lost.
            this.mDirtyFlags = 0x0;
        }

        SimpleOption website = this.website;
        String websiteId = null;
        String headingTextString = null;
        int iconVisibility = 0;
        boolean selectedButton = false;

        // A null website leaves the name null and selectedButton false, so the text is set to null
        // and the icon is hidden.
        if ((dirtyFlags & 0x5L) != 0) {
            if (website != null) {
                // The text shown is the website name.
                websiteId = website.id;
                headingTextString = website.name;
            }

            // A website whose id equals the current website id gets a VISIBLE icon. Any other id,
            // or a null id, gets GONE.
            selectedButton = (websiteId != null) ? websiteId.equals(LocaleHelper.getCurrentWebsiteId(getRoot().getContext())) : false;

            if ((dirtyFlags & 0x5L) != 0) {
                if (selectedButton) {
                    dirtyFlags |= 0x10L;
                } else dirtyFlags |= 0x8L;
            }
            iconVisibility = (selectedButton) ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x4L) != 0) {
            // The listener only needs attaching once, because onClick() reads the handler and
            // website at tap time.
            this.switchButton.setOnClickListener(this.clickListener);
        }

        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, headingTextString);
            this.iconView.setVisibility(iconVisibility);
        }
    }

    @Override
    public final void onClick(int sourceId, View view) {
        PlaceholderTwo handler = this.handler;
        SimpleOption website = this.website;
        // The handler is never called. A non-null handler only allows the switch to happen.
        boolean handlerJavaLangObjectNull = (handler != null);

        if (handlerJavaLangObjectNull) {
            Context context = view.getContext();
            // Intrinsics.areEqual handles null, so a missing session id counts as different from
            // any non-null website id. Tapping the website that is already current does nothing.
            String currentWebsiteId = LocaleHelper.SessionHelper.getWebsiteId(context);
            String str = website.id;
            // Switching to another website stores it and restarts from the splash screen
            if (!Intrinsics.areEqual((Object) currentWebsiteId, (Object) str)) {
                Context context2 = view.getContext();
                // The session gets the new website id and name, its store id is set to "0" and
                // store-selected is set to false, all before the splash screen starts.
                LocaleHelper.SessionHelper.setWebsiteId(context2, str);
                context2 = view.getContext();
                LocaleHelper.SessionHelper.setWebsiteName(context2, website.name);
                context2 = view.getContext();
                LocaleHelper.SessionHelper.setStoreId(context2, "0");
                context2 = view.getContext();
                LocaleHelper.SessionHelper.setStoreSelected(context2, false);
                Intent intent = new Intent(view.getContext(), SplashScreenActivity.class);
                view.getContext().startActivity(intent);
            }
        }
    }
}
