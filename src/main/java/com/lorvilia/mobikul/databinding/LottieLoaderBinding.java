/*
 * Binds a loader layout. A full refresh shows the static image and hides the Lottie animation
 * view, while the loading flag shows or hides the progress bar. Setting loading records bit 1 and
 * requests a rebind; invalidateAll records bit 2, which executeBindings treats as a full refresh.
 */
package com.lorvilia.mobikul.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

@SuppressWarnings("ALL")
public final class LottieLoaderBinding extends AbstractLottieLoaderBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, mapBindings fills all four slots without any id lookup, and the constructor
     * clears each view's tag.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final AppCompatImageView imageView;
    private final ProgressBar progressBar;
    /**
     * Bit 1 is loading and bit 2 a full refresh. The constructor's invalidateAll replaces the
     * all-ones start value with 2.
     */
    private long mDirtyFlags = -1L;

    public LottieLoaderBinding(DataBindingComponent bindingComponent, android.view.View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private LottieLoaderBinding(DataBindingComponent e,
                               android.view.View view,
                               Object[] bindings) {
        super(e, view
                , (RelativeLayout) bindings[0]
                , (LottieAnimationView) bindings[2]
        );
        this.rootLayout.setTag(null);
        this.imageView = (AppCompatImageView) bindings[1];
        this.imageView.setTag(null);
        this.progressBar = (ProgressBar) bindings[3];
        this.progressBar.setTag(null);
        this.lottieView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setLoading(java.lang.Boolean loading) {
        this.loading = loading;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // Observers of the binding are notified before the rebind is scheduled.
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int progressBarVisibleloadingView8View0 = 0;
        java.lang.Boolean loading = this.loading;
        boolean loadingBoolean0xd;

        // Mask 0x3 reruns this branch on either a loading change or a full refresh.
        if ((dirtyFlags & 0x3) != 0) {
            // A null flag unboxes to false, so the progress bar becomes GONE.
            loadingBoolean0xd = safeUnbox(loading);
            if ((dirtyFlags & 0x3) != 0) {
                if (loadingBoolean0xd) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            progressBarVisibleloadingView8View0 = (loadingBoolean0xd) ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x2) != 0) {
            dirtyFlags |= 0x4L;
            dirtyFlags |= 0x10L;
        }
        // The image and animation visibilities are fixed values applied only on a full refresh, so
        // setLoading never changes them.
        if ((dirtyFlags & 0x2) != 0) {
            imageView.setVisibility(View.VISIBLE);
            lottieView.setVisibility(View.GONE);
        }
        if ((dirtyFlags & 0x3) != 0) {
            progressBar.setVisibility(progressBarVisibleloadingView8View0);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered, so field changes never require a rebind.
        return false;
    }
}
