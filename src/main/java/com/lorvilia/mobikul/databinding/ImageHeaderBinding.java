/*
 * Declares the abstract binding for a header with an image, a title and a container. It holds a
 * Carousel as content data, plus a CustomCarouselNavigator and a ProductActionHandler. A concrete
 * subclass implements the three setters and the binding logic.
 */
package com.lorvilia.mobikul.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.model2.Carousel;
import com.lorvilia.mobikul.presenters.CustomCarouselNavigator;
import com.lorvilia.mobikul.presenters.ProductActionHandler;

public abstract class ImageHeaderBinding extends ViewDataBinding {
    // variables
    protected CustomCarouselNavigator mContentHandler;
    protected ProductActionHandler mActionHandler;
    protected Carousel mContentData;
    // views
    public final ImageView imageView;
    public final LinearLayout container;
    public final TextView headerTitle;
    public final androidx.constraintlayout.widget.ConstraintLayout headerLayout;

    protected ImageHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, ImageView imageView, LinearLayout container, TextView titleView, androidx.constraintlayout.widget.ConstraintLayout headerLayout) {
        // Five local observable-field slots are reserved in ViewDataBinding.
        super(bindingComponent, root, 5);
        this.imageView = imageView;
        this.container = container;
        // The constructor parameter titleView is stored as headerTitle.
        this.headerTitle = titleView;
        this.headerLayout = headerLayout;
    }

    /**
     * Every setter is abstract, so storing the value and scheduling a rebind are left to the
     * subclass.
     */
    public abstract void setActionHandler(ProductActionHandler actionHandler);

    public abstract void setContentHandler(CustomCarouselNavigator contentHandler);

    public abstract void setContentData(Carousel contentData);
}
