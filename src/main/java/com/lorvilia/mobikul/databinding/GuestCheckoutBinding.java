/*
 * Binds a prompt of three buttons whose clicks reach the fragment held by the
 * CheckoutPromptHandler through handleClick. bindings[1] opens login and sign-up on page 1,
 * bindings[2] opens CheckoutActivity, and bindings[3] opens login and sign-up on page 2. Only
 * bindings[2] depends on state, and it stays gone while loggedIn is false. Setters record bits in
 * mDirtyFlags and request a rebind; executeBindings() applies them, and attaches listeners only on
 * a full rebind.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.activities.CheckoutActivity;
import com.lorvilia.mobikul.activities.LoginAndSignUpActivity;

public final class GuestCheckoutBinding extends AddressBindingBase implements com.lorvilia.mobikul.generated.callback.ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * There are no id-only views, so mapBindings fills only the four tagged slots.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;

    private final androidx.appcompat.widget.LinearLayoutCompat mRoot;
    private final androidx.appcompat.widget.AppCompatButton mLoginButton;
    private final androidx.appcompat.widget.AppCompatButton mRegisterButton;
    private final androidx.appcompat.widget.AppCompatButton mCheckoutButton;
    /**
     * Listener numbers are mLoginListener 1, mCheckoutListener 2 and mRegisterListener 3, and
     * handleClick switches on them. Which button gets which listener is decided in
     * executeBindings, not by these names.
     */
    private final android.view.View.OnClickListener mRegisterListener;
    private final android.view.View.OnClickListener mLoginListener;
    private final android.view.View.OnClickListener mCheckoutListener;
    /**
     * Stays all ones until invalidateAll() in the constructor replaces it with 0x4.
     */
    private long mDirtyFlags = -1;

    public GuestCheckoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    /**
     * Keeps the four views from mapBindings and clears their layout tags. It builds the listeners
     * before invalidateAll() so the first pass can attach them.
     */
    private GuestCheckoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.mRoot = ((androidx.appcompat.widget.LinearLayoutCompat) bindings[0]);
        this.mRoot.setTag(null);
        this.mLoginButton = ((androidx.appcompat.widget.AppCompatButton) bindings[1]);
        this.mLoginButton.setTag(null);
        this.mRegisterButton = ((androidx.appcompat.widget.AppCompatButton) bindings[2]);
        this.mRegisterButton.setTag(null);
        this.mCheckoutButton = ((androidx.appcompat.widget.AppCompatButton) bindings[3]);
        this.mCheckoutButton.setTag(null);
        setRootTag(root);
        this.mRegisterListener = new com.lorvilia.mobikul.generated.callback.ClickListener(this, 3);
        this.mLoginListener = new com.lorvilia.mobikul.generated.callback.ClickListener(this, 1);
        this.mCheckoutListener = new com.lorvilia.mobikul.generated.callback.ClickListener(this, 2);
        invalidateAll();
    }



    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets only the full-rebind bit 0x4, which both masks in executeBindings include, so
            // the next pass attaches all listeners and sets the visibility.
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
    public final void setLoggedIn() {


        // Takes no argument and only ever sets loggedIn to true; bit 0x1 makes the next pass show
        // the button at bindings[2].
        this.loggedIn = true;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public final void setHandler(com.lorvilia.mobikul.presenters.CheckoutPromptHandler Handler) {


        // The handler affects no view, because handleClick reads this.handler at each click; so no
        // mask tests bit 0x2.
        this.handler = Handler;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This binding registers no observable objects, so there is no field change to react to.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so changes made during the pass schedule another
            // one instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean loggedIn = this.loggedIn;
        int checkoutVisibility = 0;

        if ((dirtyFlags & 0x5L) != 0) {
            // Unboxing here returns loggedIn unchanged. False sets checkoutVisibility to 8 (gone)
            // and true leaves it at 0 (visible); bits 0x8 and 0x10 only record the branch.
            boolean safeLoggedIn = ViewDataBinding.safeUnbox(Boolean.valueOf(loggedIn));
            if (safeLoggedIn) {
                dirtyFlags |= 0x10L;
            } else {
                dirtyFlags |= 0x8L;
            }
            if (!safeLoggedIn) {
                checkoutVisibility = 8;
            }
        }

        if ((dirtyFlags & 0x4L) != 0) {
            // Wiring by number: mLoginButton gets 1, mRegisterButton gets 2 (CheckoutActivity) and
            // mCheckoutButton gets 3 (sign-up page 2).
            this.mLoginButton.setOnClickListener(mLoginListener);
            this.mRegisterButton.setOnClickListener(mCheckoutListener);
            this.mCheckoutButton.setOnClickListener(mRegisterListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The visibility is set on mRegisterButton, the button wired to CheckoutActivity.
            this.mRegisterButton.setVisibility(checkoutVisibility);
        }
    }

    /**
     * Every click is ignored while no handler is set. Each branch starts an activity from the
     * fragment's host activity and then calls setVisible(false) on the fragment.
     */
    @Override
    public final void handleClick(int flag, android.view.View sender) {
        com.lorvilia.mobikul.presenters.CheckoutPromptHandler handler = this.handler;
        switch (flag) {
            case 1: {

                boolean hasHandler = (handler != null);
                if (hasHandler) {


                    android.content.Intent activityIntent = new android.content.Intent(handler.fragment.getContext(), LoginAndSignUpActivity.class);
                    activityIntent.putExtra("loginOrRegisterPage", 1);
                    // Because the host activity starts it, the result for request code 1001
                    // arrives in that activity's onActivityResult, not the fragment's.
                    handler.fragment.getActivity().startActivityForResult(activityIntent, 1001);
                    handler.fragment.setVisible(false);

                }
                break;
            }
            case 2: {

                boolean hasHandler = (handler != null);
                if (hasHandler) {
                    // Starts checkout without expecting a result, passing the fragment's
                    // isVirtualCart flag.
                    android.content.Intent activityIntent = new android.content.Intent(handler.fragment.getContext(), CheckoutActivity.class);
                    activityIntent.putExtra("isVirtualCart", handler.fragment.isVirtualCart);

                    handler.fragment.getActivity().startActivity(activityIntent);
                    handler.fragment.setVisible(false);
                }
                break;
            }
            case 3: {

                boolean hasHandler = (handler != null);
                if (hasHandler) {


                    android.content.Intent activityIntent = new android.content.Intent(handler.fragment.getContext(), LoginAndSignUpActivity.class);
                    // Same as number 1 but opens page 2, under the same request code 1001.
                    activityIntent.putExtra("loginOrRegisterPage", 2);


                    handler.fragment.getActivity().startActivityForResult(activityIntent, 1001);
                    handler.fragment.setVisible(false);

                }
                break;
            }
        }
    }

}
