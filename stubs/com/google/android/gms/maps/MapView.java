// Stand-in for com.google.android.gms.maps.MapView (Google Play services maps is not served): the framework android.widget.FrameLayout under the name layouts and bindings use.
package com.google.android.gms.maps;

import android.content.Context;
import android.util.AttributeSet;

public class MapView extends android.widget.FrameLayout {
    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
