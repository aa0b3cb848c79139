// Stand-in for androidx.databinding.f, the obfuscated DataBindingUtil (bind, inflate, getDefaultComponent).
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class f {
    public static <T extends ViewDataBinding> T a(View root) {
        return DataBindingUtil.bind(root);
    }

    public static <T extends ViewDataBinding> T a(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent, DataBindingComponent component) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent, component);
    }

    public static DataBindingComponent a() {
        return DataBindingUtil.getDefaultComponent();
    }
}
