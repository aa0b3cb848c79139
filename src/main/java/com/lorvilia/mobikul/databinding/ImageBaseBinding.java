/*
 * Exposes the single image view of an image layout binding. The concrete subclass passes it in
 * after locating it, and the 0 observed-field count means nothing is watched for changes.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings({"ReturnOfInnerClass", "unused"})
public abstract class ImageBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;


    @MainThread
    protected ImageBaseBinding(@NonNull androidx.databinding.DataBindingComponent parentBindComponent, @NonNull View view, @NonNull ImageView imageView) {
        super(parentBindComponent, view, 0);
        this.imageView = imageView;
    }
}
