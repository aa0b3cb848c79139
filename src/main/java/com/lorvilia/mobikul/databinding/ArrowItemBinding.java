/*
 * Binds one list row to a NamedCount item and an AccountNavigator handler: the item's name goes to
 * the label, its count goes to the icon through ViewHelper.setImage, and a grey arrow drawable is
 * picked from the current language. Setters and invalidateAll record changes as bits in
 * mDirtyFlags and call requestRebind. executeBindings later copies and clears those bits under the
 * lock and updates only the views they cover. The click listener put on clickableRow is built
 * around this object, so a tap ends in onClick, which reads item and handler at that moment and
 * passes the item's id to handler.navigate.
 */
package com.lorvilia.mobikul.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.hardwood4pro.android.R;
import com.lorvilia.mobikul.generated.callback.ClickListener;
import com.lorvilia.mobikul.helpers.LocaleHelper;
import com.lorvilia.mobikul.helpers.ViewHelper;
import com.lorvilia.mobikul.models.NamedCount;
import com.lorvilia.mobikul.presenters.AccountNavigator;

public final class ArrowItemBinding extends ListItemBinding implements ClickListener.ClickHandler {

    private final AppCompatImageView icon;
    private final AppCompatImageView arrow;

    private final View.OnClickListener clickListener;

    private final AppCompatTextView label;

    private final LinearLayoutCompat clickableRow;

    /**
     * Starts with all bits set, and the constructor's invalidateAll call replaces that with 0x4
     * alone. Bit 0x1 means the handler changed, 0x2 means the item changed, and 0x4 asks for a
     * full rebind.
     */
    private long mDirtyFlags = -1;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayoutCompat rootLayout;

    public ArrowItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the five tagged views of the layout into the array that the private
        // constructor reads at indexes 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ArrowItemBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root);
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        // Each view's tag is cleared after mapping, and setRootTag then ties root to this binding.
        this.rootLayout.setTag(null);
        this.clickableRow = (LinearLayoutCompat) bindings[1];
        this.clickableRow.setTag(null);
        this.icon = (AppCompatImageView) bindings[2];
        this.icon.setTag(null);
        this.label = (AppCompatTextView) bindings[3];
        this.label.setTag(null);
        this.arrow = (AppCompatImageView) bindings[4];
        this.arrow.setTag(null);
        setRootTag(root);
        // Created once and reused; executeBindings attaches it to clickableRow only on a full
        // rebind.
        this.clickListener = new ClickListener(this, 1);
        // Schedules the first full bind, so the arrow, listener, icon and label are set even
        // before any setter runs.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone already makes every branch in
                // executeBindings run: both of its masks include 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a handler change that no view reads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setHandler(AccountNavigator Handler) {
        this.handler = Handler;
        synchronized(this) {
            // No branch in executeBindings tests 0x1 alone, so a new handler updates no view;
            // onClick reads the field when the tap happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public final void setItem(NamedCount Item) {
        this.item = Item;
        synchronized(this) {
            // 0x2 falls inside mask 0x6, so the next bind refreshes the icon and label but leaves
            // the arrow and the listener as they are.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a setter that runs during this bind
        // sets fresh bits for the next pass instead of having them lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field/local variables
        int count = 0;
        String name = null;
        Drawable drawableJavaLangStringObjectLocaleHelperGetCurrentLangEqualsArCom585618612LeftArrowGreyRightArrowGrey = null;
        NamedCount item = this.item;
        boolean javaLangStringObjectLocaleHelperGetCurrentLangEqualsArCom585618612 = false;

        if ((dirtyFlags & 0x6L) != 0) {

                // A null item leaves count at 0 and name null, and these defaults are still bound
                // below, which blanks the label.
                if (item != null) {
                    // read item.count
                    count = item.count;
                    // read item.name
                    name = item.name;
                }
        }
        if((dirtyFlags & 0x4L) != 0) {
            // read LocaleHelper.getCurrentLang(context).equals("ar")
            javaLangStringObjectLocaleHelperGetCurrentLangEqualsArCom585618612 = LocaleHelper.getCurrentLang(getRoot().getContext()).equals("ar");
            if(javaLangStringObjectLocaleHelperGetCurrentLangEqualsArCom585618612) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }

        // The language is read only on a full rebind. When the current language equals "ar" the
        // arrow gets ic_left_arrow_grey, and any other language gives ic_right_arrow_grey. A later
        // setItem does not re-check it.
        if ((dirtyFlags & 0x4L) != 0) {

            this.clickableRow.setOnClickListener(clickListener);
            // read LocaleHelper.getCurrentLang(context).equals("ar") ? @drawable/ic_left_arrow_grey : @drawable/ic_right_arrow_grey
            drawableJavaLangStringObjectLocaleHelperGetCurrentLangEqualsArCom585618612LeftArrowGreyRightArrowGrey = getDrawableFromResource(this.arrow, LocaleHelper.getCurrentLang(getRoot().getContext()).equals("ar") ? R.drawable.ic_left_arrow_grey : R.drawable.ic_right_arrow_grey);
            ViewHelper.setImage(this.arrow, drawableJavaLangStringObjectLocaleHelperGetCurrentLangEqualsArCom585618612LeftArrowGreyRightArrowGrey);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            ViewHelper.setImage(this.icon, count);
            TextViewBindingAdapter.setText(this.label, name);
        }
    }
    // callback impls
    @Override
    public final void onClick(int callbackId, View callbackArg_0) {
        // localize variables for thread safety
        NamedCount item = this.item;
        // item != null
        boolean itemJavaLangObjectNull = false;
        // handler
        AccountNavigator handler = this.handler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;

        itemJavaLangObjectNull = (item) != (null);
        handlerJavaLangObjectNull = (handler) != (null);
        // Both item and handler must be non-null; if either is missing, the tap is ignored.
        if (itemJavaLangObjectNull&&handlerJavaLangObjectNull) {

            handler.navigate(item.id);
        }
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changes inside item never trigger a rebind by
        // themselves; only the setters and invalidateAll do.
        return false;
    }
}
