/*
 * Binds one carousel tile to a layout with an image header, an action button and five product grid
 * slots, all included from the same grid layout. Two slots sit inside the header container and
 * three inside the footer. Setters store a handler or the data, raise dirty bits and request a
 * rebind. executeBindings then reads the carousel's product list and registers the first five
 * products as observed, so a change in any of them raises its own bit. It hides slots with no
 * product and pushes the product, listener and fixed position into each slot before binding every
 * slot at once. A tap on the action button reaches handleClick, which asks the content handler to
 * open the carousel.
 */
package com.lorvilia.mobikul.databinding;

import android.util.SparseIntArray;
import android.view.View;

/*
 * Dirty flags: 0x1, 0x2, 0x4, 0x8 and 0x10 track the products at list positions 2, 1, 4, 3 and 0,
 * 0x20 the action handler, 0x40 the content handler, 0x80 the content data and 0x100 a full rebind.
 */
public final class CarouselBinding extends ImageHeaderBinding
        implements com.lorvilia.mobikul.generated.callback.ClickListener.ClickHandler {
  /**
   * Sixteen binding slots. Slots 0 to 9 are views of this layout, 10 to 14 are the included grid
   * layouts, and 15 is the heading view found by id.
   */
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES =
      new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
  private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
  static {
    // Places grid slots 12, 13 and 14 inside view 7, the footer, so hiding the footer also hides
    // those three slots.
    INCLUDES.setIncludes(
        7,
        new String[] {"item_product_grid_view", "item_product_grid_view", "item_product_grid_view"},
        new int[] {
          12, 13, 14
        },
        new int[] {
          com.hardwood4pro.android.R.layout.item_product_grid_view,
          com.hardwood4pro.android.R.layout.item_product_grid_view,
          com.hardwood4pro.android.R.layout.item_product_grid_view
        });
    // Places grid slots 10 and 11 inside view 4, the header container.
    INCLUDES.setIncludes(
        4,
        new String[] {"item_product_grid_view", "item_product_grid_view"},
        new int[] {
          10, 11
        },
        new int[] {
          com.hardwood4pro.android.R.layout.item_product_grid_view,
          com.hardwood4pro.android.R.layout.item_product_grid_view
        });
    // The heading carries no binding tag, so mapBindings locates it by its id and puts it into
    // slot 15.
    VIEWS_WITH_IDS.put(com.hardwood4pro.android.R.id.carousel_heading, 15);
  }
  /**
   * Starts with every bit set; the constructor's call to invalidateAll then replaces this with
   * 0x100.
   */
  private long mDirtyFlags = -1L;
  private final android.widget.LinearLayout footer;
  private final android.widget.LinearLayout headerContainer;
  private final android.widget.Button actionButton;
  private final android.view.View leftDivider;
  private final android.view.View rightDivider;
  private final android.view.View bottomDivider;
  private final android.view.View topDivider;
  private final com.lorvilia.mobikul.databinding.ProductDetailBindingImpl gridItemFive;
  private final com.lorvilia.mobikul.databinding.ProductDetailBindingImpl gridItemFour;
  private final com.lorvilia.mobikul.databinding.ProductDetailBindingImpl gridItemOne;
  private final com.lorvilia.mobikul.databinding.ProductDetailBindingImpl gridItemThree;
  private final com.lorvilia.mobikul.databinding.ProductDetailBindingImpl gridItemTwo;
  /**
   * Created once in the constructor and attached to the action button only on a full rebind; its
   * clicks arrive in handleClick.
   */
  private final android.view.View.OnClickListener mCallback1;

  public CarouselBinding(
      androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(
        bindingComponent, root, mapBindings(bindingComponent, root, 16, INCLUDES, VIEWS_WITH_IDS)
    );
  }
  private CarouselBinding(
      androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Hands mapped slots 1, 15, 2 and 0 to the parent binding, which owns the imageView,
    // headerTitle and headerLayout fields used below.
    super(
        bindingComponent, root, (android.widget.ImageView) bindings[1],
        (android.widget.LinearLayout) bindings[15], (android.widget.TextView) bindings[2],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
    );
    // Clears the tags that mapBindings used to find each view, now that the views are held in
    // fields.
    this.imageView.setTag(null);
    this.headerTitle.setTag(null);
    this.headerLayout.setTag(null);
    this.footer = (android.widget.LinearLayout) bindings[7];
    this.footer.setTag(null);
    this.headerContainer = (android.widget.LinearLayout) bindings[4];
    this.headerContainer.setTag(null);
    this.actionButton = (android.widget.Button) bindings[3];
    this.actionButton.setTag(null);
    this.leftDivider = (android.view.View) bindings[8];
    this.leftDivider.setTag(null);
    this.rightDivider = (android.view.View) bindings[9];
    this.rightDivider.setTag(null);
    this.bottomDivider = (android.view.View) bindings[6];
    this.bottomDivider.setTag(null);
    this.topDivider = (android.view.View) bindings[5];
    this.topDivider.setTag(null);
    // Registering each included grid binding as contained routes its rebind requests through this
    // binding. Slots 10 to 14 become positions 0 to 4.
    setContainedBinding(this.gridItemFive = (com.lorvilia.mobikul.databinding.ProductDetailBindingImpl) bindings[14]);
    setContainedBinding(this.gridItemFour = (com.lorvilia.mobikul.databinding.ProductDetailBindingImpl) bindings[13]);
    setContainedBinding(this.gridItemOne = (com.lorvilia.mobikul.databinding.ProductDetailBindingImpl) bindings[10]);
    setContainedBinding(this.gridItemThree = (com.lorvilia.mobikul.databinding.ProductDetailBindingImpl) bindings[12]);
    setContainedBinding(this.gridItemTwo = (com.lorvilia.mobikul.databinding.ProductDetailBindingImpl) bindings[11]);
    // Links the root view to this binding so the binding can be looked up from the view.
    setRootTag(root);
    mCallback1 = new com.lorvilia.mobikul.generated.callback.ClickListener(this, 1);
    // Marks everything dirty so the first pass binds all views and slots.
    this.invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs. 0x100 alone is enough because every mask tested in
        // executeBindings includes it.
        mDirtyFlags = 0x100L;
    }
    // Child slots keep their own dirty state, so each one is invalidated separately.
    gridItemFive.invalidateAll();
    gridItemFour.invalidateAll();
    gridItemOne.invalidateAll();
    gridItemThree.invalidateAll();
    gridItemTwo.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    // The lock guards only this binding's own flags; after that, any child with pending work also
    // counts as pending.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (gridItemFive.hasPendingBindings()) {
        return true;
    }
    if (gridItemFour.hasPendingBindings()) {
        return true;
    }
    if (gridItemOne.hasPendingBindings()) {
        return true;
    }
    if (gridItemThree.hasPendingBindings()) {
        return true;
    }
    if (gridItemTwo.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final void setActionHandler(com.lorvilia.mobikul.presenters.ProductActionHandler ActionHandler) {
    this.mActionHandler = ActionHandler;
    synchronized(this) {
        // Only the 0x120 branch reacts, passing the handler to all five slots as their listener.
        // The product list is not reread, because 0x19f excludes this bit.
        mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(13);
    super.requestRebind();
  }
  @Override
  public final void setContentHandler(com.lorvilia.mobikul.presenters.CustomCarouselNavigator ContentHandler) {
    this.mContentHandler = ContentHandler;
    synchronized(this) {
        // No branch in executeBindings tests 0x40. The handler takes effect when handleClick reads
        // it from the field at click time.
        mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }
  @Override
  public final void setContentData(com.lorvilia.mobikul.model2.Carousel ContentData) {
    this.mContentData = ContentData;
    synchronized(this) {
        // This bit is in every product mask and in 0x180. New data therefore rereads all five
        // positions, re-registers their observers and refreshes the header image, label and color.
        mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local ids follow the updateRegistration calls in executeBindings: 0 is position 2, 1 is
    // position 1, 2 is position 4, 3 is position 3 and 4 is position 0. Both places must change
    // together.
    switch (localFieldId) {
        case 0 :
            return onChangeItemThree(fieldId);
        case 1 :
            return onChangeItemTwo(fieldId);
        case 2 :
            return onChangeItemFive(fieldId);
        case 3 :
            return onChangeItemFour(fieldId);
        case 4 :
            return onChangeItemOne(fieldId);
    }
    // An unknown id reports no change, so no rebind follows.
    return false;
  }
  private boolean onChangeItemThree(int fieldId) {
    // Field id 0 is data binding's id for a change to all properties. Returning true makes
    // ViewDataBinding request a rebind, while other property ids are ignored here.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeItemTwo(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeItemFive(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeItemFour(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeItemOne(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }


  @Override
  public final void executeBindings() {
    // Copying and clearing the flags under the lock means a setter called while views update sets
    // fresh bits and schedules another pass, instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String CarouselColor = null;
    com.lorvilia.mobikul.presenters.ProductActionHandler actionHandler = mActionHandler;
    com.lorvilia.mobikul.model2.Carousel contentData = mContentData;
    java.lang.String CarouselImage = null;
    int itemThreeVisibility = 0;
    com.lorvilia.mobikul.product.ProductItem ItemThree = null;
    int itemTwoVisibility = 0;
    int itemFiveVisibility = 0;
    int itemFourVisibility = 0;
    java.lang.String CarouselLabel = null;
    com.lorvilia.mobikul.product.ProductItem ItemTwo = null;
    com.lorvilia.mobikul.product.ProductItem ItemFive = null;
    java.util.ArrayList<com.lorvilia.mobikul.product.ProductItem> productsList = null;
    com.lorvilia.mobikul.product.ProductItem ItemFour = null;
    com.lorvilia.mobikul.product.ProductItem ItemOne = null;

    // 0x19f is every bit except the two handler bits, so only data, product or full changes read
    // the list.
    if ((dirtyFlags & 0x19fL) != 0) {

        // With no data the list is null, so every product stays null and each slot whose
        // visibility is computed is hidden.
        productsList = ((contentData != null) ? contentData.productList : null);

        if ((dirtyFlags & 0x181L) != 0) {
            if((productsList) != null) {
                // getFromList returns null for an index past the end. A list of three products
                // therefore leaves positions 3 and 4 null and their slots GONE.
                ItemThree = getFromList(productsList, 2);
            }
            
            // Runs even when the product is null, which drops the observer on the product
            // previously held under this id.
            updateRegistration(0, ItemThree);


            // a missing product hides its slot
            itemThreeVisibility = ((ItemThree == null) ? android.view.View.GONE : android.view.View.VISIBLE);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            if((productsList) != null) {
                ItemTwo = getFromList(productsList, 1);
            }
            
            updateRegistration(1, ItemTwo);


            itemTwoVisibility = ((ItemTwo == null) ? android.view.View.GONE : android.view.View.VISIBLE);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            if((productsList) != null) {
                ItemFive = getFromList(productsList, 4);
            }
            
            updateRegistration(2, ItemFive);


            itemFiveVisibility = ((ItemFive == null) ? android.view.View.GONE : android.view.View.VISIBLE);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            if((productsList) != null) {
                ItemFour = getFromList(productsList, 3);
            }
            
            updateRegistration(3, ItemFour);


            itemFourVisibility = ((ItemFour == null) ? android.view.View.GONE : android.view.View.VISIBLE);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            if((productsList) != null) {
                ItemOne = getFromList(productsList, 0);
            }
            
            // No visibility is derived for position 0, so this pass leaves the first slot's
            // visibility unchanged.
            updateRegistration(4, ItemOne);


        }
        // The header values depend only on the data, so changes to products alone skip them.
        if ((dirtyFlags & 0x180L) != 0) {

                if (contentData != null) {
                    // read contentData.color
                    CarouselColor = contentData.color;
                    // read contentData.image
                    CarouselImage = contentData.image;
                    // read contentData.label
                    CarouselLabel = contentData.label;
                }
        }
    }
    if ((dirtyFlags & 0x180L) != 0) {

        com.lorvilia.mobikul.helpers.ViewHelper.loadImage(this.imageView, CarouselImage);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerTitle, CarouselLabel);
        com.lorvilia.mobikul.helpers.ViewHelper.setBackgroundColor(this.headerLayout, CarouselColor);
    }
    // The click listener and slot positions never vary, so they are applied only on a full rebind.
    if ((dirtyFlags & 0x100L) != 0) {

        this.actionButton.setOnClickListener(mCallback1);
        this.gridItemFive.setPosition(4);
        this.gridItemFour.setPosition(3);
        this.gridItemOne.setPosition(0);
        this.gridItemThree.setPosition(2);
        this.gridItemTwo.setPosition(1);
    }
    if ((dirtyFlags & 0x190L) != 0) {

        this.gridItemOne.setProduct(ItemOne);
    }
    // Fires on a new action handler or a full rebind, and a null handler is passed on to every
    // slot as it is.
    if ((dirtyFlags & 0x120L) != 0) {

        this.gridItemFive.setListener(actionHandler);
        this.gridItemFour.setListener(actionHandler);
        this.gridItemOne.setListener(actionHandler);
        this.gridItemThree.setListener(actionHandler);
        this.gridItemTwo.setListener(actionHandler);
    }
    if ((dirtyFlags & 0x184L) != 0) {

        this.gridItemFive.getRoot().setVisibility(itemFiveVisibility);
        this.gridItemFive.setProduct(ItemFive);
    }
    if ((dirtyFlags & 0x188L) != 0) {

        this.gridItemFour.getRoot().setVisibility(itemFourVisibility);
        this.gridItemFour.setProduct(ItemFour);
        // The right divider shares the fourth slot's visibility, so it disappears when the list
        // holds fewer than four products.
        this.rightDivider.setVisibility(itemFourVisibility);
    }
    if ((dirtyFlags & 0x182L) != 0) {

        this.gridItemTwo.getRoot().setVisibility(itemTwoVisibility);
        this.gridItemTwo.setProduct(ItemTwo);
        // The top divider follows position 1, so it is hidden when the list holds one product or
        // none.
        this.topDivider.setVisibility(itemTwoVisibility);
    }
    // Position 2 also drives the footer, which holds positions 2 to 4, and the left and bottom
    // dividers. With two products the whole footer row goes GONE.
    if ((dirtyFlags & 0x181L) != 0) {

        this.bottomDivider.setVisibility(itemThreeVisibility);
        this.footer.setVisibility(itemThreeVisibility);
        this.gridItemThree.getRoot().setVisibility(itemThreeVisibility);
        this.gridItemThree.setProduct(ItemThree);
        this.leftDivider.setVisibility(itemThreeVisibility);
    }
    // Children bind last, after receiving their product, listener and position, so each slot
    // reflects this pass before the method returns.
    executeBindingsOn(gridItemOne);
    executeBindingsOn(gridItemTwo);
    executeBindingsOn(gridItemThree);
    executeBindingsOn(gridItemFour);
    executeBindingsOn(gridItemFive);
  }

  @Override
  public final void handleClick(int id, android.view.View view) {
    // contentHandler != null
    boolean contentHandlerJavaLangObjectNull = false;
    // contentData != null
    boolean contentDataJavaLangObjectNull = false;
    // contentData
    com.lorvilia.mobikul.model2.Carousel contentData = mContentData;
    // contentHandler
    com.lorvilia.mobikul.presenters.CustomCarouselNavigator contentHandler = mContentHandler;
    // contentData.label
    java.lang.String contentDataLabel = null;
    // contentData.id
    String contentDataId = null;



    contentHandlerJavaLangObjectNull = (contentHandler) != (null);
    contentDataJavaLangObjectNull = (contentData) != (null);
    // Both the handler and the data must be set, otherwise the click does nothing. The click id is
    // not read, since the action button's callback is the only one this binding creates.
    if (contentHandlerJavaLangObjectNull) {
        if (contentDataJavaLangObjectNull) {



            contentDataLabel = contentData.label;
            contentDataId = contentData.id;

            contentHandler.openCustomCarousel(contentDataLabel, contentDataId);
        }
    }
  }
}
