/*
 * Abstract binding around a single RecyclerView that also carries an empty flag, a ProductReview
 * list model and a ContextHolder handler. The view is fixed at construction, the three variables
 * come in through abstract setters, and only the list model can be read back through a getter.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.models.ProductReview;
import com.lorvilia.mobikul.presenters.ContextHolder;

public abstract class RecyclerListBinding2 extends ViewDataBinding {
    // variables
    protected Boolean mIsEmpty;
    protected ProductReview mListModel;
    protected ContextHolder mHandler;

    protected RecyclerListBinding2(DataBindingComponent bindingComponent, View root
        , @androidx.annotation.NonNull RecyclerView recyclerView
        ) {
        // Reserves one observable slot so that a single variable can be registered for change
        // callbacks.
        super(bindingComponent, root, 1);
        this.recyclerView = recyclerView;
    }
    @androidx.annotation.NonNull
    public final RecyclerView recyclerView;
    /**
     * Returns mListModel as stored, which is null until a value is assigned.
     */
    public final ProductReview getListModel() {
        return mListModel;
    }

    public abstract void setHandler(@androidx.annotation.Nullable ContextHolder Handler);

    public abstract void setListModel(@androidx.annotation.Nullable ProductReview ListModel);

    public abstract void setIsEmpty(@androidx.annotation.Nullable java.lang.Boolean IsEmpty);
}
