/*
 * Abstract binding holding one non-null WebView and a StaticContent model in mWebModel. setModel
 * is left to subclasses, and the 1 passed to ViewDataBinding reserves one observable slot so the
 * model can be watched for changes.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.content.StaticContent;

public abstract class WebViewBinding2 extends ViewDataBinding {
    // variables
    protected StaticContent mWebModel;

    protected WebViewBinding2(DataBindingComponent bindingComponent, View root
        , @androidx.annotation.NonNull WebView webView
        ) {
        super(bindingComponent, root, 1);
        this.webView = webView;
    }
    @androidx.annotation.NonNull
    public final WebView webView;
    public abstract void setModel(@androidx.annotation.Nullable StaticContent model);
}
