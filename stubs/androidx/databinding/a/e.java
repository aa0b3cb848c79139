// Stand-in for androidx.databinding.a.e, the obfuscated RatingBarBindingAdapter.
package androidx.databinding.a;

import android.widget.RatingBar;

import androidx.databinding.adapters.RatingBarBindingAdapter;

public class e {
    public static void a(RatingBar view, float rating) {
        RatingBarBindingAdapter.setRating(view, rating);
    }
}
