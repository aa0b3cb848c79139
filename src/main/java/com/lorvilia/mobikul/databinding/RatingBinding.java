/*
 * Abstract binding base that holds a RatingOption and exposes the rating bar view it was built
 * with; subclasses store the option through setRating.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.product.RatingOption;

public abstract class RatingBinding extends ViewDataBinding {

    protected RatingOption rating;
    public final AppCompatRatingBar ratingBar;

    protected RatingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, AppCompatRatingBar ratingBar) {
        super(bindingComponent, root, 0);
        this.ratingBar = ratingBar;
    }

    public abstract void setRating(RatingOption rating);
}
