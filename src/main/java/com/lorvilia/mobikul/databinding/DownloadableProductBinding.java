/*
 * Binds one downloadable-product row: the item's name, date, status and status color, remaining
 * downloads, remark and order number are written to fixed views, and two clicks either open the
 * order's details or start a download. Each setter stores its variable, ORs a bit into mDirtyFlags
 * and requests a rebind; executeBindings() then takes and clears those bits and writes only what
 * they select. Bit 1 is the presenter, bit 2 the item, and bit 4 the first pass after
 * invalidateAll(), which also attaches the click listeners. The presenter is read only when a
 * click arrives, so changing it alone writes no view.
 */
package com.lorvilia.mobikul.databinding;

import android.content.Intent;
import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.hardwood4pro.android.R;
import com.lorvilia.mobikul.activities.BaseActivity;
import com.lorvilia.mobikul.activities.MyDownloadableProductsActivity;
import com.lorvilia.mobikul.activities.OrderDetailsActivity;
import com.lorvilia.mobikul.generated.callback.ClickListener;
import com.lorvilia.mobikul.helpers.AppPreferences;
import com.lorvilia.mobikul.helpers.HashHelper;
import com.lorvilia.mobikul.helpers.ViewHelper;
import com.lorvilia.mobikul.models.DownloadItem;
import com.lorvilia.mobikul.network.ApiClient;
import com.lorvilia.mobikul.network.ApiDetails;
import com.lorvilia.mobikul.presenters.MyDownloadableProductsHandler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Retrofit;

/**
 * Acts as its own ClickHandler: each ClickListener carries a source id, and onClick() switches on
 * that id.
 */
