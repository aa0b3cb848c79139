/*
 * Shows an invoice's increment id as a label prefixed with # and turns a layout into a button that
 * opens an invoice dialog. Both setters store their value, set a dirty bit and request a rebind.
 * executeBindings reads and clears the bits under the lock and refreshes only the parts those bits
 * cover. The click path needs both the handler and the invoice to be set first, because onClick
 * reads them from the fields at click time.
 */
package com.lorvilia.mobikul.databinding;

import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvilia.mobikul.fragments.InvoiceFragment;
import com.lorvilia.mobikul.generated.callback.ClickListener;
import com.lorvilia.mobikul.models.OrderInfo;
import com.lorvilia.mobikul.presenters.AddressFragmentHolder;

public final class InvoiceButtonBinding extends InvoiceBinding implements ClickListener.ClickHandler {

    private final LinearLayoutCompat container;
    private final AppCompatTextView labelView;
    private final RelativeLayout buttonView;
    private final View.OnClickListener clickListener;

    public InvoiceButtonBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private InvoiceButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.container = (LinearLayoutCompat) bindings[0];
        this.container.setTag(null);
        this.labelView = (AppCompatTextView) bindings[1];
        this.labelView.setTag(null);
        this.buttonView = (RelativeLayout) bindings[2];
        this.buttonView.setTag(null);
        setRootTag(root);
        // The listener is created once, with this binding as its handler and id 1, and is attached
        // on the first full redraw.
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 is the full-redraw bit; bit 0x1 is the handler and 0x2 the invoice.
            mDirtyFlags = 0x4L;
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
    public final void setHandler(AddressFragmentHolder Handler) {
        this.handler = Handler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final void setInvoice(OrderInfo Invoice) {
        this.invoice = Invoice;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderInfo Invoice = this.invoice;
        String invoiceIncrementId = null;
        String invoiceJavaLangStringIncrementId = null;

        // Mask 0x6 means invoice or full redraw; a handler change alone (0x1) leaves the label as
        // it was.
        if ((dirtyFlags & 0x6L) != 0) {
            if (Invoice != null) {
                invoiceIncrementId = Invoice.incrementId;
            }
            // Java string concatenation prints null as the word null, so incrementId 1001 gives
            // #1001 and a null invoice gives #null.
            invoiceJavaLangStringIncrementId = ("#") + (invoiceIncrementId);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.labelView, invoiceJavaLangStringIncrementId);
        }
        // The listener never changes after construction, so only a full redraw attaches it.
        if ((dirtyFlags & 0x4L) != 0) {
            this.buttonView.setOnClickListener(this.clickListener);
        }
    }

    // Opens the invoice dialog for the bound invoice.
    @Override
    public final void onClick(int number, View callbackArg_0) {
        AddressFragmentHolder presenter = this.handler;
        OrderInfo item = this.invoice;

        // A click before both the handler and the invoice are set does nothing.
        if (presenter != null && item != null) {
            String invoiceId = item.incrementId;

            InvoiceFragment invoiceFragment = new InvoiceFragment();
            Bundle b = new Bundle();
            b.putString("invoiceId", invoiceId);
            invoiceFragment.setArguments(b);

            // The dialog is shown through the presenter fragment's child fragment manager, tagged
            // with the simple class name of InvoiceFragment.
            invoiceFragment.showDialog(presenter.fragment.getChildFragmentManager(), InvoiceFragment.class.getSimpleName());
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
}
