// Stand-in for androidx.recyclerview.widget.GridLayoutManager (androidx recyclerview is not
// served): lays a RecyclerView's items out in spanCount equal columns.
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {
    public GridLayoutManager(Context context, int spanCount) {
        super(context, VERTICAL, false);
        mSpanCount = Math.max(1, spanCount);
    }
}
