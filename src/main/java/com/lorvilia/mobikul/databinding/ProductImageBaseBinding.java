/*
 * Declares the abstract binding that exposes one image view and holds a ReviewItem and a
 * ContextHolder as its bound variables; a concrete subclass stores them through the two setters
 * and applies them to the view.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.models.ReviewItem;
import com.lorvilia.mobikul.presenters.ContextHolder;

public abstract class ProductImageBaseBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView imageView;
    protected ReviewItem imageItem;
    protected ContextHolder imageHandler;

    protected ProductImageBaseBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
                                      @NonNull AppCompatImageView imageView) {
        // Zero observable local fields are declared at this level.
        super(bindingComponent, root, 0);
        this.imageView = imageView;
    }

    public abstract void setImageHandler(@Nullable ContextHolder ContextHolder);

    public abstract void setImageItem(@Nullable ReviewItem ReviewItem);
}
