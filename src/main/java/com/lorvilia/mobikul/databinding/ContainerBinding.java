/*
 * Holds one FrameLayout view reference for a generated layout binding; the 0 passed to super means
 * this binding registers no observable fields, so nothing here triggers a rebind.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ContainerBinding extends ViewDataBinding {
    public final FrameLayout container;

    protected ContainerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, FrameLayout container) {
        super(bindingComponent, root, 0);
        this.container = container;
    }

}
