/*
 * Abstract binding base that holds a ShipmentRecord and its ShipmentTrackingPresenter for one
 * shipment row, leaving subclasses to implement setShipment and setHandler.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.models.ShipmentRecord;
import com.lorvilia.mobikul.presenters.ShipmentTrackingPresenter;

public abstract class ShipmentBinding extends ViewDataBinding {

    protected ShipmentRecord shipment;
    protected ShipmentTrackingPresenter handler;

    protected ShipmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }

    public abstract void setHandler(ShipmentTrackingPresenter handler);

    public abstract void setShipment(ShipmentRecord shipment);
}
