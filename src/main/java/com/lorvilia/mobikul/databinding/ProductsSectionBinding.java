/*
 * Binds a product carousel section made of a header image, a title, a view-all button and up to
 * four product tiles, each an included item layout with its own binding. Setting product, listener
 * or cart handler sets bits in mDirtyFlags and requests a rebind. executeBindings() then reads
 * list entries 0 to 3 into the tiles and hides tiles and dividers whose entry is missing. It
 * finishes by running each tile's own bindings. Each fetched item is registered for change events,
 * so a change on one item re-fetches just that item. The button click calls the listener with the
 * carousel's label and id.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ProductsSectionBinding extends ProductCarouselBinding2
    implements com.lorvilia.mobikul.generated.callback.ClickListener.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 3 (container) and slot 6 (headerLayout) each include two item_product_grid_view
        // layouts whose bindings land in slots 9 and 10 and slots 11 and 12. So container holds
        // gridFirst and gridSecond, and headerLayout holds gridThird and gridFourth.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(
            3, new String[] {"item_product_grid_view", "item_product_grid_view"}, new int[] {9, 10},
            new int[] {com.hardwood4pro.android.R.layout.item_product_grid_view, com.hardwood4pro.android.R.layout.item_product_grid_view});
        sIncludes.setIncludes(
            6, new String[] {"item_product_grid_view", "item_product_grid_view"}, new int[] {11, 12},
            new int[] {com.hardwood4pro.android.R.layout.item_product_grid_view, com.hardwood4pro.android.R.layout.item_product_grid_view});
        sViewsWithIds = new android.util.SparseIntArray();
        // The products layout is found by id and put in slot 13, which is passed to the superclass
        // as its last view.
        sViewsWithIds.put(com.hardwood4pro.android.R.id.products_layout, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout container;
    @NonNull
    private final android.widget.LinearLayout headerLayout;
    @NonNull
    private final android.widget.Button viewAllButton;
    /**
     * The four tile bindings are dereferenced with no null check in invalidateAll(),
     * hasPendingBindings() and executeBindings(), so slots 9 to 12 have to hold bindings.
     */
    @Nullable
    private final com.lorvilia.mobikul.databinding.ProductDetailBindingImpl gridFirst;
    @Nullable
    private final com.lorvilia.mobikul.databinding.ProductDetailBindingImpl gridSecond;
    @Nullable
    private final com.lorvilia.mobikul.databinding.ProductDetailBindingImpl gridThird;
    @Nullable
    private final com.lorvilia.mobikul.databinding.ProductDetailBindingImpl gridFourth;
    private final android.view.View divider1;
    private final android.view.View divider2;
    private final android.view.View divider3;
    // OnClickListeners
    private final android.view.View.OnClickListener mListenerBtn1;
    // values
    private long mDirtyFlags = -1L;

    public ProductsSectionBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // The 14 slots are 0 to 8 for views of this layout, 9 to 12 for the included tiles and 13
        // for the id-mapped layout.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 14, sIncludes, sViewsWithIds));
    }
    private ProductsSectionBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] os) {
        // The image, title, root and slot-13 layout go to the superclass, which is where
        // productImage, titleView and rootLayout (cleared of tags below) live.
        super(bindingComponent, view
            , (android.widget.ImageView) os[1]
            , (android.widget.TextView) os[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) os[0]
            , (android.widget.LinearLayout) os[13]
            );
        this.container = (android.widget.LinearLayout) os[3];
        this.container.setTag(null);
        this.divider1 = (android.view.View) os[4];
        this.divider1.setTag(null);
        this.divider2 = (android.view.View) os[5];
        this.divider2.setTag(null);
        this.divider3 = (android.view.View) os[7];
        this.divider3.setTag(null);
        this.gridFirst = (com.lorvilia.mobikul.databinding.ProductDetailBindingImpl) os[9];
        // setContainedBinding() makes this binding the tile's parent, so a rebind requested by the
        // tile is routed through this binding's pass.
        setContainedBinding(this.gridFirst);
        this.gridFourth = (com.lorvilia.mobikul.databinding.ProductDetailBindingImpl) os[12];
        setContainedBinding(this.gridFourth);
        this.gridSecond = (com.lorvilia.mobikul.databinding.ProductDetailBindingImpl) os[10];
        setContainedBinding(this.gridSecond);
        this.gridThird = (com.lorvilia.mobikul.databinding.ProductDetailBindingImpl) os[11];
        setContainedBinding(this.gridThird);
        this.headerLayout = (android.widget.LinearLayout) os[6];
        this.headerLayout.setTag(null);
        this.productImage.setTag(null);
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.viewAllButton = (android.widget.Button) os[8];
        this.viewAllButton.setTag(null);
        setRootTag(view);
        // Built once with this binding as handler and 1 as id, and attached to viewAllButton only
        // on a full rebind; onClick() never checks the id.
        this.mListenerBtn1 = new com.lorvilia.mobikul.generated.callback.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 128 is the invalidate-all bit, and every mask tested in executeBindings()
                // contains it, so the next pass rewrites all views, positions and the button
                // listener.
                mDirtyFlags = 128L;
        }
        // Tiles are invalidated as well, because their own flags decide what executeBindingsOn()
        // rebinds at the end of this binding's pass.
        gridFirst.invalidateAll();
        gridSecond.invalidateAll();
        gridThird.invalidateAll();
        gridFourth.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A tile with pending work counts as pending for the whole section, because tiles are
        // rebound within this binding's pass.
        if (gridFirst.hasPendingBindings()) {
            return true;
        }
        if (gridSecond.hasPendingBindings()) {
            return true;
        }
        if (gridThird.hasPendingBindings()) {
            return true;
        }
        if (gridFourth.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setCartHandler(@Nullable com.lorvilia.mobikul.presenters.ProductActionHandler cartHandler) {
        // The handler is stored in the superclass field actionHandler. Bit 16 is tested only by
        // mask 144, where the handler is handed to all four tiles as their listener.
        this.actionHandler = cartHandler;
        synchronized(this) {
            mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public final void setListener(@Nullable com.lorvilia.mobikul.presenters.CustomCarouselNavigator listener) {
        // Bit 32 is in none of the masks in executeBindings(); onClick() reads the listener field
        // directly, so a new listener applies from the next click without any rebind.
        this.listener = listener;
        synchronized(this) {
            mDirtyFlags |= 32L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public final void setProduct(@Nullable com.lorvilia.mobikul.model2.Carousel product) {
        // Bit 64 is part of masks 192 to 207, so a new carousel refreshes the header and re-reads
        // all four list entries.
        this.product = product;
        synchronized(this) {
            mDirtyFlags |= 64L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 3 match the registrations made in executeBindings() for list entries 2, 1, 3
        // and 0; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeGridOne(fieldId);
            case 1 :
                return onChangeGridTwo(fieldId);
            case 2 :
                return onChangeGridThree(fieldId);
            case 3 :
                return onChangeGridFour(fieldId);
        }
        return false;
    }
    private boolean onChangeGridOne(int fieldId) {
        // Only field id 0 marks the slot dirty; any other property id of the item returns false,
        // and a false result requests no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 1 on its own passes the outer mask 207 and the entry-2 mask 193, so only
                    // entry 2 is fetched again and only gridThird is updated.
                    mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGridTwo(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGridThree(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGridFour(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and cleared under the lock, so a setter called during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorvilia.mobikul.presenters.ProductActionHandler cartHandler = this.actionHandler;
        java.util.ArrayList<com.lorvilia.mobikul.product.ProductItem> productProductList = null;
        java.lang.String productLabel = null;
        com.lorvilia.mobikul.model2.Carousel product = this.product;
        java.lang.String productColor = null;
        com.lorvilia.mobikul.product.ProductItem child2 = null;
        com.lorvilia.mobikul.product.ProductItem child3 = null;
        com.lorvilia.mobikul.product.ProductItem child1 = null;
        java.lang.String productImage = null;
        com.lorvilia.mobikul.product.ProductItem child0 = null;
        int child0EmptyVisViewGONEViewVISIBLE = 0;
        int child1EmptyVisViewGONEViewVISIBLE = 0;
        int child2EmptyVisViewGONEViewVISIBLE = 0;
        java.lang.String productLabelViewsGetResourcesGetStringViewAllViewsButton = null;

        // 207 is 128 + 64 + 8 + 4 + 2 + 1 (full rebind, product and the four entry slots), and
        // only inside it are list entries read. A handler-only change (bit 16) skips straight to
        // mask 144.
        if ((dirtyFlags & 207) != 0) {


            // 192 means the carousel changed or everything is invalid. With a null product the
            // label stays null and is still formatted into the view-all string resource.
            if ((dirtyFlags & 192) != 0) {
                    if (product != null) {
                        productColor = product.color;
                        productImage = product.image;
                        productLabel = product.label;
                    }


                    productLabelViewsGetResourcesGetStringViewAllViewsButton = viewAllButton.getResources().getString(com.hardwood4pro.android.R.string.view_all_x, productLabel);
            }
            // The list is read again whenever any entry slot is dirty, because each entry branch
            // below looks up its item by index.
            productProductList = null;
            if (product != null) {
                productProductList = product.productList;
            }
                if ((dirtyFlags & 193) != 0) {

                    if (productProductList != null) {
                        // getFromList() returns null for an index past the end of the list. With a
                        // two-item list, entries 2 and 3 are null, so both registrations are
                        // dropped and the second row is hidden.
                        child0 = getFromList(productProductList, 2);
                    }
                    // Registering the item, or null to drop the previous one, makes its later
                    // changes arrive in onFieldChange() under slot 0.
                    updateRegistration(0, child0);

                    boolean child0Empty = child0 == null;
                    if((dirtyFlags & 193) != 0) {
                        if(child0Empty) {
                                dirtyFlags |= 512;
                        }
                        else {
                                dirtyFlags |= 256;
                        }
                    }
                    // headerLayout holds gridThird and gridFourth. It shares entry 2's visibility
                    // with divider2, so the whole second row is GONE unless the list has at least
                    // three items.
                    child0EmptyVisViewGONEViewVISIBLE = ((child0Empty) ? View.GONE : View.VISIBLE);
                }
                if ((dirtyFlags & 194) != 0) {

                    if (productProductList != null) {
                        // Entry 1 feeds gridSecond, and that tile's root and divider1 become GONE
                        // when the list has fewer than two items.
                        child1 = getFromList(productProductList, 1);
                    }
                    updateRegistration(1, child1);

                    boolean child1Empty = child1 == null;
                    if((dirtyFlags & 194) != 0) {
                        if(child1Empty) {
                                dirtyFlags |= 2048;
                        }
                        else {
                                dirtyFlags |= 1024;
                        }
                    }
                    child1EmptyVisViewGONEViewVISIBLE = ((child1Empty) ? View.GONE : View.VISIBLE);
                }
                if ((dirtyFlags & 196) != 0) {

                    if (productProductList != null) {
                        // Entry 3 feeds gridFourth. With three items it is null, so the fourth
                        // tile and divider3 are hidden while gridThird stays visible.
                        child2 = getFromList(productProductList, 3);
                    }
                    updateRegistration(2, child2);

                    boolean child2Empty = child2 == null;
                    if((dirtyFlags & 196) != 0) {
                        if(child2Empty) {
                                dirtyFlags |= 8192;
                        }
                        else {
                                dirtyFlags |= 4096;
                        }
                    }
                    child2EmptyVisViewGONEViewVISIBLE = ((child2Empty) ? View.GONE : View.VISIBLE);
                }

                if ((dirtyFlags & 200) != 0) {

                    if (productProductList != null) {
                        // Entry 0 goes to gridFirst, whose visibility is never changed, so for an
                        // empty list the first tile stays shown and receives a null product.
                        child3 = getFromList(productProductList, 0);
                    }
                    updateRegistration(3, child3);
                }
        }
        // Image, background colour, title and button text are written only when the carousel
        // changes or on a full rebind.
        if ((dirtyFlags & 192) != 0) {

            com.lorvilia.mobikul.helpers.ViewHelper.loadImage(this.productImage, productImage);
            com.lorvilia.mobikul.helpers.ViewHelper.setBackground(this.rootLayout, productColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, productLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.viewAllButton, productLabelViewsGetResourcesGetStringViewAllViewsButton);
        }
        if ((dirtyFlags & 200) != 0) {

            this.gridFirst.setProduct(child3);
        }
        // All four tiles share one cart handler as their listener. It is sent again on a handler
        // change or a full rebind.
        if ((dirtyFlags & 144) != 0) {

            this.gridFirst.setListener(cartHandler);
            this.gridSecond.setListener(cartHandler);
            this.gridThird.setListener(cartHandler);
            this.gridFourth.setListener(cartHandler);
        }
        // Positions 0 to 3 and the button's click listener never change, so they are set only on
        // the full rebind (bit 128).
        if ((dirtyFlags & 128) != 0) {

            this.gridFirst.setPosition(0);
            this.gridSecond.setPosition(1);
            this.gridThird.setPosition(2);
            this.gridFourth.setPosition(3);
            this.viewAllButton.setOnClickListener(mListenerBtn1);
        }
        if ((dirtyFlags & 194) != 0) {

            // Hiding the tile's root with GONE, and not only clearing its data, makes an empty
            // slot take no space in the row.
            this.gridSecond.rootLayout.setVisibility(child1EmptyVisViewGONEViewVISIBLE);
            this.gridSecond.setProduct(child1);
            this.divider1.setVisibility(child1EmptyVisViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 193) != 0) {

            this.divider2.setVisibility(child0EmptyVisViewGONEViewVISIBLE);
            this.headerLayout.setVisibility(child0EmptyVisViewGONEViewVISIBLE);
            this.gridThird.setProduct(child0);
        }
        if ((dirtyFlags & 196) != 0) {

            this.gridFourth.rootLayout.setVisibility(child2EmptyVisViewGONEViewVISIBLE);
            this.gridFourth.setProduct(child2);
            this.divider3.setVisibility(child2EmptyVisViewGONEViewVISIBLE);
        }

        // Tiles run their own pending bindings last, after they have received product, listener
        // and position in this pass.
        executeBindingsOn(this.gridFirst);
        executeBindingsOn(this.gridSecond);
        executeBindingsOn(this.gridThird);
        executeBindingsOn(this.gridFourth);
    }

    @Override
    public final void onClick(int eventId, android.view.View view) {
        // product != null
        boolean productJavaLangObjectNull = false;
        // listener
        com.lorvilia.mobikul.presenters.CustomCarouselNavigator listener = this.listener;
        java.lang.Boolean listenerTrueListenerFalse = false;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // product
        com.lorvilia.mobikul.model2.Carousel product = this.product;



        // The click uses the listener and carousel stored at click time; if either is null nothing
        // happens, and eventId and view are never read.
        listenerJavaLangObjectNull = (listener) != (null);
        productJavaLangObjectNull = (product) != (null);




        listenerTrueListenerFalse = listenerJavaLangObjectNull;


        if (listenerTrueListenerFalse) {
                if (productJavaLangObjectNull) {
                    listener.openCustomCarousel(product.label, product.id);
                }
        }
    }
    /* flag mapping
        flag 0 (0x1L): product.productList[2]
        flag 1 (0x2L): product.productList[1]
        flag 2 (0x4L): product.productList[3]
        flag 3 (0x8L): product.productList[0]
        flag 4 (0x10L): cartHandler
        flag 5 (0x20L): listener
        flag 6 (0x40L): product
        flag 7 (0x80L): invalidate all
        flag 8 (0x100L): product.productList[2] present
        flag 9 (0x200L): product.productList[2] missing
        flag 10 (0x400L): product.productList[1] present
        flag 11 (0x800L): product.productList[1] missing
        flag 12 (0x1000L): product.productList[3] present
        flag 13 (0x2000L): product.productList[3] missing
    flag mapping end*/
}
