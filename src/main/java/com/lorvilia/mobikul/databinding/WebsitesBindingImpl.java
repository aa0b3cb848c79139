/*
 * Wires a click on an add image to the handler's host and sizes the container to the full screen
 * height. Both happen in executeBindings only on an invalidate-all pass, set by the constructor or
 * by invalidateAll. setData stores the handler and sets bit 0x1, which no write tests. The click
 * callback reads the handler when the click happens, so it sees the latest setData value.
 */
package com.lorvilia.mobikul.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hardwood4pro.android.R;
import com.lorvilia.mobikul.generated.callback.ClickListener;
import com.lorvilia.mobikul.helpers.ViewHelper;
import com.lorvilia.mobikul.helpers.ViewHelper2;
import com.lorvilia.mobikul.presenters.WebsiteClickHandler;

public final class WebsitesBindingImpl extends WebsitesBinding implements ClickListener.ClickHandler {

   private static final ViewDataBinding.IncludedLayouts sIncludes;
   private static final SparseIntArray sViewsWithIds;

   static {
      sIncludes = null;
      sViewsWithIds = new SparseIntArray();
      // Only the RecyclerView is found by id, at slot 2; the container (slot 0) and image (slot 1)
      // are found by binding tags.
      sViewsWithIds.put(R.id.websites_rv, 2);
   }

   // views
   private final AppCompatImageView addImage;
   /**
    * Listener with source id 1 that forwards to _internalCallbackOnClick.
    */
   private final View.OnClickListener mCallback1;

   public WebsitesBindingImpl(DataBindingComponent bindingComponent,
                              View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
   }

   private WebsitesBindingImpl(DataBindingComponent bindingComponent, View root,
                               Object[] bindings) {
      super(bindingComponent, root
         , (LinearLayoutCompat) bindings[0]
         , (RecyclerView) bindings[2]
      );
      this.addImage = (AppCompatImageView) bindings[1];
      this.addImage.setTag(null);
      this.websitesContainer.setTag(null);
      setRootTag(root);
      // listeners
      mCallback1 = new ClickListener(this, 1);
      // Sets bit 0x2 so the first pass attaches the listener and sets the height.
      invalidateAll();
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         mDirtyFlags = 0x2L;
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
   public final void setData(WebsiteClickHandler Data) {
      this.data = Data;
      synchronized (this) {
         mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(2);
      super.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags = 0;
      synchronized (this) {
         dirtyFlags = mDirtyFlags;
         // Zeroing under the lock lets a change during the pass mark a bit for the next pass.
         mDirtyFlags = 0;
      }
      if ((dirtyFlags & 0x2L) != 0) {
         this.addImage.setOnClickListener(mCallback1);
         // Example: on a 1920 px tall screen the container becomes 1920 px high. The height is
         // read again on each invalidate-all pass, not on setData.
         ViewHelper.setLayoutHeight(websitesContainer,
                 ViewHelper2.getScreenHeight());
      }
   }
   // callback impls
   @Override
   public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
      // Read at click time, so the latest handler is used.
      WebsiteClickHandler data = this.data;
      boolean dataJavaLangObjectNull = false;

      dataJavaLangObjectNull = (data) != (null);
      // A click before setData is ignored.
      if (dataJavaLangObjectNull) {
         data.host.show(false);
      }
   }
   // dirty flag
   private long mDirtyFlags = 0xffffffffffffffffL;

   /* flag mapping
       flag 0 (0x1L): data
       flag 1 (0x2L): invalidate all
   flag mapping end*/
}
