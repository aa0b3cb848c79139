/*
 * Drives the forgot-password dialog. Setters store the presenter, loading flag and email holder,
 * mark a dirty bit and request a rebind. executeBindings reads the bits and updates only the
 * affected views: progress bar visibility follows loading, and the e-mail field follows the
 * holder's text. An inverse watcher copies typed text back into the holder. Submit and cancel
 * clicks go through numbered ClickListener callbacks into handleClick, which validates the address
 * and starts the reset request on RxJava schedulers, or dismisses the dialog when no request is
 * running.
 */
package com.lorvilia.mobikul.databinding;

import android.content.Context;
import android.util.Patterns;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.hardwood4pro.android.R;
import com.lorvilia.mobikul.generated.callback.ClickListener;
import com.lorvilia.mobikul.helpers.SessionHelper;
import com.lorvilia.mobikul.helpers.ToastHelper;
import com.lorvilia.mobikul.model.BaseResponse;
import com.lorvilia.mobikul.models.EmailHolder;
import com.lorvilia.mobikul.network.ApiDetails;
import com.lorvilia.mobikul.network.RetrofitClient;
import com.lorvilia.mobikul.presenters.ForgotPasswordPresenter;
import com.lorvilia.mobikul.presenters.ForgotPasswordPresenter.ForgotPasswordSubscriber;

import retrofit2.Retrofit;

