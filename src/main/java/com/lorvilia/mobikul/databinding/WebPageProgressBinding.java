/*
 * Concrete binding that shows a StaticContent in a web page layout: the model's content goes into
 * the WebView as HTML and its title into a text view, while a progress bar stands in until a model
 * is present. setModel registers the model for change notifications, sets dirty bit 0x1 and
 * requests a rebind, while invalidateAll sets bit 0x2 instead. executeBindings reads both bits
 * through one mask, 0x3, so either path rewrites all four views from the current mWebModel.
 */
package com.lorvilia.mobikul.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvilia.mobikul.helpers.ViewHelper;
import com.lorvilia.mobikul.content.StaticContent;

public final class WebPageProgressBinding extends WebViewBinding2 {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No views are mapped by id; every view is found through its binding tag.
        sViewsWithIds = null;
    }
    /**
     * All bits are set until the constructor's invalidateAll narrows the value to 0x2.
     */
    private long mDirtyFlags = -1L;
    // views
    @androidx.annotation.NonNull
    private final RelativeLayout rootLayout;
    @androidx.annotation.NonNull
    private final LinearLayout contentLayout;
    @androidx.annotation.NonNull
    private final TextView messageText;
    private final ProgressBar progressBar;

    public WebPageProgressBinding(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Five slots: root, content layout, message text, the WebView at index 3 handed to the
        // superclass, and the progress bar at index 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private WebPageProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (WebView) bindings[3]
            );
        this.webView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.messageText = (TextView) bindings[2];
        this.messageText.setTag(null);
        this.progressBar = (ProgressBar) bindings[4];
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Overwrites pending bits with 0x2, which still falls inside the 0x3 mask, so the
                // next pass rebinds everything from mWebModel.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setModel(@androidx.annotation.Nullable StaticContent Model) {
        // Registers the model as observable field 0 so its change notifications reach onFieldChange().
        updateRegistration(0, Model);
        this.mWebModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0, the model, is the only observed object; other slots are ignored.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeModel(fieldId);
    }
    private boolean onChangeModel(int fieldId) {
        // Only field id 0 marks the model dirty; other field ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and clear under the lock so that a setModel running during this pass keeps
            // its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StaticContent model = mWebModel;
        long modelDirty = dirtyFlags & 0x3L;
        java.lang.String modelGetHtmlContent = null;
        // Stays VISIBLE unless a model is present, in which case it switches to GONE below.
        int progressBarVisibility = View.VISIBLE;
        java.lang.String modelGetDisplayTitle;
        int contentLayoutVisibility;

        if (modelDirty != 0) {

                // A null model leaves both content and title null, so the WebView receives null
                // HTML and the title text is cleared.
                if (model != null) {
                    // read model.content
                    modelGetHtmlContent = model.content;
                    // read model.title
                    modelGetDisplayTitle = model.title;
                } else {
                    modelGetDisplayTitle = null;
                }

                // read model == null
                boolean modelIsNull = model == null;
            if (modelDirty != 0) {
                if(modelIsNull) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }

                // the page content hides and the progress bar shows until a model is set
                contentLayoutVisibility = modelIsNull ? View.GONE : View.VISIBLE;
                if (!modelIsNull) {
                    progressBarVisibility = View.GONE;
                }
        } else {
            modelGetDisplayTitle = null;
            contentLayoutVisibility = View.VISIBLE;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // All four views are written together whenever 0x1 or 0x2 is set; for example
            // setModel(null) gives flags 0x1, the content layout goes GONE, the progress bar stays
            // VISIBLE, and loadHtml receives null.
            ViewHelper.loadHtml(this.webView, modelGetHtmlContent);
            this.contentLayout.setVisibility(contentLayoutVisibility);
            // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
            // current text, which avoids a needless relayout.
            TextViewBindingAdapter.setText(this.messageText, modelGetDisplayTitle);
            this.progressBar.setVisibility(progressBarVisibility);
        }
    }
}
