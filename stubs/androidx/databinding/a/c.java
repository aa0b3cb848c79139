// Stand-in for androidx.databinding.a.c, the obfuscated Converters.
package androidx.databinding.a;

import android.graphics.drawable.ColorDrawable;

import androidx.databinding.adapters.Converters;

public class c {
    public static ColorDrawable a(int color) {
        return Converters.convertColorToDrawable(color);
    }
}
