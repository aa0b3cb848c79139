/*
 * Base binding for a page shown in a WebView. It exposes the WebView as a public field and holds
 * the PageContent for a subclass to apply in setPage.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.content.PageContent;

public abstract class WebViewBaseBinding extends ViewDataBinding {

    protected PageContent page;

    public final WebView webView;

    protected WebViewBaseBinding(DataBindingComponent bindingComponent, View root, WebView webView) {
        // The single observable slot is used for the page, which is registered as local field 0.
        super(bindingComponent, root, 1);
        this.webView = webView;
    }

    public abstract void setPage(PageContent page);
}
