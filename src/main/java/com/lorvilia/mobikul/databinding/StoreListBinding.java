/*
 * Binds one store entry, with its optional child stores, to a row holding a title, a header, a
 * nested list and an icon. setData() observes the store in slot 0 and sets bit 0x1, and a later
 * property change reaches onFieldChange(), which sets the same bit. executeBindings() derives the
 * title, the tick drawable, the list visibility, the header padding and the icon visibility from
 * the store and from the current store id and code that LocaleHelper reads. The icon drawable
 * depends only on the current store code, so it is redrawn only on a full invalidate (0x2).
 */
package com.lorvilia.mobikul.databinding;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.hardwood4pro.android.R;
import com.lorvilia.mobikul.helpers.LocaleHelper;
import com.lorvilia.mobikul.helpers.ViewHelper;
import com.lorvilia.mobikul.model2.StoreData;

import java.util.ArrayList;

@SuppressLint("RestrictedApi")
public final class StoreListBinding extends RecyclerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private final RelativeLayout container;
    @NonNull
    private final AppCompatTextView titleText;
    /**
     * Starts with every bit set, so hasPendingBindings() reports pending work until invalidateAll() in the constructor narrows
     * it to the full-invalidate bit.
     */
    private long mDirtyFlags = -1;

    public StoreListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns five view slots. Slots 1, 2 and 4 go to the parent's list, header
        // and icon, and slots 0 and 3 are kept here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private StoreListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[1], (LinearLayoutCompat) bindings[2], (AppCompatImageView) bindings[4]);
        this.container = (RelativeLayout) bindings[0];
        // Each mapped view's tag is cleared once the view has been found, and setRootTag(root)
        // then stores this binding on the root.
        this.container.setTag(null);
        this.titleText = (AppCompatTextView) bindings[3];
        this.titleText.setTag(null);
        this.list.setTag(null);
        this.header.setTag(null);
        this.icon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Marks every binding as dirty and schedules a rebind.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 means full invalidate and bit 0x1 means data changed; executeBindings() recomputes row
            // content when either is set (mask 0x3).
            this.mDirtyFlags = 0x2L;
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
    public final void setData(@Nullable StoreData data) {
        // Field id 0 must match the localFieldId that onFieldChange sends to updateRegistration.
        updateRegistration(0, data);
        // updateRegistration(0, data) moves the change listener from the previous store to the new
        // one. A null store only removes the old listener.
        this.data = data;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 (the store) is observed. Any other slot returns false, so no rebind is
        // requested for it.
        switch (localFieldId) {
            case 0:
                return updateRegistration(fieldId);
        }
        return false;
    }

    private boolean updateRegistration(int fieldId) {
        // Only field id 0 marks the row dirty. A change reported under any other id is ignored.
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
            this.mDirtyFlags = 0x0;
        }
        StoreData data = this.data;
        String title = null;
        int listVisibility = 0;
        int iconVisibility = 0;
        float paddingLeft = 0;
        boolean isSelected = false;
        Drawable drawable = null;

        // Store-derived values are recomputed on a data change (0x1) or a full invalidate (0x2).
        // With a null store the title stays null, the list is hidden, the header gets
        // spacing_huge, the icon is hidden and there is no tick.
        if ((dirtyFlags & 0x3L) != 0) {
            String storeId = null;
            boolean selectedToShow = false;
            ArrayList<StoreData> children = null;
            if (data != null) {
                storeId = data.storeId;
                selectedToShow = data.selected;
                children = data.childStores;
                title = data.storeName;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (selectedToShow) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }

            if (storeId != null) {
                // isSelected is true only when the store's id equals the current store id from
                // LocaleHelper. A null id leaves it false.
                isSelected = storeId.equals(LocaleHelper.getCurrentStoreId(getRoot().getContext()));
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (isSelected) {
                    // Of the branch bits added to the local copy of the flags, only 0x20 (the id
                    // matched) is tested later, where it decides whether the store code is
                    // compared as well.
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            // The nested list follows the store's own selected flag, independent of whether the
            // store matches the current one.
            listVisibility = (selectedToShow) ? View.VISIBLE : View.GONE;

            // Worked example: three child stores give hasChildren true, so the icon is shown and
            // the header uses spacing_small. An empty or null child list hides the icon and uses
            // spacing_huge.
            int dataChildrenSize = (children != null) ? children.size() : 0;
            boolean hasChildren = dataChildrenSize > 0;
            if ((dirtyFlags & 0x3L) != 0) {
                if (hasChildren) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x400L;
                }
            }

            paddingLeft = this.header.getResources().getDimension(hasChildren ? R.dimen.spacing_small : R.dimen.spacing_huge);

            iconVisibility = (hasChildren) ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x2L) != 0) {
            if (LocaleHelper.getCurrentStoreCode(getRoot().getContext()).equals("ar")) {
                dirtyFlags |= 0x80L;
            } else {
                dirtyFlags |= 0x40L;
            }
        }

        boolean isCodeSelected = false;
        // The code comparison runs only when the id already matched (bit 0x20), so a store with a
        // different id skips this lookup.
        if ((dirtyFlags & 0x20L) != 0) {
            String storeCode = null;
            if (data != null) {
                storeCode = data.storeCode;
            }
            if (storeCode != null) {
                isCodeSelected = storeCode.equals(LocaleHelper.getCurrentStoreCode(getRoot().getContext()));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The tick is shown only when both the id and the code match the current store
            if (!isSelected) {
                isCodeSelected = false;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (isCodeSelected) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            // When the tick is off, null is passed so that any end drawable from an earlier
            // binding is removed.
            drawable = (isCodeSelected) ? getDrawableFromResource(this.titleText, R.drawable.ic_tick_accent) : null;
        }
        if ((0x3L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setDrawableEnd(this.titleText, drawable);
            TextViewBindingAdapter.setText(this.titleText, title);
            this.list.setVisibility(listVisibility);
            // Rounds the padding, keeping any non-zero value at least one pixel
            int padding = (int) (0.5F + paddingLeft);
            // Worked example: 0.3 gives (int) 0.8 = 0 and is raised to 1, while 2.4 gives (int)
            // 2.9 = 2.
            if (padding == 0) {
                if (paddingLeft == 0.0F) {
                    padding = 0;
                } else if (paddingLeft > 0.0F) {
                    padding = 1;
                } else {
                    padding = -1;
                }
            }
            // On API 17 and later the start padding follows the layout direction and the existing
            // end padding is kept. Older versions set the left padding and keep the right padding.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                this.header.setPaddingRelative(padding, this.header.getPaddingTop(), this.header.getPaddingEnd(), this.header.getPaddingBottom());
            } else {
                this.header.setPadding(padding, this.header.getPaddingTop(), this.header.getPaddingRight(), this.header.getPaddingBottom());
            }
            this.icon.setVisibility(iconVisibility);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // A current store code of "ar" selects ic_left_arrow_grey, and any other code selects
            // ic_right_arrow_grey. This step is skipped on data-only changes, so a change of store
            // code shows only after invalidateAll().
            ViewHelper.setDrawable(this.icon, (LocaleHelper.getCurrentStoreCode(getRoot().getContext()).equals("ar")) ? getDrawableFromResource(this.icon, R.drawable.ic_left_arrow_grey) : getDrawableFromResource(this.icon, R.drawable.ic_right_arrow_grey));
        }

    }
}
