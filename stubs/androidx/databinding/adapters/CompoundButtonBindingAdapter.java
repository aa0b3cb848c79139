// Stand-in for androidx.databinding.adapters.CompoundButtonBindingAdapter (checked state, two-way listener).
package androidx.databinding.adapters;

import android.widget.CompoundButton;

import androidx.databinding.InverseBindingListener;

public class CompoundButtonBindingAdapter {
    public static void setChecked(CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) view.setChecked(checked);
    }

    public static void setListeners(CompoundButton view, final CompoundButton.OnCheckedChangeListener listener,
            final InverseBindingListener checkedAttrChanged) {
        view.setOnCheckedChangeListener(checkedAttrChanged == null ? listener
                : (CompoundButton.OnCheckedChangeListener) (button, isChecked) -> {
                    if (listener != null) listener.onCheckedChanged(button, isChecked);
                    checkedAttrChanged.onChange();
                });
    }
}
