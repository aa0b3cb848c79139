/*
 * Declares the abstract binding for a carousel block: an image, a title and a header layout above
 * a RecyclerView list. The Carousel to show and the CustomCarouselNavigator that handles it are
 * protected fields, which subclasses fill through the two setters and read while binding.
 */
package com.lorvilia.mobikul.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.model2.Carousel;
import com.lorvilia.mobikul.presenters.CustomCarouselNavigator;

public abstract class ProductListBinding extends ViewDataBinding {
    // variables
    protected Carousel contentData;
    protected CustomCarouselNavigator contentHandler;
    // views
    public final androidx.appcompat.widget.AppCompatImageView imageView;
    public final LinearLayout container;
    public final TextView titleView;
    public final androidx.constraintlayout.widget.ConstraintLayout headerLayout;
    public final androidx.recyclerview.widget.RecyclerView carouselList;

    protected ProductListBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, androidx.appcompat.widget.AppCompatImageView imageView, LinearLayout container, TextView titleView, androidx.constraintlayout.widget.ConstraintLayout headerLayout, RecyclerView carouselList) {
        // No observable-field slots, so changes inside a Carousel do not trigger rebinds.
        super(bindingComponent, root, 0);
        this.imageView = imageView;
        this.container = container;
        this.titleView = titleView;
        this.headerLayout = headerLayout;
        this.carouselList = carouselList;
    }

    public abstract void setContentHandler(CustomCarouselNavigator contentHandler);

    public abstract void setContentData(Carousel contentData);
}
