/*
 * Concrete binding that turns an OrderDetail, a loading flag and a click handler into view state
 * for an order's detail layout. Each setter stores its value, ORs a bit into mDirtyFlags (0x1
 * item, 0x2 handler, 0x4 loading, with 0x8 marking a full invalidation) and requests a rebind.
 * executeBindings then snapshots and clears those bits and updates only the views whose inputs
 * changed. The item is also registered as an observable, so its own change notifications set the
 * item bit through onFieldChange. Four text views carry ClickListener callbacks that lead back
 * into onClick, which uses the handler's activity to swap a section fragment into the main frame.
 */
package com.lorvilia.mobikul.databinding;

import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.card.MaterialCardView;
import com.hardwood4pro.android.R;
import com.lorvilia.mobikul.fragments.InvoicesFragment;
import com.lorvilia.mobikul.fragments.ItemOrderedFragment;
import com.lorvilia.mobikul.fragments.RefundsFragment;
import com.lorvilia.mobikul.fragments.ShipmentsFragment;
import com.lorvilia.mobikul.generated.callback.ClickListener;
import com.lorvilia.mobikul.helpers.LocaleHelper;
import com.lorvilia.mobikul.models.CreditMemo;
import com.lorvilia.mobikul.models.OrderDetail;
import com.lorvilia.mobikul.models.OrderInfo;
import com.lorvilia.mobikul.models.ShipmentRecord;
import com.lorvilia.mobikul.presenters.OrderDetailsActivityHolder;

import java.util.ArrayList;

public final class OrderDetailsBinding extends HeaderBinding implements ClickListener.ClickHandler {
    /**
     * No included layouts, so mapBindings resolves views only from their binding tags and from the
     * id map below.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // main_frame is found by its id rather than a binding tag and lands at index 9 of the
        // bindings array, from where the constructor passes it to the superclass as the
        // FrameLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_frame, 9);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x8, so the
     * first executeBindings pass runs every branch.
     */
    private long mDirtyFlags = -1L;
    // views
    @androidx.annotation.NonNull
    private final RelativeLayout rootLayout;
    @androidx.annotation.NonNull
    private final AppCompatTextView titleText;
    @androidx.annotation.NonNull
    private final AppCompatTextView subtitleText;
    @androidx.annotation.NonNull
    private final AppCompatTextView footerText;
    @androidx.annotation.NonNull
    private final AppCompatTextView refundsText;
    private final ProgressBar progressBar;
    // listeners
    private final View.OnClickListener orderedClickListener;
    private final View.OnClickListener refundsClickListener;
    private final View.OnClickListener invoicesClickListener;
    private final View.OnClickListener shipmentClickListener;

