/*
 * Binds a title and a row count to a WebView. executeBindings() loads the title into the WebView
 * as content and paints its background with one of two tier-price colors chosen by the count's
 * parity. setTitle() marks only the content bit, so a title change reloads content without
 * recomputing the background. LabelBaseBinding supplies the title and count fields.
 */
package com.lorvilia.mobikul.databinding;

import androidx.databinding.ViewDataBinding;

import com.hardwood4pro.android.R;
import com.lorvilia.mobikul.helpers.ViewHelper;

public final class WebViewBinding3 extends LabelBaseBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * The WebView is the layout root, mapped to slot 0 of a one-slot bindings array.
     */
    private final android.webkit.WebView webView;
    /**
     * Starts with every bit set. invalidateAll() narrows it to 0x4, which lies inside both masks in executeBindings(), so
     * the first bind runs the background step and the content step.
     */
    private long mDirtyFlags = -1L;

    public WebViewBinding3(androidx.databinding.DataBindingComponent bindingComponent,
                           android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private WebViewBinding3(androidx.databinding.DataBindingComponent bindingComponent,
                            android.view.View root,
                            java.lang.Object[] bindings) {
        super(bindingComponent, root);
        this.webView = (android.webkit.WebView) bindings[0];
        this.webView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4;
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
    public final void setTitle(java.lang.String Title) {
        this.title = Title;
        synchronized (this) {
            // Bit 0x1 marks the title. executeBindings() loads content on 0x1 or 0x4 (mask 0x5), so a title
            // change alone never recomputes the background.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies are taken after the flags are cleared, so a setter that arrives mid-pass
        // re-marks its bit for the next pass.
        java.lang.String title = this.title;
        java.lang.Integer count = this.count;

        int countInt0 = 0;
        int countInt1 = 0;
        boolean countBoolean0 = false;

        if ((dirtyFlags & 0x6L) != 0) {
            // A null count unboxes to 0, which is even and gives the light background.
            countInt0 = ViewDataBinding.safeUnbox(count);
            // read count % 2
            countInt1 = (countInt0) % (2);
            // read (count % 2) == 0
            countBoolean0 = (countInt1) == (0);
            if ((dirtyFlags & 0x6L) != 0) {
                if (countBoolean0) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            // even rows get the light background, odd rows the darker one
            if (countBoolean0) {
                // countInt0 is reused here to hold the resolved color int rather than the count.
                countInt0 = getColorFromResource(webView, R.color.tier_price_light_background);
            } else {
                countInt0 = getColorFromResource(webView, R.color.tier_price_darker_background);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Wraps the color int in a ColorDrawable and sets it as the WebView background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.webView, androidx.databinding.adapters.Converters.convertColorToDrawable(countInt0));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The current title, possibly null, is handed to ViewHelper on a title change or on
            // the initial bind.
            ViewHelper.loadWebViewContent(this.webView, title);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
