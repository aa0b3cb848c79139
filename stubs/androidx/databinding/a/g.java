// Stand-in for androidx.databinding.a.g, the obfuscated ViewBindingAdapter.
package androidx.databinding.a;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.adapters.ViewBindingAdapter;

public class g {
    public static void a(View view, Drawable drawable) {
        ViewBindingAdapter.setBackground(view, drawable);
    }
}
