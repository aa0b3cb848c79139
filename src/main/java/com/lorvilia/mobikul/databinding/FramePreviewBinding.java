/*
 * Abstract binding for a preview layout that exposes a FrameLayout container and an ImageView. It
 * declares no variables and passes 0 observed fields, and CameraPreviewBinding supplies both
 * views.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class FramePreviewBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout frameContainer;
    @NonNull
    public final android.widget.ImageView previewImage;
    protected FramePreviewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, android.widget.FrameLayout frameContainer
        , android.widget.ImageView previewImage
        ) {
        super(bindingComponent, root, 0);
        this.frameContainer = frameContainer;
        this.previewImage = previewImage;
    }
}
