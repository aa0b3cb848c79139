/*
 * Declares a tracking details layout whose only exposed view is a RecyclerView, and holds a
 * TrackingHandler assigned through the abstract setData.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.presenters.TrackingHandler;

public abstract class TrackingDetailsBinding extends ViewDataBinding {

   public final RecyclerView trackingDetailsRv;

   protected TrackingHandler data;

   protected TrackingDetailsBinding(DataBindingComponent _bindingComponent,
                                    View _root,
                                    RecyclerView trackingDetailsRv) {
      // No observed fields, so the handler's own changes are not watched.
      super(_bindingComponent, _root, 0);
      this.trackingDetailsRv = trackingDetailsRv;
   }

   public abstract void setData(TrackingHandler data);
}
