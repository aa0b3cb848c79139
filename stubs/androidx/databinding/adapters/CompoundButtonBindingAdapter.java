// Stand-in for androidx.databinding.adapters.CompoundButtonBindingAdapter; a() is its obfuscated
// setListeners(view, null, checkedAttrChanged).
package androidx.databinding.adapters;

import android.widget.CompoundButton;

import androidx.databinding.InverseBindingListener;

public class CompoundButtonBindingAdapter {
    public static void setChecked(CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) view.setChecked(checked);
    }

    public static void a(CompoundButton view, final InverseBindingListener checkedAttrChanged) {
        view.setOnCheckedChangeListener(checkedAttrChanged == null ? null
                : (CompoundButton.OnCheckedChangeListener) (button, isChecked) -> checkedAttrChanged.onChange());
    }
}
