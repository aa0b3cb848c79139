/*
 * Abstract binding that holds two TextViews, addText and removeText, supplied by a subclass such
 * as AddRemoveBinding. It declares no variables and registers zero observed fields, so it only
 * keeps views.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class TextPairBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.TextView addText;
    @NonNull
    public final android.widget.TextView removeText;
    protected TextPairBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, android.widget.TextView addText
        , android.widget.TextView removeText
        ) {
        super(bindingComponent, root, 0);
        this.addText = addText;
        this.removeText = removeText;
    }
}
