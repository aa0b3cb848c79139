/*
 * Binds a wish list layout: loading sets the progress bar, the item's totalCount shows or hides a
 * button row, and two buttons send clicks to the handler. The dirty bits are item 0x1, handler
 * 0x2, loading 0x4 and full invalidation 0x8. executeBindings tests them with the masks 0xc, 0x9
 * and 0x8. As the ClickHandler, this class receives both buttons' clicks through ids 1 and 2, and
 * handleClick reads the handler at the moment of the click.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hardwood4pro.android.R;

public final class WishListBindingImpl extends WishListBinding implements com.lorvilia.mobikul.generated.callback.ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps R.id.wish_list_rv to index 5, so that RecyclerView is placed at bindings[5].
        sViewsWithIds.put(R.id.wish_list_rv, 5);
    }
    // views
    private final androidx.appcompat.widget.LinearLayoutCompat buttonLayout;
    private final androidx.appcompat.widget.AppCompatTextView firstButton;
    private final androidx.appcompat.widget.AppCompatTextView secondButton;
    private final android.widget.ProgressBar progressBar;
    // listeners
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback7;

    private long mDirtyFlags = -1L;

    public WishListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private WishListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (android.widget.RelativeLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        this.container.setTag(null);
        this.buttonLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
        this.buttonLayout.setTag(null);
        this.firstButton = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.firstButton.setTag(null);
        this.secondButton = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.secondButton.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[4];
        this.progressBar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.lorvilia.mobikul.generated.callback.ClickListener(this, 1);
        mCallback7 = new com.lorvilia.mobikul.generated.callback.ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x8L lies inside all three masks, 0xc, 0x9 and 0x8, so the next pass sets every
                // view and attaches both click listeners.
                mDirtyFlags = 0x8L;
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
    public final void setHandler(com.lorvilia.mobikul.presenters.WishListHandler Handler) {
        this.handler = Handler;
        synchronized(this) {
            // Bit 0x2 falls in none of the masks used by executeBindings, so setting the handler
            // updates no view. The listeners find the new handler when a click arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public final void setLoading(Boolean loading) {
        this.loading = loading;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public final void setItem(com.lorvilia.mobikul.models.WishListResponse Item) {
        // Watches Item as observable slot 0, replacing whatever was there before, so its change
        // events reach onFieldChange(0, ...).
        updateRegistration(0, Item);
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    // Marks the model as dirty when the observed field at localFieldId reports a change
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem(fieldId);
        }
        return false;
    }
    private boolean onChangeItem(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
            // The flags are copied and cleared under the lock, so any setter that runs during the
            // pass schedules a further pass instead of being dropped.
            mDirtyFlags = 0;
        }
        Boolean loading = this.loading;
        com.lorvilia.mobikul.models.WishListResponse item = this.item;

        int loadingViewGone = 0;
        int itemTotalCount0 = 0;
        int itemTotalCount0ViewGoneViewVisible = 0;

        // The mask 0xc is loading plus full invalidation. For example, setLoading(true) sets 0x4,
        // so the progress bar becomes VISIBLE, while a null Boolean unboxes to false and gives
        // GONE.
        if ((dirtyFlags & 0xcL) != 0) {



                    // read safeUnbox(loading)
                    boolean loadingBoolean = androidx.databinding.ViewDataBinding.safeUnbox(loading);
                // Bits 0x40 and 0x80 live only in the local copy and nothing reads them
                // afterwards.
                if((dirtyFlags & 0xcL) != 0) {
                    if(loadingBoolean) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read safeUnbox(loading) ? View.VISIBLE : View.GONE
                    loadingViewGone = ((loadingBoolean) ? (View.VISIBLE) : (View.GONE));
        }
        // The mask 0x9 is item plus full invalidation. A null item leaves the count at 0, so the
        // button row is GONE. A totalCount of 2 shows the row, while 0 or a negative value hides
        // it.
        if ((dirtyFlags & 0x9L) != 0) {


                if (item != null) {
                    // read item.totalCount
                    itemTotalCount0 = item.totalCount;
                }


                    // read (item.totalCount) > (0)
                    boolean itemTotalCount0Boolean = (itemTotalCount0) > (0);
                // Bits 0x10 and 0x20 are recorded only in the local copy.
                if((dirtyFlags & 0x9L) != 0) {
                    if(itemTotalCount0Boolean) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read (item.totalCount) > (0) ? View.VISIBLE : View.GONE
                    itemTotalCount0ViewGoneViewVisible = ((itemTotalCount0Boolean) ? (View.VISIBLE) : (View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {

            this.buttonLayout.setVisibility(itemTotalCount0ViewGoneViewVisible);
        }
        // Only the full-invalidation bit attaches the listeners. They are set on the first pass
        // and again after invalidateAll, but not after other changes, because they never need
        // replacing.
        if ((dirtyFlags & 0x8L) != 0) {

            this.firstButton.setOnClickListener(mCallback6);
            this.secondButton.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.progressBar.setVisibility(loadingViewGone);
        }
    }
    /**
     * Dispatches clicks: callback 1 adds all items to the cart, callback 2 clears the wish list.
     */
    @Override
    public final void handleClick(int _callbackId, android.view.View _internalCallbackViewId) {
        // When the handler is null, a click in either case does nothing. The handler is read on
        // every click rather than captured once, so it may be set before or after the views are
        // bound.
        switch (_callbackId) {
            case 1: {
                // handler
                com.lorvilia.mobikul.presenters.WishListHandler handler = this.handler;
                // handler != null
                boolean handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.addAllToCart();
                    return;
                }
                break;
            }
            case 2: {
                // handler
                com.lorvilia.mobikul.presenters.WishListHandler handler = this.handler;
                // handler != null
                boolean handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.clearWishList();
                }
                break;
            }
            default:
                break;
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): handler
        flag 2 (0x4L): loading
        flag 3 (0x8L): null
        flag 4 (0x10L): (item.totalCount) > (0) ? View.VISIBLE : View.GONE
        flag 5 (0x20L): (item.totalCount) > (0) ? View.VISIBLE : View.GONE
        flag 6 (0x40L): loading ? View.VISIBLE : View.GONE
        flag 7 (0x80L): loading ? View.VISIBLE : View.GONE
    flag mapping end*/
}
