/*
 * Binds one wish list row. setProduct, setHandler and setPosition store values and set dirty bits,
 * and executeBindings later turns the product into price, discount, quantity, option and comment
 * views. The product is registered as observable slot 0, so a change it reports with field id 0, 7
 * or 34 sets bit 1, 8 or 16 and rebinds only the views that depend on it. Bit 32 is the full
 * refresh from invalidateAll, which also attaches the click listeners. Clicks return through
 * handleClick, which uses the handler's activity to open screens, dialogs, bottom sheets and a
 * quantity popup, or to send the move-to-cart request.
 */
package com.lorvilia.mobikul.databinding;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.hardwood4pro.android.R;
import com.lorvilia.mobikul.activities.ProductDetailsActivity;
import com.lorvilia.mobikul.fragments.ProductCommentBottomSheet;
import com.lorvilia.mobikul.fragments.ProductOptionsBottomSheet;
import com.lorvilia.mobikul.generated.callback.ClickListener;
import com.lorvilia.mobikul.helpers.AppSharedPref;
import com.lorvilia.mobikul.helpers.DialogHelper;
import com.lorvilia.mobikul.helpers.ViewHelper;
import com.lorvilia.mobikul.model.BaseResponse;
import com.lorvilia.mobikul.models.ProductOption;
import com.lorvilia.mobikul.models.WishListItem;
import com.lorvilia.mobikul.network.ApiClient;
import com.lorvilia.mobikul.network.ApiDetails;
import com.lorvilia.mobikul.presenters.QtyPopupUpdater;
import com.lorvilia.mobikul.presenters.WishListHolder;

import java.util.ArrayList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Retrofit;

