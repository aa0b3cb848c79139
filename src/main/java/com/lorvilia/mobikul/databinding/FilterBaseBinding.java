/*
 * Holds the three views of a filter panel: a clear-all text view, the container for filter rows
 * and the layout that lists selected filters. A concrete subclass locates these views in the
 * inflated layout and hands them to this constructor.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings({"ReturnOfInnerClass", "unused"})
public abstract class FilterBaseBinding extends ViewDataBinding {

    @NonNull
    public final TextView clearAll;
    @NonNull
    public final LinearLayout filterContainer;
    @NonNull
    public final LinearLayout selectedFiltersLayout;


    @MainThread
    protected FilterBaseBinding(@NonNull androidx.databinding.DataBindingComponent parentBindComponent, @NonNull View view, @NonNull TextView clearAll, @NonNull LinearLayout filterContainer, @NonNull LinearLayout selectedFiltersLayout) {
        // The 0 observed-field count means no variable of this binding is watched for change
        // notifications.
        super(parentBindComponent, view, 0);
        this.clearAll = clearAll;
        this.filterContainer = filterContainer;
        this.selectedFiltersLayout = selectedFiltersLayout;
    }
}
