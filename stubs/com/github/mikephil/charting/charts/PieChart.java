// Stand-in for com.github.mikephil.charting.charts.PieChart (MPAndroidChart is not served): the framework android.widget.FrameLayout under the name layouts and bindings use.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

public class PieChart extends android.widget.FrameLayout {
    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
