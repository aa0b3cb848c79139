/*
 * Holds a search term and presenter for a term row, and exposes the term's text view, which the
 * subclass passes in from its collected views.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.lorvilia.mobikul.content.SearchTerm;
import com.lorvilia.mobikul.presenters.PlaceholderOne;

public abstract class SearchTermBaseBinding extends ViewDataBinding {

    public final TextView termView;
    protected SearchTerm searchTerm;
    protected PlaceholderOne presenter;

    protected SearchTermBaseBinding(final DataBindingComponent bindingComponent, final View root, final TextView textView) {
        super(bindingComponent, root, 0);
        // Assigned once from the subclass constructor, before that constructor clears the view's
        // tag.
        this.termView = textView;
    }

    public abstract void setPresenter(PlaceholderOne presenter);

    public abstract void setSearchTerm(SearchTerm searchTerm);
}
