/*
 * Fills a carousel slide from one Carousel: the image, title and background colour go to the
 * image, title and root views, and the pager height is set from the screen width. setData records
 * bit 0x1 and invalidateAll bit 0x2. executeBindings reads and clears the bits under the lock,
 * applies the carousel values when either bit is set, and resizes the pager only on a 0x2 pass.
 */
package com.lorvilia.mobikul.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lorvilia.mobikul.helpers.ViewHelper;
import com.lorvilia.mobikul.helpers.ViewHelper2;
import com.lorvilia.mobikul.model2.Carousel;

public final class SliderBindingImpl extends SliderBinding {

   private static final ViewDataBinding.IncludedLayouts sIncludes;
   private static final SparseIntArray sViewsWithIds;

   static {
      sIncludes = null;
      // No id table, so all four views are found by their binding tags.
      sViewsWithIds = null;
   }

   public SliderBindingImpl(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds)
      );
   }

   private SliderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slot order differs from parameter order: slot 1 is the image, 3 the pager, 2 the title and
      // 0 the root.
      super(bindingComponent, root, (ImageView) bindings[1],
            (ViewPager) bindings[3],
            (TextView) bindings[2],
            (ConstraintLayout) bindings[0]
      );
      this.sliderImage.setTag(null);
      this.sliderPager.setTag(null);
      this.sliderTitle.setTag(null);
      this.sliderRoot.setTag(null);
      setRootTag(root);
      // The first pass runs with bit 0x2 only, so the pager is sized; with no Carousel yet, the
      // image, title and colour helpers receive nulls.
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
   public final void setData(Carousel Data) {
      this.data = Data;
      synchronized (this) {
         mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(3);
      super.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @SuppressWarnings("ConstantConditions")
   @Override
   public final void executeBindings() {
      long dirtyFlags = 0;
      synchronized (this) {
         dirtyFlags = mDirtyFlags;
         // Zeroing under the lock lets a setData during the pass mark a bit for the next pass.
         mDirtyFlags = 0;
      }
      int androidxDatabindingViewDataBindingSafeUnboxSliderPagerAndroidLayoutHeight = 0;
      String dataColor = null;
      String dataImage = null;
      String dataLabel = null;
      Carousel data = this.data;

      // Example: a 1080 px wide screen gives 2160 / 3 = 720 px; integer division drops any
      // remainder.
      if ((dirtyFlags & 0x2L) != 0) {
         // pager height is two thirds of the screen width
         androidxDatabindingViewDataBindingSafeUnboxSliderPagerAndroidLayoutHeight =
                 (ViewHelper2.getScreenWidth() * 2) / 3;
      }
      // With a null Carousel the three locals stay null and are still passed to the helpers below.
      if ((dirtyFlags & 0x3L) != 0 && data != null) {
         // read data.color
         dataColor = data.color;
         // read data.image
         dataImage = data.image;
         // read data.label
         dataLabel = data.label;
      }
      if ((dirtyFlags & 0x3L) != 0) {
         ViewHelper.loadImage(this.sliderImage, dataImage);
         TextViewBindingAdapter.setText(this.sliderTitle, dataLabel);
         ViewHelper.setBackgroundColor(this.sliderRoot, dataColor);
      }
      // The height depends only on the screen, so it is set on invalidate-all passes and not on
      // each setData.
      if ((dirtyFlags & 0x2L) != 0) {
         ViewHelper.setLayoutHeight(this.sliderPager, androidxDatabindingViewDataBindingSafeUnboxSliderPagerAndroidLayoutHeight);
      }
   }
   // dirty flag
   private long mDirtyFlags = 0xffffffffffffffffL;

   /* flag mapping
       flag 0 (0x1L): data
       flag 1 (0x2L): invalidate all
   flag mapping end*/
}
