/*
 * Declares a websites layout with a container and a RecyclerView, and holds a WebsiteClickHandler
 * assigned through the abstract setData for a subclass to wire to the views.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.presenters.WebsiteClickHandler;

public abstract class WebsitesBinding extends ViewDataBinding {

   public final LinearLayoutCompat websitesContainer;

   public final RecyclerView websitesRv;

   protected WebsiteClickHandler data;

   protected WebsitesBinding(DataBindingComponent _bindingComponent,
                             View _root, LinearLayoutCompat websitesContainer,
                             RecyclerView websitesRv) {
      // No observed fields, so the handler is only stored.
      super(_bindingComponent, _root, 0);
      this.websitesContainer = websitesContainer;
      this.websitesRv = websitesRv;
   }

   public abstract void setData(WebsiteClickHandler data);
}
