/*
 * Binds a PageContent to a WebView with a loading indicator. setPage registers the page for change
 * notifications, sets bit 1 and requests a rebind, and invalidateAll sets bit 2. executeBindings
 * redraws when either bit is set: a null page shows progressBar and hides the WebView, and a
 * non-null page hides the bar, shows the WebView and passes page.content to ViewHelper.loadHtml.
 */
package com.lorvilia.mobikul.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.helpers.ViewHelper;
import com.lorvilia.mobikul.content.PageContent;

public final class WebViewBinding4 extends WebViewBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * With no id map, all three views (root, WebView and progress bar) come from the layout's
     * binding tags.
     */
    private static final SparseIntArray viewIds = null;

    private final RelativeLayout rootLayout;

    private final ProgressBar progressBar;

    /**
     * Bit 1 marks a page change, or a change notification on the page, and bit 2 marks a full
     * rebind.
     */
    private long dirtyFlags = -1;

    public WebViewBinding4(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIds));
    }

    private WebViewBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (WebView) bindings[1]);
        webView.setTag(null);
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        progressBar = (ProgressBar) bindings[2];
        progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void setPage(PageContent page) {
        // Registers the page as local field 0 so its change notifications reach onFieldChange().
        updateRegistration(0, page);
        this.page = page;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return markDirtyFor(fieldId);
            default:
                return false;
        }
    }

    private boolean markDirtyFor(int fieldId) {
        // Only fieldId 0 marks the page bit and returns true; any other id returns false, so no
        // rebind follows.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        String pageStrHtml = null;
        PageContent page = this.page;
        int progressBarVisibility = 0;
        int webViewViewVISIBLEViewGONE = 0;

        // Mask 3 covers a page change or a full rebind; page.content is read only when the page is
        // non-null, otherwise the HTML stays null.
        if ((dirtyFlags & 3) != 0) {
            if (page != null) {
                pageStrHtml = page.content;
            }
            boolean pageNull = page == null;

            if ((dirtyFlags & 3) != 0) {
                if (pageNull) {
                    dirtyFlags |= 8;
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 4;
                    dirtyFlags |= 16;
                }
            }
            // The two visibilities are opposites: for example, a null page gives GONE for the
            // WebView and VISIBLE for progressBar, and a non-null page reverses both.
            webViewViewVISIBLEViewGONE = pageNull ? View.GONE : View.VISIBLE;
            progressBarVisibility = pageNull ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 3) != 0) {
            webView.setVisibility(webViewViewVISIBLEViewGONE);
            // Called on every pass that passes the mask, including with null HTML when there is no
            // page.
            ViewHelper.loadHtml(webView, pageStrHtml);
            this.progressBar.setVisibility(progressBarVisibility);
        }
    }
}
