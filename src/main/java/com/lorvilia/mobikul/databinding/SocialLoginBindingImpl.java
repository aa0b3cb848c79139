/*
 * Wires two login buttons to a login handler and ties a progress bar's visibility to the enabled
 * flag. Each setter stores its value, sets a dirty bit and requests a rebind. executeBindings
 * takes and clears the bits under the lock, attaches both click listeners on a full refresh, and
 * updates the bar when the flag or a full refresh is pending. Clicks return to onClick with the
 * source id each listener was created with, and that id selects which action to call on the
 * current handler.
 */
package com.lorvilia.mobikul.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hardwood4pro.android.R;
import com.lorvilia.mobikul.generated.callback.ClickListener;
import com.lorvilia.mobikul.presenters.LoginActions;

public final class SocialLoginBindingImpl extends SocialLoginBinding implements ClickListener.ClickHandler  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 4 and 5 are found by id; slots 0 to 3 are the root, the two buttons and the
        // progress bar.
        sViewsWithIds.put(R.id.social_login_divider, 4);
        sViewsWithIds.put(R.id.social_login_container, 5);
    }
    
    /**
     * 0x1 is the handler, 0x2 the enabled flag and 0x4 a full refresh; 0x8 and 0x10 record the
     * flag's branch.
     */
    private long dirtyFlags;

    private final View.OnClickListener facebookClickListener;
    private final View.OnClickListener googleClickListener;
    private final RelativeLayout rootLayout;
    private final Button googleButton;
    private final ProgressBar loadingBar;
    private final Button facebookButton;
    public SocialLoginBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private SocialLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LinearLayoutCompat) bindings[5]
            , (RelativeLayout) bindings[4]
            );
        // Overwritten with 0x4 by invalidateAll at the end of this constructor.
        this.dirtyFlags = 0xffffffffffffffffL;
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.googleButton = (Button) bindings[1];
        this.googleButton.setTag(null);
        this.facebookButton = (Button) bindings[2];
        this.facebookButton.setTag(null);
        this.loadingBar = (ProgressBar) bindings[3];
        this.loadingBar.setTag(null);
        setRootTag(root);
        // These ids select the branch in onClick: 1 calls onGoogleLogin and 2 calls
        // onFacebookLogin.
        this.facebookClickListener = new ClickListener(this, 2);
        this.googleClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean socialLoginEnabled = this.socialLoginEnabled;
        int visibilityVisibleGoneSocialLoginEnabledValueViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x6L) != 0) {
                // A null flag unboxes to false, which leaves the bar GONE.
                boolean socialLoginEnabledBoolean = ViewDataBinding.safeUnbox(socialLoginEnabled);

            if((dirtyFlags & 0x6L) != 0) {
                if(socialLoginEnabledBoolean) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                visibilityVisibleGoneSocialLoginEnabledValueViewVISIBLEViewGONE = (socialLoginEnabledBoolean) ? View.VISIBLE : View.GONE;
        }
        // The listeners are attached only on a full refresh. They read the handler field at click
        // time, so setLoginActions needs no rebind to take effect.
        if ((dirtyFlags & 0x4L) != 0) {
            this.facebookButton.setOnClickListener(facebookClickListener);
            this.googleButton.setOnClickListener(googleClickListener);
        }
        // Example: setSocialLoginEnabled(true) sets 0x2, mask 0x6 matches and the bar becomes
        // VISIBLE.
        if ((dirtyFlags & 0x6L) != 0) {
            this.loadingBar.setVisibility(visibilityVisibleGoneSocialLoginEnabledValueViewVISIBLEViewGONE);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final void setLoginActions(@Nullable LoginActions LoginActions) {
        this.loginActions = LoginActions;
        synchronized(this) {
            // executeBindings never tests bit 0x1; the next click picks up the new handler.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public final void setSocialLoginEnabled(@Nullable Boolean SocialLoginEnabled) {
        this.socialLoginEnabled = SocialLoginEnabled;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that the variable with id 29 changed.
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public final void onClick(int sourceId , View view) {
        // Each case reads the handler once into a local and does nothing if it is null; any other
        // source id is ignored.
        switch(sourceId) {
            case 1: {
                LoginActions loginActions = this.loginActions;
                if (loginActions != null) {
                    loginActions.onGoogleLogin();
                }
                break;
            }
            case 2: {
                LoginActions loginActions = this.loginActions;
                if (loginActions != null) {
                    loginActions.onFacebookLogin();
                }
                break;
            }
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so there are no field changes to handle.
        return false;
    }
}
