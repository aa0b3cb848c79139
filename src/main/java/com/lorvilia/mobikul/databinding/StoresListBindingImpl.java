package com.lorvilia.mobikul.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hardwood4pro.android.R;
import com.lorvilia.mobikul.generated.callback.ClickListener;
import com.lorvilia.mobikul.helpers.ViewHelper;
import com.lorvilia.mobikul.helpers.ViewHelper2;

public final class StoresListBindingImpl extends StoresListBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView is mapped by id into slot 2; slots 0 and 1 come from tagged views.
        sViewsWithIds.put(R.id.stores_rv, 2);
    }
    /**
     * All bits are set until the constructor's invalidateAll replaces the mask with 0x2.
     */
    private long mDirtyFlags = -1L;
    // views
    private final AppCompatImageView mStoreIcon;
    // listeners
    private final View.OnClickListener mCallback;

    public StoresListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 3 is the bindings array size, for slots 0 to 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private StoresListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the container, the layout's root, and slot 2 is the stores RecyclerView.
        super(bindingComponent, root
            , (LinearLayoutCompat) bindings[0]
            , (RecyclerView) bindings[2]
            );
        // Tags of mapped views are cleared so they are not read as binding tags again.
        this.container.setTag(null);
        this.mStoreIcon = (AppCompatImageView) bindings[1];
        this.mStoreIcon.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x2 is the setup bit, the only bit executeBindings tests.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
                return mDirtyFlags != 0;
        }
    }

    @Override
    public final void setStore(com.lorvilia.mobikul.presenters.LanguageSelectListener Store) {
        this.store = Store;
        synchronized(this) {
            // Bit 0x1 marks the store, but no branch in executeBindings reads it; the new value is
            // used when the icon is next tapped.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Setup runs only when the 0x2 bit is set, so setStore alone does not reattach the
        // listener or reapply the root view settings.
        if ((dirtyFlags & 0x2L) != 0) {
            ViewHelper.setupRootView(this.container, ViewHelper2.getRootViewSetting());
            this.mStoreIcon.setOnClickListener(mCallback);
        }
    }


    // callback impls
    @Override
    public final void onCallbackClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // store
        com.lorvilia.mobikul.presenters.LanguageSelectListener Store = store;
        // store != null
        boolean StoreJavaLangObjectNull = false;



        StoreJavaLangObjectNull = (Store) != (null);
        // With no store set the tap is ignored; otherwise the store's fragment closes its sheet
        // with false.
        if (StoreJavaLangObjectNull) {


            Store.fragment.dismissSheet(false);
        }
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId)  {
        // With no observed fields, a field change never marks this binding dirty.
        return false;
    }

}
