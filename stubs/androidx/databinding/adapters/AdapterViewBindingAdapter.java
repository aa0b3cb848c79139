// Stand-in for androidx.databinding.adapters.AdapterViewBindingAdapter: its selection listener that reports
// every selection change to a two-way binding.
package androidx.databinding.adapters;

import android.view.View;
import android.widget.AdapterView;

import androidx.databinding.InverseBindingListener;

public class AdapterViewBindingAdapter {
    /**
     * Takes only the change listener, unlike the library's, which also takes item-selected and
     * nothing-selected callbacks and calls them first.
     */
    public static class OnItemSelectedComponentListener implements AdapterView.OnItemSelectedListener {
        private final InverseBindingListener mAttrChanged;

        public OnItemSelectedComponentListener(InverseBindingListener attrChanged) {
            mAttrChanged = attrChanged;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            if (mAttrChanged != null) mAttrChanged.onChange();
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
            if (mAttrChanged != null) mAttrChanged.onChange();
        }
    }
}