public final class WishlistItemBinding extends ShimmerItemBinding implements ClickListener.ClickHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views found by id rather than by binding tag; the static block at the end fills it.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final MaterialCardView cardView;
    private final LinearLayoutCompat itemContainer;
    private final LinearLayoutCompat qtyContainer;
    private final AppCompatTextView qtyText;
    private final AppCompatTextView moveToCartText;
    private final AppCompatImageView productImage;
    private final AppCompatImageView removeButton;
    private final AppCompatImageView optionsButton;
    private final AppCompatTextView priceText;
    private final AppCompatImageView commentIcon;
    private final View.OnClickListener commentClickListener;
    private final View.OnClickListener qtyClickListener;
    private final View.OnClickListener removeClickListener;
    private final View.OnClickListener optionsClickListener;
    private final View.OnClickListener itemClickListener;
    private final View.OnClickListener moveToCartClickListener;
    /**
     * Starts at -1 until the constructor's invalidateAll replaces it with 0x20.
     */
    private long mDirtyFlags = -1L;

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the bits with 0x20 alone; every product mask in executeBindings includes
            // 0x20, so a full refresh rebinds everything.
            mDirtyFlags = 32;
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the product registered in setProduct; no other slot is used.
        switch (localFieldId) {
            case 0 :
                return onFieldChangeInternal(fieldId);
        }
        return false;
    }

    private boolean onFieldChangeInternal(int fieldId) {
        // Field id 0 means the whole product changed and sets bit 1, which every product mask
        // covers. Ids 7 and 34 set bits 8 and 16, which reach only the comment mask 0x29 and the
        // quantity mask 0x31 respectively. Returning true asks for a rebind; any other id is
        // ignored.
        switch (fieldId) {
            case 0 : {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 7 : {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 34 : {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setHandler(WishListHolder handler) {
        this.handler = handler;
        synchronized (this) {
            // No view depends on the handler; bit 2 is in none of the executeBindings masks, and
            // handleClick reads the handler directly.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();

    }

    @Override
    public final void setProduct(WishListItem product) {
        // Moves the observer from the previous product to the new one before storing it, so
        // updates from an item no longer bound to this row stop reaching it.
        updateRegistration(0, product);
        this.product = product;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();

    }

    @Override
    public final void setPosition(Integer position) {
        this.position = position;
        synchronized (this) {
            // executeBindings does not read the position; handleClick passes it to the remove,
            // comment and quantity actions.
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();

    }

    public WishlistItemBinding(DataBindingComponent bindingComponent, View root) {
        // Maps 16 views: tagged views fill slots 0 to 12, and the three id-only views from
        // sViewsWithIds fill slots 13 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private WishlistItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 13, 15, 4, 14, 9 and 7 become the parent's shimmerContainer, container, title,
        // shimmer, subtitle and statusText.
        super(
                bindingComponent,
                root,
                (RelativeLayout) bindings[13],
                (LinearLayoutCompat) bindings[15],
                (AppCompatTextView) bindings[4],
                (ShimmerFrameLayout) bindings[14],
                (AppCompatTextView) bindings[9],
                (TextView) bindings[7]);
        this.cardView = (MaterialCardView) bindings[0];
        // Clearing each tag removes the marker mapBindings used to find the view.
        this.cardView.setTag(null);
        this.itemContainer = (LinearLayoutCompat) bindings[1];
        this.itemContainer.setTag(null);
        this.qtyContainer = (LinearLayoutCompat) bindings[10];
        this.qtyContainer.setTag(null);
        this.qtyText = (AppCompatTextView) bindings[11];
        this.qtyText.setTag(null);
        this.moveToCartText = (AppCompatTextView) bindings[12];
        this.moveToCartText.setTag(null);
        this.productImage = (AppCompatImageView) bindings[2];
        this.productImage.setTag(null);
        this.removeButton = (AppCompatImageView) bindings[3];
        this.removeButton.setTag(null);
        this.optionsButton = (AppCompatImageView) bindings[5];
        this.optionsButton.setTag(null);
        this.priceText = (AppCompatTextView) bindings[6];
        this.priceText.setTag(null);
        this.commentIcon = (AppCompatImageView) bindings[8];
        this.commentIcon.setTag(null);
        // The parent's tagged views are cleared too; the views in slots 13 to 15 are found by id
        // and are left alone here.
        this.title.setTag(null);
        this.subtitle.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        // Each id is the sourceId handleClick switches on: 1 row, 2 remove, 3 options, 4 comment,
        // 5 quantity, 6 move to cart.
        this.commentClickListener = new ClickListener(this, 4);
        this.qtyClickListener = new ClickListener(this, 5);
        this.removeClickListener = new ClickListener(this, 2);
        this.optionsClickListener = new ClickListener(this, 3);
        this.itemClickListener = new ClickListener(this, 1);
        this.moveToCartClickListener = new ClickListener(this, 6);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the pending bits under the lock, so setters called mid-pass queue a
        // new pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WishListItem product = this.product;
        boolean commentEmpty = false;
        boolean isInStock = false;
        String formattedPrice = null;
        String thumbNail = null;
        String discountText = null;
        String productDominantColor = null;
        String productComment = null;
        boolean commentNull = false;
        String formattedSpecialPrice = null;
        int productOptionsVisibility = 0;
        int discountVisibility = 0;
        String productQty = null;
        String productName = null;

        // 0x39 is the union of every product-related bit, so a handler or position change alone
        // skips all reads.
        if ((dirtyFlags & 0x39L) != 0) {

            // The quantity is re-read on a full product change, a field 34 change or a full
            // refresh, but not on a field 7 change.
            if ((dirtyFlags & 0x31L) != 0 && product != null) {
                // read product.qty
                productQty = product.getQty();
            }
            // Mask 0x21 is a full product change or a full refresh; it drives every view except
            // the quantity text and the comment icon.
            if ((dirtyFlags & 0x21L) != 0) {
                String discountPercent = null;
                ArrayList<ProductOption> productOptions = null;
                boolean discountAvailable = false;

                // A null product leaves discountPercent null, so the x_off string is formatted
                // with null, while discountAvailable stays false and keeps the discount views
                // hidden. Besides a lower, non-zero final price, isInRange must be true for the
                // discount to show.
                if (product != null) {
                    // A price of 80.0 and a final price of 60.0 give 100 - 75 = 25, shown as 25%.
                    // The int cast truncates, so 30.0 down to 10.0 shows 66%.
                    discountPercent = String.valueOf((int) (100.0 - product.finalPrice / product.price * 100.0)) + "%";
                    // read product.dominantColor
                    productDominantColor = product.dominantColor;
                    // read product.name
                    productName = product.name;
                    // read product.isAvailable
                    isInStock = product.isAvailable;
                    // read product.formattedPrice
                    formattedPrice = product.formattedPrice;
                    // read product.thumbNail
                    thumbNail = product.thumbNail;
                    // read product.formattedFinalPrice
                    formattedSpecialPrice = product.formattedFinalPrice;
                    // read product.options
                    productOptions = product.options;
                    // a discount shows only for a lower, non-zero special price
                    discountAvailable = product.finalPrice != 0.0
                            && (product.finalPrice < product.price && product.isInRange);
                }

                if ((dirtyFlags & 0x21L) != 0) {
                    // Bit 0x4000, set when the item is not in stock, later lets the move-to-cart
                    // label fall back to the product's availability text.
                    if (isInStock) {
                        dirtyFlags |= 0x8000L;
                    } else{
                        dirtyFlags |= 0x4000L;
                    }
                }
                if ((dirtyFlags & 0x21L) != 0) {
                    if (discountAvailable) {
                        dirtyFlags |= 0x2000L;
                    } else{
                        dirtyFlags |= 0x1000L;
                    }
                }
                // The formatted discount goes to the title view.
                discountText = this.title.getResources().getString(R.string.x_off, discountPercent);
                discountVisibility = discountAvailable ? View.VISIBLE : View.GONE;
                // A null or empty options list counts as none and hides the container of the
                // options button.
                boolean hasProductOptions = (productOptions != null ? productOptions.size() : 0) > 0;
                if ((dirtyFlags & 0x21L) != 0) {
                    if (hasProductOptions) {
                        dirtyFlags |= 0x80L;
                    } else{
                        dirtyFlags |= 0x40L;
                    }
                }
                productOptionsVisibility = hasProductOptions ? View.VISIBLE : View.GONE;
            }

            // The comment is re-read on a full product change, a field 7 change or a full refresh.
            if ((dirtyFlags & 0x29L) != 0) {
                if (product != null) {
                    // read product.description
                    productComment = product.description;
                }
                // A null description is recorded here and later treated as empty; bit 0x400 marks
                // a non-null one to be checked for emptiness.
                commentNull = productComment == null;
                if ((dirtyFlags & 0x29L) != 0) {
                    if (commentNull) {
                        dirtyFlags |= 0x800L;
                    } else{
                        dirtyFlags |= 0x400L;
                    }
                }
            }
        }
        // isEmpty runs only for a non-null description marked by bit 0x400.
        if ((dirtyFlags & 0x400L) != 0 && productComment != null) {
            commentEmpty = productComment.isEmpty();
        }
        // Starts as the availability text when the item is out of stock; for an in-stock item the
        // move_to_cart string replaces it below.
        String moveToCartLabel = (dirtyFlags & 0x4000L) != 0 && product != null ? product.availability : null;
        Drawable commentIconSource = null;
        if ((dirtyFlags & 0x29L) != 0) {
            if (commentNull) {
                commentEmpty = true;
            }
            if ((dirtyFlags & 0x29L) != 0) {
                if (commentEmpty) {
                    dirtyFlags |= 0x200L;
                } else{
                    dirtyFlags |= 0x100L;
                }
            }
            // A null or empty description gives the blank comment icon, while any text, even a
            // single space, gives the filled one.
            commentIconSource = commentEmpty ? getDrawableFromResource(this.commentIcon, R.drawable.ic_comment_blank) : getDrawableFromResource(this.commentIcon, R.drawable.ic_comment_filled);
        }
        // Outside a product refresh the label is cleared, but moveToCartText is written only under
        // the same 0x21 mask, so the view keeps its text.
        if ((dirtyFlags & 0x21L) != 0) {
            if (isInStock) {
                moveToCartLabel = this.moveToCartText.getResources().getString(R.string.move_to_cart);
            }
        } else {
            moveToCartLabel = null;
        }
        if ((dirtyFlags & 0x31L) != 0) {

            TextViewBindingAdapter.setText(this.qtyText, productQty);
        }
        // Listeners never change, so they are attached only on the full refresh of bit 0x20.
        if ((dirtyFlags & 0x20L) != 0) {

            this.itemContainer.setOnClickListener(this.itemClickListener);
            this.qtyContainer.setOnClickListener(this.qtyClickListener);
            this.removeButton.setOnClickListener(this.removeClickListener);
            this.optionsButton.setOnClickListener(this.optionsClickListener);
            this.commentIcon.setOnClickListener(this.commentClickListener);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            TextViewBindingAdapter.setText(this.moveToCartText, moveToCartLabel);
            // Passes isInStock as the clickable flag, so an out-of-stock row shows its
            // availability text without the text acting as a clickable view.
            ViewBindingAdapter.setOnClick(this.moveToCartText, this.moveToCartClickListener, isInStock);
            ViewHelper.loadImage(this.productImage, thumbNail, productDominantColor);
            ((View) this.optionsButton.getParent()).setVisibility(productOptionsVisibility);
            TextViewBindingAdapter.setText(this.priceText, formattedPrice);
            // title shows the discount text and statusText the formatted final price; both share
            // discountVisibility, while subtitle carries the product name.
            TextViewBindingAdapter.setText(this.title, discountText);

            this.title.setVisibility(discountVisibility);
            TextViewBindingAdapter.setText(this.subtitle, productName);
            TextViewBindingAdapter.setText(this.statusText, formattedSpecialPrice);
            this.statusText.setVisibility(discountVisibility);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // Applies the blank or filled drawable chosen above through ViewHelper.setDrawable.
            ViewHelper.setDrawable(this.commentIcon, commentIconSource);
        }
    }

    @Override
    public final void handleClick(int sourceId, View callBackView) {
        // Each case reads handler, product and position at click time rather than capturing them
        // at bind time.
        switch (sourceId) {
            case 1:
                WishListHolder handler = this.handler;
                WishListItem product = this.product;
                boolean flag = (handler != null);
                boolean flag1 = (product != null);
                // Opens the product page only when both handler and product are set, passing the
                // dominant color, name and product id.
                if (flag && flag1) {
                    // open the product page
                    Intent intent = new Intent(handler.activity, ProductDetailsActivity.class);
                    intent.putExtra("productDominantColor", product.dominantColor);
                    intent.putExtra("productName", product.name);
                    intent.putExtra("productId", product.productId);
                    handler.activity.startActivity(intent);
                }
                return;
            case 2:
                handler = this.handler;
                Integer position = this.position;
                product = this.product;
                flag = (handler != null);
                flag1 = (product != null);
                if (flag && flag1) {
                    // The dialog's confirm listener receives the wish list item id and the row
                    // position; cancel uses the shared DismissCancelListener instance.
                    String itemId = product.id;
                    int itemPosition = position;
                    // ask before removing the item from the wish list
                    DialogHelper.DialogCompanion.showAlertDialog(handler.activity,
                            handler.activity.getString(R.string.remove_item),
                            handler.activity.getString(R.string.remove_wish_list_item_msg), false,
                            handler.activity.getString(R.string.yes_remove_it),
                            new com.lorvilia.mobikul.presenters.RemoveFromWishListClickListener(handler, itemId, itemPosition),
                            handler.activity.getString(R.string.cancel), com.lorvilia.mobikul.presenters.DismissCancelListener.INSTANCE);
                }
                return;
            case 3:
                handler = this.handler;
                product = this.product;
                flag = (handler != null);
                flag1 = (product != null);
                if (flag && flag1) {
                    // Shows a bottom sheet built from the product's options list on the activity's
                    // fragment manager.
                    ProductOptionsBottomSheet optionsBottomSheet = ProductOptionsBottomSheet.Companion.newInstance(product.options);
                    optionsBottomSheet.show(handler.activity.getSupportFragmentManager(), optionsBottomSheet.getTag());
                }
                return;
            case 4:
                handler = this.handler;
                position = this.position;
                product = this.product;
                flag = (handler != null);
                flag1 = (product != null);
                if (flag && flag1) {
                    String comment = product.description;
                    int itemPosition = position;
                    // A null description is sent as an empty string, so the sheet gets a comment
                    // argument on this path.
                    String productComment = comment == null ? "" : comment;
                    ProductCommentBottomSheet commentBottomSheet = new ProductCommentBottomSheet();
                    Bundle bundle = new Bundle();
                    bundle.putInt("selectedItemPosition", itemPosition);
                    bundle.putString("productComment", productComment);
                    commentBottomSheet.setArguments(bundle);
                    commentBottomSheet.show(handler.activity.getSupportFragmentManager(), commentBottomSheet.getTag());
                }
                return;
            case 5:
                handler = this.handler;
                position = this.position;
                flag = (handler != null);
                if (flag) {
                    int itemPosition = position;
                    // show the quantity picker below the clicked view
                    View layout = handler.activity.getLayoutInflater().inflate(R.layout.qty_popup_menu, null);
                    layout.measure(-2, -2);
                    // The popup is 200 pixels wide and 10 pixels taller than the measured layout;
                    // the true argument makes it focusable.
                    int popupHeight = layout.getMeasuredHeight() + 10;
                    PopupWindow window = new PopupWindow(layout, 200, popupHeight, true);
                    window.setOutsideTouchable(true);
                    window.setFocusable(true);
                    // setElevation exists only from API 21, so older devices get no elevation.
                    if (Build.VERSION.SDK_INT >= 21) {
                        window.setElevation(10.0F);
                    }
                    // -1 is the ARGB int for opaque white.
                    window.setBackgroundDrawable(new ColorDrawable(-1));
                    // Anchors the popup below the tapped quantity container, offset 5 pixels down.
                    window.showAsDropDown(callBackView, 0, 5);
                    // Binds the inflated popup layout and gives it a QtyPopupUpdater holding the
                    // activity, the window and the row position; a null binding is skipped.
                    CartItemBinding2 popupBinding = (CartItemBinding2) DataBindingUtil.bind(layout);
                    if (popupBinding != null) {
                        popupBinding.setProduct(new QtyPopupUpdater(handler.activity, window, itemPosition));
                    }
                }
                return;
            case 6:
                handler = this.handler;
                product = this.product;
                flag = (handler != null);
                flag1 = (product != null);
                if (flag && flag1) {
                    String productId = product.productId;
                    String itemId = product.id;
                    // The request carries the product id, the wish list item id and the current
                    // quantity string.
                    String qty = product.getQty();
                    // Marks the activity's content as loading before the request starts.
                    handler.activity.getMContentViewBinding().setLoading(Boolean.TRUE);
                    Context context = handler.activity;
                    Retrofit retrofit = ApiClient.Companion.getClient();
                    ApiDetails apiDetails = retrofit.create(ApiDetails.class);
                    String storeId = AppSharedPref.Companion.getStoreId(context);
                    // subscribeOn runs the network call on the io scheduler, and observeOn
                    // delivers the response on the main thread, where views may be touched.
                    io.reactivex.Observable<BaseResponse> request = apiDetails.wishListToCart(storeId,
                            AppSharedPref.Companion.getCustomerToken(context), productId, itemId, qty)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io());
                    // Subscribing starts the request; AddToCartObserver receives the handler and
                    // activity to process the BaseResponse.
                    request.subscribe(new com.lorvilia.mobikul.presenters.AddToCartObserver(handler, handler.activity));
                }
                return;
            default:
                return;
        }
    }

    static {
        // Views with these ids are found by id instead of by tag and land in slots 13, 14 and 15;
        // the constructor passes them to the parent as shimmerContainer, shimmer and container.
        sViewsWithIds.put(R.id.container, 13);
        sViewsWithIds.put(R.id.product_image, 14);
        sViewsWithIds.put(R.id.price_ll, 15);
    }
}
