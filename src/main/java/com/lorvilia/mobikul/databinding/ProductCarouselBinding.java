/*
 * Binds a Carousel to a product carousel header. executeBindings() copies its image, label and
 * background color into the header views, and it hides the action button when the carousel id is
 * empty. A click on that button passes the label and id to the CustomCarouselNavigator. The two
 * setters store their value, set a dirty bit and call requestRebind(). executeBindings() then
 * snapshots and clears the bits under the lock and updates only the views those bits select. Views
 * come from the bindings array that mapBindings fills from the root, located by tag or by the id
 * table below.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hardwood4pro.android.R;
import com.lorvilia.mobikul.helpers.ViewHelper;
import com.lorvilia.mobikul.model2.Carousel;
import com.lorvilia.mobikul.presenters.CustomCarouselNavigator;

public final class ProductCarouselBinding extends ProductListBinding implements com.lorvilia.mobikul.generated.callback.ClickListener.ClickHandler {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These views are found by id rather than by binding tag. The heading goes to slot 4 and
        // the carousel RecyclerView to slot 5 of the six-slot bindings array.
        sViewsWithIds.put(R.id.carousel_heading, 4);
        sViewsWithIds.put(R.id.products_carousel_rv, 5);
    }

    /**
     * A single listener instance, created once and attached on the initial bind. It forwards
     * clicks to _internalCallbackOnClick with source id 1.
     */
    private final android.view.View.OnClickListener clickListener;
    private final Button actionButton;
    private long mDirtyFlags = -1L;

    public ProductCarouselBinding(androidx.databinding.DataBindingComponent bindingComponent,
                                  android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ProductCarouselBinding(androidx.databinding.DataBindingComponent bindingComponent,
                                   android.view.View root,
                                   java.lang.Object[] bindings) {
        // Slot 0 is the root ConstraintLayout (headerLayout), 1 the image, 2 the title, 4 the
        // heading used as container and 5 the carousel list. Slot 3, the action button, stays
        // private to this class.
        super(bindingComponent, root, (androidx.appcompat.widget.AppCompatImageView) bindings[1], (LinearLayout) bindings[4], (TextView) bindings[2], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (androidx.recyclerview.widget.RecyclerView) bindings[5]);
        // Clears the binding tags that mapBindings used to locate these views.
        this.imageView.setTag(null);
        this.titleView.setTag(null);
        this.headerLayout.setTag(null);
        this.actionButton = (Button) bindings[3];
        this.actionButton.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new com.lorvilia.mobikul.generated.callback.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x4 marks the initial bind, 0x2 contentData and 0x1 contentHandler. executeBindings() refreshes
            // views on 0x6 and attaches the listener only on 0x4.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and reset happen under the lock. A setter that runs while views are being
            // updated then sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Carousel contentData = this.contentData;
        java.lang.String contentDataColor = null;
        int contentDataLabelJavaLangObjectNull = 0;
        java.lang.String contentDataImage = null;
        java.lang.String contentDataId = null;
        boolean contentDataIdIsEmptyNotContentDataLabelJavaLangObjectNull = false;
        java.lang.String contentDataLabel = null;

        if ((dirtyFlags & 0x6L) != 0) {
            // With null contentData every read stays null. The image and color helpers then
            // receive null, the title is cleared and the button stays visible.
            if (contentData != null) {
                // read contentData.color
                contentDataColor = contentData.color;
                // read contentData.id
                contentDataId = contentData.id;
                // read contentData.image
                contentDataImage = contentData.image;
                // read contentData.label
                contentDataLabel = contentData.label;
            }

            // read contentData.id.isEmpty()
            contentDataIdIsEmptyNotContentDataLabelJavaLangObjectNull = (contentDataId != null) ? contentDataId.isEmpty() : false;
            if ((dirtyFlags & 0x6L) != 0) {
                if (contentDataIdIsEmptyNotContentDataLabelJavaLangObjectNull) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            // read contentData.id.isEmpty() ? View.GONE : View.VISIBLE
            contentDataLabelJavaLangObjectNull = contentDataIdIsEmptyNotContentDataLabelJavaLangObjectNull ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ViewHelper.loadImage(this.imageView, contentDataImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, contentDataLabel);
            ViewHelper.applyBackgroundColor(this.headerLayout, contentDataColor);
            this.actionButton.setVisibility(contentDataLabelJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // the click listener is only attached on the initial bind
            this.actionButton.setOnClickListener(clickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // contentData.label
        java.lang.String contentDataLabel = null;
        // contentHandler != null
        boolean contentHandlerJavaLangObjectNull = false;
        // Fields are read when the click fires, not when the listener was attached, so later
        // setter calls take effect without a rebind.
        Carousel contentData = this.contentData;
        CustomCarouselNavigator contentHandler = this.contentHandler;
        // contentData.id
        java.lang.String contentDataId = null;
        // contentData != null
        boolean contentDataJavaLangObjectNull = false;

        contentHandlerJavaLangObjectNull = (contentHandler) != (null);
        contentDataJavaLangObjectNull = (contentData) != (null);
        // A click does nothing unless both handler and data are set. Label or id may still be null
        // when passed on.
        if ((contentHandlerJavaLangObjectNull) && (contentDataJavaLangObjectNull)) {
            // read contentData.label
            contentDataLabel = contentData.label;
            // read contentData.id
            contentDataId = contentData.id;
            contentHandler.openCustomCarousel(contentDataLabel, contentDataId);
        }
    }

    @Override
    public final void setContentHandler(com.lorvilia.mobikul.presenters.CustomCarouselNavigator contentHandler) {
        this.contentHandler = contentHandler;
        synchronized (this) {
            // A handler change alone refreshes no view, because 0x1 lies outside both masks in
            // executeBindings(). The click reads the handler only when it fires.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final void setContentData(Carousel contentData) {
        this.contentData = contentData;
        synchronized (this) {
            // 0x2 falls inside the 0x6 mask, so the next executeBindings() reloads image, title,
            // color and button visibility but does not re-attach the listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to handle.
        return false;
    }
}
