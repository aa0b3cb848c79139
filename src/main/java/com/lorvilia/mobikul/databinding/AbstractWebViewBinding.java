/*
 * Base binding for a layout holding a single web view, exposed as a public final field; it
 * declares no variables and watches no fields.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("ALL")
public abstract class AbstractWebViewBinding extends ViewDataBinding {
    public final WebView webView;

    protected AbstractWebViewBinding(DataBindingComponent _bindingComponent, android.view.View _root
            , WebView webView
    ) {
        super(_bindingComponent, _root, 0);
        this.webView = webView;
    }
}
