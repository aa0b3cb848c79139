/*
 * Renders one selectable swatch option and handles its click. setItemInfo registers the options
 * view model in observer slot 0, so its change events (whole object, visible, enabled) set dirty
 * bits through onFieldChange; setItemData only stores the swatch state. executeBindings turns the
 * bits into view updates in three independent groups: the visible state drives borders, colours
 * and a tick overlay; the enabled state drives clickability and an overlay image; the selected
 * value and text drive the swatch image or text label. A click marks the chosen swatch, may open
 * the next option, and reports the change to the activity held by the swatch state.
 */
package com.lorvilia.mobikul.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.hardwood4pro.android.R;
import com.lorvilia.mobikul.generated.callback.ClickListener;
import com.lorvilia.mobikul.helpers.ViewHelper;
import com.lorvilia.mobikul.product.OptionsViewModel;
import com.lorvilia.mobikul.product.ProductDetail;
import com.lorvilia.mobikul.presenters.SwatchAttributeState;

public final class SelectableItemBinding extends ItemBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both are null, so every view is found by its binding tag and none by id.
        sViewsWithIds = null;
    }
    // views
    private final AppCompatImageView mboundView4;
    private final RelativeLayout mboundView0;
    private final AppCompatTextView mboundView3;
    private final AppCompatImageView mboundView2;
    /**
     * Click listener with source id 1 that forwards to _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback2;

    public SelectableItemBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the outer layout, the item root and three child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SelectableItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RelativeLayout) bindings[1]);
        this.itemRoot.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (AppCompatImageView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickListener(this, 1);
        // Starting from bit 0x10 (invalidate all) makes the first pass run every group below,
        // using defaults if no view model has been set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x10 is included in every group mask and no
                // other pending bit is needed.
                mDirtyFlags = 0x10L;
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
    public final void setItemData(SwatchAttributeState ItemData) {
        this.mItemData = ItemData;
        synchronized(this) {
            // Only bit 0x2 is marked, and no group in executeBindings tests that bit, so the
            // swatch state is read only at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public final void setItemInfo(OptionsViewModel ItemInfo) {
        // Moves observer slot 0 to the new view model so its change events reach onFieldChange
        // with localFieldId 0.
        updateRegistration(0, ItemInfo);
        this.mItemInfo = ItemInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered; any other id returns false, and no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeItemInfo(fieldId);
        }
        return false;
    }
    /**
     * Maps a change event from the view model to a dirty bit, following the flag mapping below: id
     * 0 (whole object) goes to 0x1, 19 to the visible bit 0x4, and 11 to the enabled bit 0x8.
     * Unknown ids return false, so nothing is redrawn.
     */
    private boolean onChangeItemInfo(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 19) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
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
        OptionsViewModel itemInfo = mItemInfo;
        boolean itemInfoEnabled;
        int itemInfoEnabledViewGONEViewVISIBLE;
        Drawable itemInfoVisibleItemRootBorder;
        Drawable itemInfoVisibleTickWhite;
        int itemInfoVisibleTextColor;
        int itemInfoVisibleColorAccentGrey200;
        int itemInfoSelectedValueEquals0ViewVISIBLEViewGONE;
        int itemInfoSelectedValueEquals0ViewGONEViewVISIBLE;
        String itemInfoSelectedText;

        // 0x1d is the union of the group masks (itemInfo, visible, enabled and invalidate-all).
        // With none of them set, every local keeps its default and the writes below are skipped
        // too.
        if ((dirtyFlags & 0x1dL) != 0) {
                // Enabled group, mask 0x19: runs for a new view model, an enabled change or
                // invalidate-all. For example, a change with id 11 sets only 0x8 and lands here
                // but not in the visible group.
                if ((dirtyFlags & 0x19L) != 0) {
                        if (itemInfo != null) {
                            // read itemInfo.enabled
                            itemInfoEnabled = itemInfo.getEnabled();
                        } else {
                            // A missing view model counts as disabled.
                            itemInfoEnabled = false;
                        }
                        if((dirtyFlags & 0x19L) != 0) {
                            if(itemInfoEnabled) {
                                    dirtyFlags |= 0x40L;
                            }
                            else {
                                    dirtyFlags |= 0x20L;
                            }
                        }
                        // read itemInfo.enabled ? View.GONE : View.VISIBLE
                        itemInfoEnabledViewGONEViewVISIBLE = ((itemInfoEnabled) ? (View.GONE) : (View.VISIBLE));
                } else {
                        itemInfoEnabledViewGONEViewVISIBLE = 0;
                        itemInfoEnabled = false;
                }
                // Visible group, mask 0x15: a change with id 19 sets only 0x4, so just the look is
                // refreshed, not clickability or text.
                if ((dirtyFlags & 0x15L) != 0) {
                        boolean itemInfoVisible;
                        if (itemInfo != null) {
                            // read itemInfo.visible
                            itemInfoVisible = itemInfo.getVisible();
                        } else {
                            // With no view model the item is drawn as not visible: gray border,
                            // grey_200 label background, primary text colour and no tick.
                            itemInfoVisible = false;
                        }
                        if((dirtyFlags & 0x15L) != 0) {
                            if(itemInfoVisible) {
                                    dirtyFlags |= 0x1000L;
                                    dirtyFlags |= 0x4000L;
                                    dirtyFlags |= 0x10000L;
                                    dirtyFlags |= 0x40000L;
                            }
                            else {
                                    dirtyFlags |= 0x800L;
                                    dirtyFlags |= 0x2000L;
                                    dirtyFlags |= 0x8000L;
                                    dirtyFlags |= 0x20000L;
                            }
                        }
                        // read itemInfo.visible ? @color/colorAccent : @color/grey_200
                        itemInfoVisibleColorAccentGrey200 = ((itemInfoVisible) ? (getColorFromResource(this.mboundView3, R.color.colorAccent)) : (getColorFromResource(this.mboundView3, R.color.grey_200)));
                        // read itemInfo.visible ? black border : gray border
                        itemInfoVisibleItemRootBorder = ((itemInfoVisible) ? (getDrawableFromResource(this.itemRoot, R.drawable.shape_rect_white_bg_black_border_1_dp)) : (getDrawableFromResource(this.itemRoot, R.drawable.shape_rectangular_white_bg_gray_border_1dp)));
                        // read itemInfo.visible ? @drawable/ic_tick_white : null
                        itemInfoVisibleTickWhite = ((itemInfoVisible) ? (getDrawableFromResource(this.mboundView2, R.drawable.ic_tick_white)) : (null));
                        // read itemInfo.visible ? @android:color/white : @color/text_color_primary
                        itemInfoVisibleTextColor = ((itemInfoVisible) ? (getColorFromResource(this.mboundView3, android.R.color.white)) : (getColorFromResource(this.mboundView3, R.color.text_color_primary)));
                } else {
                        itemInfoVisibleTextColor = 0;
                        itemInfoVisibleTickWhite = null;
                        itemInfoVisibleItemRootBorder = null;
                        itemInfoVisibleColorAccentGrey200 = 0;
                }
                // Text group, mask 0x11: only a new view model or invalidate-all refreshes the
                // text and swatch image, since no field event sets a bit that only it tests.
                if ((dirtyFlags & 0x11L) != 0) {
                        String itemInfoSelectedValue;
                        if (itemInfo != null) {
                            // read itemInfo.selectedText
                            itemInfoSelectedText = itemInfo.selectedText;
                            // read itemInfo.selectedValue
                            itemInfoSelectedValue = itemInfo.selectedValue;
                        } else {
                            itemInfoSelectedValue = null;
                            itemInfoSelectedText = null;
                        }
                    // read itemInfo.selectedValue == "0"
                    boolean itemInfoSelectedValueEquals0;
                    // Compares by value. A null selected value counts as not "0", so the image is
                    // shown and the text hidden.
                    if (itemInfoSelectedValue != null) {
                        itemInfoSelectedValueEquals0 = itemInfoSelectedValue.equals("0");
                    } else {
                        itemInfoSelectedValueEquals0 = false;
                    }
                    if((dirtyFlags & 0x11L) != 0) {
                        if(itemInfoSelectedValueEquals0) {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x200L;
                        }
                    }
                    // read itemInfo.selectedValue == "0" ? View.VISIBLE : View.GONE
                    itemInfoSelectedValueEquals0ViewVISIBLEViewGONE = ((itemInfoSelectedValueEquals0) ? (View.VISIBLE) : (View.GONE));
                    // read itemInfo.selectedValue == "0" ? View.GONE : View.VISIBLE
                    itemInfoSelectedValueEquals0ViewGONEViewVISIBLE = ((!itemInfoSelectedValueEquals0) ? (View.VISIBLE) : (View.GONE));
                } else {
                    itemInfoSelectedValueEquals0ViewGONEViewVISIBLE = 0;
                    itemInfoSelectedText = null;
                    itemInfoSelectedValueEquals0ViewVISIBLEViewGONE = 0;
                }
        } else {
            itemInfoEnabledViewGONEViewVISIBLE = 0;
            itemInfoVisibleTextColor = 0;
            itemInfoSelectedValueEquals0ViewGONEViewVISIBLE = 0;
            itemInfoSelectedText = null;
            itemInfoVisibleTickWhite = null;
            itemInfoSelectedValueEquals0ViewVISIBLEViewGONE = 0;
            itemInfoVisibleItemRootBorder = null;
            itemInfoEnabled = false;
            itemInfoVisibleColorAccentGrey200 = 0;
        }
        // Writes use the same mask as the computation above, so each local is freshly computed
        // whenever it is written.
        if ((dirtyFlags & 0x15L) != 0) {
            ViewBindingAdapter.setBackground(this.itemRoot, itemInfoVisibleItemRootBorder);
            ViewBindingAdapter.setBackground(this.mboundView3, Converters.convertColorToDrawable(itemInfoVisibleColorAccentGrey200));
            this.mboundView3.setTextColor(itemInfoVisibleTextColor);
            // View.setForeground exists only from API 23, so on older devices the tick overlay is
            // not drawn.
            if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    this.mboundView2.setForeground(itemInfoVisibleTickWhite);
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Attaches the listener and sets clickable from enabled, so a disabled item takes no
            // clicks; the overlay image is hidden while enabled and shown while disabled.
            ViewBindingAdapter.setOnClick(this.itemRoot, mCallback2, itemInfoEnabled);
            this.mboundView4.setVisibility(itemInfoEnabledViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.mboundView2.setVisibility(itemInfoSelectedValueEquals0ViewGONEViewVISIBLE);
            // The helper receives the whole view model, which may be null on this pass.
            ViewHelper.setSwatchImage(this.mboundView2, itemInfo);
            TextViewBindingAdapter.setText(this.mboundView3, itemInfoSelectedText);
            this.mboundView3.setVisibility(itemInfoSelectedValueEquals0ViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Reads both bound objects at click time, so the latest setItemData and setItemInfo values
        // are used without a rebind.
        SwatchAttributeState itemData = mItemData;
        OptionsViewModel itemInfo = mItemInfo;
        boolean itemDataJavaLangObjectNull = false;
        boolean itemInfoJavaLangObjectNull = false;

        itemDataJavaLangObjectNull = (itemData) != (null);
        itemInfoJavaLangObjectNull = (itemInfo) != (null);
        // Does nothing unless both objects are set.
        if((itemDataJavaLangObjectNull)&&(itemInfoJavaLangObjectNull)) {
            // read itemInfo.quantity
            int positionItemInfoQuantity = itemInfo.quantity;

            // read itemData.swatchValues.size()
            int swatchCount = itemData.swatchValues.size();

            // mark only the clicked swatch as selected
            for (int position = 0; position < swatchCount; position++) {
                // itemInfo.quantity serves as the clicked swatch's index. With quantity 2 and four
                // swatches, only index 2 gets true and indices 0, 1 and 3 get false; a quantity
                // outside the list leaves every swatch false.
                itemData.swatchValues.get(position).setVisible(position == positionItemInfoQuantity);
            }

            // Example: position 1 with three attributes gives 2, which is below 3, so option 2 is
            // shown. At position 2 the next value is 3, which is not below 3, so no further option
            // opens.
            int nextPosition = itemData.position + 1;
            // Reads the attribute count from the product detail held by the activity's content
            // binding; each step of this chain must be non-null.
            ProductDetail productData = itemData.activity.getMContentViewBinding().getDashboardModel();

            // move on to the next option while one is left
            if (nextPosition < productData.configurableData.attributes.size()) {
                    itemData.activity.showOptionFragmentAt(itemData.position + 1);
            }

            // Runs after each click with both objects set, whether or not another option was
            // opened.
            itemData.activity.onOptionsChanged();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemInfo
        flag 1 (0x2L): itemData
        flag 2 (0x4L): itemInfo.visible
        flag 3 (0x8L): itemInfo.enabled
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
