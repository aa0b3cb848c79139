package com.lorvilia.mobikul.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Base for the order summary view. Its bound model is a ReviewListResponse and its handler a
 * EmptyMarkerTwo. It exposes the animation and the list and holds the loading flag.
 */
public abstract class OrderSummaryBaseBinding extends ViewDataBinding {
    public final LottieAnimationView animationView;
    public final RecyclerView recyclerView;
    protected Boolean loading;
    public abstract void setLoading(Boolean loading);
    protected com.lorvilia.mobikul.models.ReviewListResponse summary;
    public final com.lorvilia.mobikul.models.ReviewListResponse getSummary() { return summary; }
    public abstract void setSummary(com.lorvilia.mobikul.models.ReviewListResponse summary);
    protected com.lorvilia.mobikul.presenters.EmptyMarkerTwo handler;
    public abstract void setHandler(com.lorvilia.mobikul.presenters.EmptyMarkerTwo handler);

    protected OrderSummaryBaseBinding(androidx.databinding.DataBindingComponent bindingComponent, View root_, LottieAnimationView animationView, RecyclerView recyclerView) {
        // One observed slot, passed to ViewDataBinding. A subclass must handle change callbacks
        // within that single slot.
        super(bindingComponent, root_, 1);
        this.animationView = animationView;
        this.recyclerView = recyclerView;
    }
}
