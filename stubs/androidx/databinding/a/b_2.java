// Stand-in for androidx.databinding.a.b_2, the obfuscated CompoundButtonBindingAdapter.
package androidx.databinding.a;

import android.widget.CompoundButton;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;

public class b_2 {
    public static void a(CompoundButton view, boolean checked) {
        CompoundButtonBindingAdapter.setChecked(view, checked);
    }

    public static void a(CompoundButton view, androidx.databinding.InverseBindingListener checkedAttrChanged) {
        CompoundButtonBindingAdapter.setListeners(view, null, checkedAttrChanged);
    }
}
