/*
 * Exposes a gallery's paging view, the horizontal scroller for small images and the container that
 * holds them, with no bindable variables. The three views are passed in once and kept in public
 * final fields, where callers fill and change them.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.customviews.ExtendedViewPager;

public abstract class ProductGalleryBinding extends ViewDataBinding {
    @NonNull
    public final ExtendedViewPager galleryPager;

    @NonNull
    public final HorizontalScrollView smallImageScroller;

    @NonNull
    public final LinearLayoutCompat smallImageContainer;

    protected ProductGalleryBinding(DataBindingComponent bindingComponent, View root, ExtendedViewPager galleryPager, HorizontalScrollView smallImageScroller, LinearLayoutCompat smallImageContainer) {
        // Zero observable slots, because this layout tracks no bound objects.
        super(bindingComponent, root, 0);
        this.galleryPager = galleryPager;
        this.smallImageScroller = smallImageScroller;
        this.smallImageContainer = smallImageContainer;
    }
}
