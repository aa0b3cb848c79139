/*
 * Declares an abstract data-binding base for a product carousel layout. It holds the bound root,
 * four child views handed in by a generated subclass, and three protected variables for the
 * abstract setters to fill.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.presenters.CustomCarouselNavigator;
import com.lorvilia.mobikul.presenters.ProductActionHandler;
import com.lorvilia.mobikul.model2.Carousel;

public abstract class ProductCarouselBinding2 extends ViewDataBinding {

    protected CustomCarouselNavigator listener;
    protected ProductActionHandler actionHandler;
    protected Carousel product;

    protected ProductCarouselBinding2(DataBindingComponent component, View view, ImageView productImage, TextView titleView, ConstraintLayout rootLayout, LinearLayout priceLayout) {
        // The 4 is the number of observable fields the base ViewDataBinding tracks for this
        // binding, so subclass registration slots run from 0 to 3.
        super(component, view, 4);
        this.productImage = productImage;
        this.titleView = titleView;
        this.rootLayout = rootLayout;
        this.priceLayout = priceLayout;
    }


    public abstract void setListener(CustomCarouselNavigator carouselHandler);

    public abstract void setProduct(Carousel carousel);

    public abstract void setCartHandler(ProductActionHandler productActionHandler);

    public final ImageView productImage;
    public final TextView titleView;
    public final ConstraintLayout rootLayout;
    public final LinearLayout priceLayout;

}
