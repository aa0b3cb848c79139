/*
 * Loads a banner image into its view. setItem() stores the item and sets bit 0x1, and
 * invalidateAll() sets 0x2. executeBindings() takes and clears the bits under the lock and, when
 * either bit was set, passes the item's url and dominant colour to ViewHelper.loadImage(). The
 * item is not observed, so changing its fields alone does not reload the image, and setItem() has
 * to be called again.
 */
package com.lorvilia.mobikul.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.helpers.ViewHelper;
import com.lorvilia.mobikul.model2.BannerImage;

public final class ImageItemBindingImpl extends ImageItemBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  private long dirtyFlags = -1L;

  public ImageItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View v) {
    // Two slots: index 0 is the root layout and index 1 the image view, matching the casts in the
    // next constructor.
    this(bindingComponent, v, mapBindings(bindingComponent, v, 2, sIncludes, sViewsWithIds));
  }

  private ImageItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View v, Object[] bindings) {
    super(bindingComponent, v, (AppCompatImageView) bindings[1], (RelativeLayout) bindings[0]
    );
    this.imageView.setTag(null);
    this.rootLayout.setTag(null);
    setRootTag(v);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Full rebind for the first pass, or when invalidateAll() is called again.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void setItem(BannerImage Item) {
    this.item = Item;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    String itemDominantColor = null;
    BannerImage item = this.item;
    String itemUrl = null;

    if ((dirtyFlags & 0x3L) != 0) {
          // A null item yields a null url and a null colour, which are still passed to
          // loadImage().
          itemDominantColor = ((item != null) ? (item.dominantColor) : (null));
          itemUrl = ((item != null) ? (item.url) : (null));
    }
    if ((dirtyFlags & 0x3L) != 0) {
      ViewHelper.loadImage(this.imageView,  itemUrl,  itemDominantColor);
    }
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No field slots are registered, so no observed change reaches here.
    return false;
  }
}
