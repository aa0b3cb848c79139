/*
 * Exposes a social login section's container and divider views, together with an action handler
 * and an enabled flag that a concrete subclass binds. The views are stored once in public final
 * fields. The handler and flag are assigned through abstract setters, and only the handler can be
 * read through a getter.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.presenters.LoginActions;

public abstract class SocialLoginBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayoutCompat socialLoginContainer;

    @NonNull
    public final RelativeLayout socialLoginDivider;

    /**
     * Handler for the login buttons; null until setLoginActions runs.
     */
    @Nullable
    protected LoginActions loginActions;
    /**
     * Boxed flag, so null is possible and distinct from false.
     */
    @Nullable
    protected Boolean socialLoginEnabled;

    protected SocialLoginBinding(DataBindingComponent bindingComponent, View root, LinearLayoutCompat socialLoginContainer, RelativeLayout socialLoginDivider) {
        // No observable slots are reserved, so changes inside bound objects are not tracked.
        super(bindingComponent, root, 0);
        this.socialLoginContainer = socialLoginContainer;
        this.socialLoginDivider = socialLoginDivider;
    }

    public abstract void setLoginActions(@Nullable LoginActions loginActions);

    public abstract void setSocialLoginEnabled(@Nullable Boolean socialLoginEnabled);

    @Nullable
    public final LoginActions getLoginActions() {
        return loginActions;
    }
}
