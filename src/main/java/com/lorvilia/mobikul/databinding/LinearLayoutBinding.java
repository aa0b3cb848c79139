/*
 * Declares the abstract binding for a menu row with a container and title and subtitle text views.
 * Its protected NamedCount item and AccountNavigator actions fields are filled and read by a
 * subclass.
 */
package com.lorvilia.mobikul.databinding;

import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.models.NamedCount;
import com.lorvilia.mobikul.presenters.AccountNavigator;

public abstract class LinearLayoutBinding extends ViewDataBinding {
    // variables
    protected NamedCount item;
    protected AccountNavigator actions;
    // views
    public final androidx.appcompat.widget.AppCompatTextView subtitleView;
    public final LinearLayout container;
    public final androidx.appcompat.widget.AppCompatTextView titleView;

    /**
     * Arguments arrive in the order container, titleView, subtitleView, so callers must pass them
     * in that order.
     */
    protected LinearLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, LinearLayout container, androidx.appcompat.widget.AppCompatTextView titleView, androidx.appcompat.widget.AppCompatTextView subtitleView) {
        // Zero observable-field slots, so changes inside the item trigger no rebinds through this
        // base.
        super(bindingComponent, root, 0);
        this.container = container;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
