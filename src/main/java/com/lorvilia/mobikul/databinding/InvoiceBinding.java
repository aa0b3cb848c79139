/*
 * Abstract binding base that holds the OrderInfo invoice and the AddressFragmentHolder presenter
 * for an invoice row; subclasses implement the two setters to store each value and request a
 * rebind.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.models.OrderInfo;
import com.lorvilia.mobikul.presenters.AddressFragmentHolder;

public abstract class InvoiceBinding extends ViewDataBinding {

    protected OrderInfo invoice;
    protected AddressFragmentHolder handler;

    protected InvoiceBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }

    public abstract void setHandler(AddressFragmentHolder handler);

    public abstract void setInvoice(OrderInfo invoice);
}
