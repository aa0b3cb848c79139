/*
 * Binds a layout whose only mapped view is a FrameLayout root, which is handed to ContainerBinding
 * as its container. No variables are bound, so the dirty flag only tracks whether a rebind is
 * pending.
 */
package com.lorvilia.mobikul.databinding;

public final class FrameLayoutBinding extends ContainerBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Starts as -1, with every bit set. The constructor's invalidateAll() then narrows it to the
     * single bit 1.
     */
    private long mDirtyFlags = -1L;

    public FrameLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent,
                              android.view.View root) {
        // mapBindings walks the root with one slot and no includes or id-mapped views, so
        // bindings[0] is the root itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private FrameLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent,
                               android.view.View root,
                               java.lang.Object[] bindings) {
        super(bindingComponent, root, (android.widget.FrameLayout) bindings[0]);
        // Clears the binding tag that mapBindings used to locate this view.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // There is a single bit here. hasPendingBindings() reports pending work until executeBindings() clears it.
            mDirtyFlags = 1L;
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
    public final void executeBindings() {
        // nothing is bound in this layout; only the pending flags are cleared
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Returns false because no observable field is registered for this layout.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
