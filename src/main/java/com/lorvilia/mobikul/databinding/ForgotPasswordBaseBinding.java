/*
 * Declares the forgot-password dialog's binding surface: the e-mail input, plus loading, presenter
 * and email-holder variables with abstract setters. The concrete subclass records each value,
 * marks it dirty and rebinds. Click handlers read the loading flag back through the public getter.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.models.EmailHolder;
import com.lorvilia.mobikul.presenters.ForgotPasswordPresenter;

@SuppressWarnings({"ReturnOfInnerClass", "unused"})
public abstract class ForgotPasswordBaseBinding extends ViewDataBinding {

    @NonNull
    public final EditText emailInput;


    public abstract void setLoading(Boolean loading);
    // Returns the boxed flag exactly as last set, so it is null until setLoading has been called.
    public final Boolean getLoading() {
        return loading;
    }
    protected Boolean loading;
    protected ForgotPasswordPresenter presenter;
    protected EmailHolder emailHolder;
    public abstract void setPresenter(ForgotPasswordPresenter presenter);
    public abstract void setEmailHolder(EmailHolder emailHolder);

    @MainThread
    protected ForgotPasswordBaseBinding(@NonNull androidx.databinding.DataBindingComponent parentBindComponent, @NonNull View view, @NonNull EditText emailInput) {
        super(parentBindComponent, view, 0);
        this.emailInput = emailInput;
    }
}