    public OrderDetailsBinding(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Resolves 10 views (indices 0 to 9) from the inflated layout into an array that the
        // private constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private OrderDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices 1, 7, 9 and 6 feed the superclass's four view fields; each cast must match the
        // layout's view type or construction fails with ClassCastException.
        super(bindingComponent, root
            , (LinearLayoutCompat) bindings[1]
            , (MaterialCardView) bindings[7]
            , (FrameLayout) bindings[9]
            , (Toolbar) bindings[6]
            );
        // Clears the tag each view carried for binding lookup, leaving the tag free once the views
        // are mapped.
        this.toolbarLayout.setTag(null);
        this.card.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (AppCompatTextView) bindings[2];
        this.titleText.setTag(null);
        this.subtitleText = (AppCompatTextView) bindings[3];
        this.subtitleText.setTag(null);
        this.footerText = (AppCompatTextView) bindings[4];
        this.footerText.setTag(null);
        this.refundsText = (AppCompatTextView) bindings[5];
        this.refundsText.setTag(null);
        this.progressBar = (ProgressBar) bindings[8];
        this.progressBar.setTag(null);
        this.toolbar.setTag(null);
        // Attaches this binding to the root view so the binding can be found from the view later.
        setRootTag(root);
        // listeners
        orderedClickListener = new ClickListener(this, 1);
        refundsClickListener = new ClickListener(this, 4);
        invoicesClickListener = new ClickListener(this, 2);
        shipmentClickListener = new ClickListener(this, 3);
        // Schedules the first binding pass, which sets the listeners, the navigation icon and the
        // initial visibilities.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping pending variable bits; because 0x8 is part of
                // every mask that gates a view update (0x9, 0xc, 0x8), all views are still
                // refreshed from the current fields.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit, the handler bit included, is waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setHandler(@androidx.annotation.Nullable OrderDetailsActivityHolder Handler) {
        // executeBindings never reads the handler; onClick looks it up when a click arrives, so a
        // new handler takes effect on the next click without any view change.
        this.handler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public final void setLoading(@androidx.annotation.Nullable java.lang.Boolean isLoading) {
        this.loading = isLoading;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public final void setItem(@androidx.annotation.Nullable OrderDetail Item) {
        // Moves observable slot 0 from the previous item to this one, so only the current item's
        // changes reach onFieldChange; passing null unregisters the slot.
        updateRegistration(0, Item);
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0, the item, is the only registered observable; any other slot is ignored.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeItem(fieldId);
    }
    private boolean onChangeItem(int fieldId) {
        // Only field id 0 marks the item dirty; changes reported under any other field id return
        // false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and clear under the lock so that a setter running during this pass leaves
            // its bit set for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isLoading = this.loading;
        OrderDetail item = this.item;

        // read loading ? View.VISIBLE : View.GONE
        long loadingDirty = dirtyFlags & 0xcL;
        int progressBarVisibility;
        // Mask 0xc covers the loading bit and full invalidation. safeUnbox turns null into false,
        // so a null flag hides the bar; for example setLoading(true) gives flags 0x4, 0x4 & 0xc is
        // non-zero, and the bar becomes VISIBLE.
        if (loadingDirty != 0L) {
            boolean loadingValue = ViewDataBinding.safeUnbox(isLoading);
            if (loadingDirty != 0L) {
                if (loadingValue) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            if (!loadingValue) {
                progressBarVisibility = View.GONE;
            } else {
                progressBarVisibility = View.VISIBLE;
            }
        } else {
            progressBarVisibility = View.VISIBLE;
        }

        // Mask 0x9 covers the item bit and full invalidation.
        long itemDirty = dirtyFlags & 0x9L;
        int itemNullVisibility;
        int creditMemosVisibility;
        int invoicesVisibility;
        int shipmentsVisibility;
        if (itemDirty != 0L) {
            ArrayList<CreditMemo> creditMemos = null;
            ArrayList<OrderInfo> invoices;
            ArrayList<ShipmentRecord> shipments;
            // A null item leaves all three lists null.
            if (item != null) {
                creditMemos = item.creditmemoList;
                invoices = item.invoiceList;
                shipments = item.shipmentList;
            } else {
                invoices = null;
                shipments = null;
            }
            boolean itemIsNull = item == null;
            if (itemDirty != 0L) {
                if (itemIsNull) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            boolean creditMemosEmpty;
            // A null list counts as not empty, so its section stays VISIBLE; only a list that
            // exists and is empty hides its text view.
            if (creditMemos != null) {
                creditMemosEmpty = creditMemos.isEmpty();
            } else {
                creditMemosEmpty = false;
            }
            if ((dirtyFlags & 0x9L) != 0L) {
                if (creditMemosEmpty) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            boolean invoicesEmpty;
            if (invoices != null) {
                invoicesEmpty = invoices.isEmpty();
            } else {
                invoicesEmpty = false;
            }
            if ((dirtyFlags & 0x9L) != 0L) {
                if (invoicesEmpty) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            boolean shipmentsEmpty;
            if (shipments != null) {
                shipmentsEmpty = shipments.isEmpty();
            } else {
                shipmentsEmpty = false;
            }
            if ((dirtyFlags & 0x9L) != 0L) {
                if (shipmentsEmpty) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            // read (item == null) ? View.GONE : View.VISIBLE
            itemNullVisibility = itemIsNull ? View.GONE : View.VISIBLE;
            // Example: an item whose invoiceList is empty while the other two lists have entries
            // gives subtitleText GONE and footerText and refundsText VISIBLE; a null item instead
            // hides toolbarLayout and card but leaves all three section views VISIBLE.
            creditMemosVisibility = creditMemosEmpty ? View.GONE : View.VISIBLE;
            invoicesVisibility = invoicesEmpty ? View.GONE : View.VISIBLE;
            shipmentsVisibility = shipmentsEmpty ? View.GONE : View.VISIBLE;
        } else {
            itemNullVisibility = View.VISIBLE;
            invoicesVisibility = View.VISIBLE;
            shipmentsVisibility = View.VISIBLE;
            creditMemosVisibility = View.VISIBLE;
        }

        long layoutDirty = dirtyFlags & 0x8L;
        if (layoutDirty != 0L) {
            if (LocaleHelper.getLanguage(this.rootLayout.getContext()).equals("ar")) {
                dirtyFlags |= 0x8000L;
            } else {
                dirtyFlags |= 0x4000L;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {
            // Applied together whenever the item bit or full invalidation is set, so a change to
            // loading alone leaves these views untouched.
            this.toolbarLayout.setVisibility(itemNullVisibility);
            this.card.setVisibility(itemNullVisibility);
            this.subtitleText.setVisibility(invoicesVisibility);
            this.footerText.setVisibility(shipmentsVisibility);
            this.refundsText.setVisibility(creditMemosVisibility);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Runs only on full invalidation, so the listeners and the navigation icon are set
            // once rather than on each item change.
            this.titleText.setOnClickListener(this.orderedClickListener);
            this.subtitleText.setOnClickListener(this.invoicesClickListener);
            this.footerText.setOnClickListener(this.shipmentClickListener);
            this.refundsText.setOnClickListener(this.refundsClickListener);
            // Language "ar" gets the right-pointing back icon and any other language the
            // left-pointing one; the language is read from the root layout's context at bind time,
            // so a language switch needs invalidateAll before the icon changes.
            this.toolbar.setNavigationIcon(getDrawableFromResource(this.toolbar, LocaleHelper.getLanguage(this.rootLayout.getContext()).equals("ar") ? R.drawable.ic_back_right : R.drawable.ic_back_left));
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Updated only when loading changed or on full invalidation, using the value computed
            // under the same 0xc mask above.
            this.progressBar.setVisibility(progressBarVisibility);
        }
    }

    // Each callback id opens its section in the activity's main frame.
    @Override
    public final void onClick(int __internalCallbackId, View callbackArg_0) {
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        OrderDetailsActivityHolder handler = this.handler;

        // Ids match those given to the ClickListener instances in the constructor; an unknown id
        // falls to default and does nothing.
        switch(__internalCallbackId) {
            case 4: {
                // A null handler turns the click into a no-op.
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    // Each case first delivers the activity's menu item to its menu item click
                    // listener, then retitles the action bar if there is one, then replaces the
                    // fragment.
                    handler.mContext.getOnMenuItemClickListener().onMenuItemClick(handler.mContext.getMenuItem());
                    ActionBar supportActionBar = handler.mContext.getSupportActionBar();
                    if (supportActionBar != null) {
                        supportActionBar.setTitle(handler.mContext.getString(R.string.refunds));
                    }
                    FragmentTransaction transaction = handler.mContext.getSupportFragmentManager().beginTransaction();
                    // The order's increment id and the content binding's current OrderDetail go to
                    // the fragment in its arguments under the keys incrementId and orderDetails.
                    String incrementId = handler.mContext.incrementId;
                    OrderDetail data = handler.mContext.getMContentViewBinding().getItem();
                    // A click made before the content binding holds an OrderDetail ends in
                    // NullPointerException at this point.
                    if (data == null) {
                        throw new NullPointerException();
                    }
                    RefundsFragment fragment = new RefundsFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("incrementId", incrementId);
                    // The cast requires OrderDetail to implement Parcelable; otherwise it throws
                    // ClassCastException here.
                    bundle.putParcelable("orderDetails", (Parcelable) data);
                    fragment.setArguments(bundle);
                    // replace removes whatever fragment was in main_frame, and tagging with the
                    // class's simple name lets findFragmentByTag locate this fragment later.
                    transaction.replace(R.id.main_frame, fragment, RefundsFragment.class.getSimpleName());
                    // commit is asynchronous and throws IllegalStateException if called after the
                    // activity has saved its state.
                    transaction.commit();
                    return;
                }
                break;
            }
            // Same steps for shipments with the order_shipment title; this case breaks instead of
            // returning after the commit, which ends the same way because nothing follows the
            // switch.
            case 3: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.mContext.getOnMenuItemClickListener().onMenuItemClick(handler.mContext.getMenuItem());
                    ActionBar supportActionBar = handler.mContext.getSupportActionBar();
                    if (supportActionBar != null) {
                        supportActionBar.setTitle(handler.mContext.getString(R.string.order_shipment));
                    }
                    FragmentTransaction transaction = handler.mContext.getSupportFragmentManager().beginTransaction();
                    String incrementId = handler.mContext.incrementId;
                    OrderDetail data = handler.mContext.getMContentViewBinding().getItem();
                    if (data == null) {
                        throw new NullPointerException();
                    }
                    ShipmentsFragment fragment = new ShipmentsFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("incrementId", incrementId);
                    bundle.putParcelable("orderDetails", (Parcelable) data);
                    fragment.setArguments(bundle);
                    transaction.replace(R.id.main_frame, fragment, ShipmentsFragment.class.getSimpleName());
                    transaction.commit();
                }
                break;
            }
            // Invoices follow the same steps with InvoicesFragment and the invoices title.
            case 2: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.mContext.getOnMenuItemClickListener().onMenuItemClick(handler.mContext.getMenuItem());
                    ActionBar supportActionBar = handler.mContext.getSupportActionBar();
                    if (supportActionBar != null) {
                        supportActionBar.setTitle(handler.mContext.getString(R.string.invoices));
                    }
                    FragmentTransaction transaction = handler.mContext.getSupportFragmentManager().beginTransaction();
                    String incrementId = handler.mContext.incrementId;
                    OrderDetail data = handler.mContext.getMContentViewBinding().getItem();
                    if (data == null) {
                        throw new NullPointerException();
                    }
                    InvoicesFragment fragment = new InvoicesFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("incrementId", incrementId);
                    bundle.putParcelable("orderDetails", (Parcelable) data);
                    fragment.setArguments(bundle);
                    transaction.replace(R.id.main_frame, fragment, InvoicesFragment.class.getSimpleName());
                    transaction.commit();
                    return;
                }
                break;
            }
            // Ordered items build their fragment through ItemOrderedFragment.Companion.newInstance
            // with the increment id and order, instead of filling a Bundle here.
            case 1: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.mContext.getOnMenuItemClickListener().onMenuItemClick(handler.mContext.getMenuItem());
                    ActionBar supportActionBar = handler.mContext.getSupportActionBar();
                    if (supportActionBar != null) {
                        supportActionBar.setTitle(handler.mContext.getString(R.string.item_ordered));
                    }
                    FragmentTransaction transaction = handler.mContext.getSupportFragmentManager().beginTransaction();
                    ItemOrderedFragment.Companion companion = ItemOrderedFragment.Companion;
                    String incrementId = handler.mContext.incrementId;
                    OrderDetail data = handler.mContext.getMContentViewBinding().getItem();
                    if (data == null) {
                        throw new NullPointerException();
                    }
                    transaction.replace(R.id.main_frame, companion.newInstance(incrementId, data),
                            ItemOrderedFragment.class.getSimpleName());
                    transaction.commit();
                    return;
                }
                break;
            }
            default:
                break;
        }
    }
}