public final class DownloadableProductBinding extends DownloadableProductBaseBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private final View.OnClickListener mClickHandler2;
    private final LinearLayoutCompat mboundView0;
    private final RelativeLayout mboundView1;

    private final View.OnClickListener mClickHandler3;
    private final AppCompatTextView mboundView3;
    private final AppCompatTextView mboundView4;
    private final AppCompatTextView mboundView5;
    private final AppCompatTextView mboundView6;
    private final AppCompatTextView mboundView7;
    private final LinearLayoutCompat mboundView8;
    /**
     * Starts as all ones; the constructor's invalidateAll() replaces this with 4 before any pass
     * runs.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public DownloadableProductBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings() collects nine views into an array indexed 0 to 8, with no includes and no
        // views looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private DownloadableProductBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (AppCompatTextView) bindings[2]);
        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (AppCompatTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (AppCompatTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (LinearLayoutCompat) bindings[8];
        this.mboundView8.setTag(null);
        this.itemIdText.setTag(null);
        setRootTag(root);
        // listeners
        mClickHandler2 = new ClickListener(this, 1);
        mClickHandler3 = new ClickListener(this, 2);
        // invalidateAll() sets bit 4, the first-pass bit, which also falls inside mask 6. The texts are
        // therefore written once, as nulls, before any item is set.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long mDirtyFlags;
        // get dirty flags
        synchronized (this) {
            // Copying and clearing under the lock means a setter that runs during this pass ORs
            // its bit into the cleared field, so the next pass picks up its change instead of
            // losing it.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        DownloadItem mDownloadableItem = this.downloadableItem;
        // Nonzero when the item changed (bit 2) or on the first pass (bit 4); a presenter-only
        // change (bit 1) leaves it zero and skips every text write.
        final long dataBinding0 = mDirtyFlags & 6L;
        String productName = null;
        String remark;
        String date;
        String statusColor;
        String status;
        int remarkVisibility;
        String remainingDownloadsText;
        String incrementIdText;
        if (dataBinding0 != 0) {
            boolean isExpired;
            String incrementId;
            String remainingDownloads;
            // With no item, every value is null and isExpired is false, so the texts are cleared
            // and the remark view stays visible with no text.
            if (mDownloadableItem != null) {
                isExpired = mDownloadableItem.isExpired();
                productName = mDownloadableItem.proName;
                incrementId = mDownloadableItem.incrementId;
                remark = mDownloadableItem.message;
                date = mDownloadableItem.date;
                statusColor = mDownloadableItem.getStatusColor();
                status = mDownloadableItem.status;
                remainingDownloads = mDownloadableItem.remainingDownloads;
            } else {
                remainingDownloads = null;
                statusColor = null;
                status = null;
                productName = null;
                incrementId = null;
                remark = null;
                date = null;
                isExpired = false;
            }
            if ((dataBinding0) != 0) {
                if (isExpired) {
                    mDirtyFlags |= 0x10L;
                }else {
                    mDirtyFlags |= 0x8L;
                }
            }
            // An expired item hides the remark line; any other item, or no item, shows it.
            remarkVisibility = isExpired ? View.GONE : View.VISIBLE;
            // String.valueOf turns a null id into the word null, so a missing id shows as #null;
            // an id of 100000123 shows as #100000123.
            incrementIdText = "#".concat(String.valueOf(incrementId));
            // The remaining count is passed as the format argument of a string resource, looked up
            // through the resources of the view it is written to.
            remainingDownloadsText = this.mboundView6.getResources().getString(R.string.remaining_downloads_x_amount, remainingDownloads);
        } else {
            remainingDownloadsText = null;
            incrementIdText = null;
            statusColor = null;
            status = null;
            remark = null;
            date = null;
            remarkVisibility = 0;
        }

         // Listeners are attached only on the first pass after invalidateAll(); later passes keep
         // them, because the handlers read presenter and item at click time.
         if (( mDirtyFlags & 4L) != 0) {
             this.mboundView1.setOnClickListener(this.mClickHandler2);
             this.mboundView8.setOnClickListener(this.mClickHandler3);
        }

        if ((dataBinding0) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, productName);
            TextViewBindingAdapter.setText(this.mboundView4, date);
            TextViewBindingAdapter.setText(this.mboundView5, status);
            ViewHelper.applyColor(this.mboundView5, statusColor);
            TextViewBindingAdapter.setText(this.mboundView6, remainingDownloadsText);
            TextViewBindingAdapter.setText(this.mboundView7, remark);
            this.mboundView7.setVisibility(remarkVisibility);
            TextViewBindingAdapter.setText(this.itemIdText, incrementIdText);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so bit 4 replaces any pending bits.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void setPresenter(@Nullable MyDownloadableProductsHandler Presenter) {
        // Sets bit 1 only; executeBindings() writes no view for it, and onClick() reads the new
        // presenter on the next click.
        this.presenter = Presenter;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final void setDownloadableItem(@Nullable DownloadItem DownloadableItem) {
        this.downloadableItem = DownloadableItem;
        synchronized (this) {
            // Bit 2 makes the next pass rewrite every text and the remark visibility from this
            // item.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    // Handler Triggers
    @Override
    public final void onClick(int sourceId, View callbackArg) {
        switch (sourceId) {
            case 1:
            {
                MyDownloadableProductsHandler Presenter = this.presenter;
                DownloadItem DownloadableItem = this.downloadableItem;
                // The click does nothing unless both the presenter and the item are set.
                if (Presenter != null && DownloadableItem != null) {
                    String incrementId = DownloadableItem.incrementId;
                    Intent intent = new Intent(Presenter.activity, OrderDetailsActivity.class);
                    // The order's increment id is passed under the extra key incrementId for the
                    // details screen.
                    intent.putExtra("incrementId", incrementId);
                    Presenter.activity.startActivity(intent);
                    return;
                }
                break;
            }
            case 2:
            {
                MyDownloadableProductsHandler Presenter = this.presenter;
                DownloadItem DownloadableItem = this.downloadableItem;
                if (Presenter != null && DownloadableItem != null) {
                    String hash = DownloadableItem.hash;
                    // the download needs storage permission first
                    if (ActivityCompat.checkSelfPermission(Presenter.activity, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                        if (Build.VERSION.SDK_INT >= 23) {
                            String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE"};
                            Presenter.activity.requestPermissions(permissions, 1003);
                            return;
                        }
                        break;
                    }
                    // The empty-state flag on the activity's binding is set before the request
                    // goes out.
                    Presenter.activity.getBinding().setShowEmpty(Boolean.TRUE);
                    MyDownloadableProductsActivity activity = Presenter.activity;
                    String storeId = AppPreferences.Companion.getStoreId(Presenter.activity);
                    // The cache key joins downloadProduct, the store id, the customer token and
                    // the item's hash; it must be stored on the activity before the next line,
                    // which reads it back to look up the stored eTag.
                    activity.setMHashIdentifier(HashHelper.Companion.generateHash("downloadProduct" + storeId
                            + AppPreferences.Companion.getCustomerToken(Presenter.activity) + hash));
                    String eTag = BaseActivity.Companion.getMDataBaseHandler().getETag(Presenter.activity.getMHashIdentifier());
                    Retrofit retrofit = ApiClient.Companion.getClient();
                    ApiDetails details = retrofit.create(ApiDetails.class);
                    // The request is subscribed on the io scheduler, and its results are delivered
                    // on the main thread to a DownloadObserver that holds the presenter and the
                    // activity.
                    details.downloadProduct(eTag, AppPreferences.Companion.getStoreId(Presenter.activity),
                            AppPreferences.Companion.getCustomerToken(Presenter.activity), hash)
                            .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                            .subscribe(new MyDownloadableProductsHandler.DownloadObserver(Presenter, Presenter.activity));
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object object, int state) {
        // Always false: the binding registers no observable fields, so no field change can mark it
        // dirty.
        return false;
    }
}