@SuppressWarnings({"ReturnOfInnerClass", "unused"})
public final class ForgotPasswordBinding extends ForgotPasswordBaseBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    // Inverse listener attached to the e-mail field. It writes the field's current text into
    // emailHolder.email so the holder always has what the user typed.
    private androidx.databinding.InverseBindingListener emailWatcher;
    // Bit map: 0x1 presenter, 0x2 loading, 0x4 emailHolder, 0x8 full rebind. executeBindings tests
    // no branch against the presenter bit, because the presenter is read only when a click
    // arrives.
    private long mDirtyFlags;

    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView submitButton;
    @NonNull
    private final TextView cancelButton;
    @NonNull
    private final ProgressBar progressBar;
    // Callback ids 1 and 2 select the submit and cancel branches of handleClick.
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @MainThread
    public ForgotPasswordBinding(@NonNull androidx.databinding.DataBindingComponent parentBindComponent, @NonNull View view) {
        // A 5-slot array: root 0, e-mail input 1, submit 2, cancel 3, progress bar 4. With no id
        // map, the views are located through their tags.
        this(parentBindComponent, view, mapBindings(parentBindComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private ForgotPasswordBinding(@NonNull androidx.databinding.DataBindingComponent parentBindComponent, @NonNull View view, @NonNull Object[] bindings) {
        super(parentBindComponent, view, (EditText) bindings[1]);
        emailWatcher = new androidx.databinding.InverseBindingListener() {
            @Override
            public final void onChange() {
                String emailInputTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(emailInput);
                EmailHolder emailHolderEmailInputEmailTrim;
                boolean emailHolderNotNullButnull;
                emailHolderEmailInputEmailTrim = emailHolder;
                emailHolderNotNullButnull = (emailHolderEmailInputEmailTrim != null);
                // When no holder is set yet, the typed text is not stored anywhere.
                if (emailHolderNotNullButnull) {
                    emailHolderEmailInputEmailTrim.email = emailInputTextString;
                }
            }
        };
        // All bits are set during construction; invalidateAll at the end replaces them with 0x8.
        this.mDirtyFlags = -1;
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        submitButton = (TextView) bindings[2];
        submitButton.setTag(null);
        cancelButton = (TextView) bindings[3];
        cancelButton.setTag(null);
        progressBar = (ProgressBar) bindings[4];
        progressBar.setTag(null);
        this.emailInput.setTag(null);
        setRootTag(view);
        mCallback1 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x8 alone is enough for a full pass, because every branch in executeBindings also
            // tests this bit.
            mDirtyFlags = 0x8;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (ForgotPasswordBinding.this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void setPresenter(ForgotPasswordPresenter presenter) {
        this.presenter = presenter;
        synchronized (ForgotPasswordBinding.this) {
            // The flag is set under the lock before requestRebind, so the next executeBindings
            // pass sees the change.
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final void setLoading(Boolean loading) {
        this.loading = loading;
        synchronized (ForgotPasswordBinding.this) {
            mDirtyFlags |= 0x2;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public final void setEmailHolder(EmailHolder emailHolder) {
        this.emailHolder = emailHolder;
        synchronized (ForgotPasswordBinding.this) {
            mDirtyFlags |= 0x4;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean loading = this.loading;
        int progressProgressBarVisibilityProgressBarGONEProgressBarVISIBLE = 0;
        EmailHolder emailHolder = this.emailHolder;
        String dataEmail = null;
        boolean loadingInt0 = ViewDataBinding.safeUnbox(loading);
        // 0xa is loading or full rebind. Example: setLoading(TRUE) leaves 0x2, so 0x2 & 0xa is
        // nonzero and the bar becomes VISIBLE. Meanwhile 0x2 & 0xc is 0, so the e-mail text is not
        // rewritten. A null loading value unboxes to false and gives GONE.
        if ((dirtyFlags & 0xaL) != 0) {
            if (loadingInt0) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }

            progressProgressBarVisibilityProgressBarGONEProgressBarVISIBLE = loadingInt0 ? View.VISIBLE : View.GONE;
        }
        // 0xc is emailHolder or full rebind. A null holder yields null text for the field.
        if ((dirtyFlags & 0xcL) != 0) {
            if (emailHolder != null) {
                dataEmail = emailHolder.email;
            }

        }

        // Listeners and the text watcher are attached only on a full rebind; they do not depend on
        // any variable.
        if ((dirtyFlags & 0x8L) != 0) {
            this.submitButton.setOnClickListener(mCallback1);
            this.cancelButton.setOnClickListener(mCallback2);
            // Only the after-change hook is set, which routes every edit to emailWatcher.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, emailWatcher);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.progressBar.setVisibility(progressProgressBarVisibilityProgressBarGONEProgressBarVISIBLE);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Pushes the holder's text into the field. After the watcher has stored the typed text
            // back into the holder, the two match.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailInput, dataEmail);
        }
    }

    @Override
    public final void handleClick(int id, View view) {
        switch(id) {
            case  1 : {
                // Submit: validates the e-mail and requests a password reset.
                ForgotPasswordPresenter presenter = this.presenter;
                EmailHolder emailHolder = this.emailHolder;
                // Submit does nothing unless both the presenter and the holder are set.
                if (presenter != null && emailHolder != null) {
                    String email = emailHolder.email;
                    Boolean loading = presenter.mForgotPasswordDialogFragment.getContentViewBinding().getLoading();
                    // The flag is read from the fragment's content binding. While it is true,
                    // further submits are ignored, so only one request runs at a time.
                    if (!loading) {
                        // An address that fails the platform e-mail pattern shows a toast and
                        // sends no request.
                        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                            Context context = presenter.mForgotPasswordDialogFragment.getContext();
                            String message = presenter.mForgotPasswordDialogFragment.getResources().getString(R.string.enter_valid_email);
                            ToastHelper.Companion.showToast(context, message, 1);
                            return;
                        }
                        // Loading is switched on before the request starts, which also blocks
                        // cancel and repeat submits.
                        presenter.mForgotPasswordDialogFragment.getContentViewBinding().setLoading(Boolean.TRUE);
                        Context context = presenter.mForgotPasswordDialogFragment.getContext();
                        Retrofit retrofit = RetrofitClient.Companion.getClient();
                        ApiDetails detailsRf = retrofit.create(ApiDetails.class);
                        String sessionId = SessionHelper.Companion.getSessionId(context);
                        // Sends the session id, cached token and e-mail. The network call runs on
                        // the io scheduler and results are delivered on the Android main thread.
                        io.reactivex.Observable<BaseResponse> resultApply = detailsRf.forgotPassword(sessionId,
                                SessionHelper.Companion.getCachedToken(context), email).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
                        Context subscriberContext = presenter.mForgotPasswordDialogFragment.getContext();
                        // The presenter's inner subscriber receives the response, created with the
                        // fragment's context.
                        resultApply.subscribe(presenter.new ForgotPasswordSubscriber(subscriberContext));
                    }
                    return;
                }
                break;
            }
            case  2 : {
                // Cancel: closes the dialog unless a request is running.
                ForgotPasswordPresenter presenter = this.presenter;
                // Cancel with no presenter does nothing.
                boolean hasPresenter = presenter != null;
                if(hasPresenter) {
                    Boolean loading = presenter.mForgotPasswordDialogFragment.getContentViewBinding().getLoading();
                    // Dismissal is refused while a request is in progress.
                    if(!loading) {
                        presenter.mForgotPasswordDialogFragment.dismiss();
                    }

                }

                break;
            }
        }
    }

}
