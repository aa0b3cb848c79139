// Stand-in for androidx.recyclerview.widget.LinearLayoutManager (androidx recyclerview is not
// served): stacks a RecyclerView's items in one column (or row), or in spanCount columns for a grid.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = 0, VERTICAL = 1;

    final int mOrientation;
    int mSpanCount = 1;

    public LinearLayoutManager(Context context) {
        this(context, VERTICAL, false);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        // This stub ignores reverseLayout, so items always run first to last from the top or left,
        // while the library lays them out from the far end when it is true. It also treats an
        // orientation other than VERTICAL as horizontal instead of rejecting it with
        // IllegalArgumentException.
        mOrientation = orientation;
    }

    @Override
    void measure(RecyclerView parent, int widthSpec, int heightSpec) {
        boolean vertical = mOrientation == VERTICAL;
        int crossSpec = vertical ? widthSpec : heightSpec;
        int crossPadding = vertical ? parent.getPaddingLeft() + parent.getPaddingRight()
                : parent.getPaddingTop() + parent.getPaddingBottom();
        int crossSize = View.MeasureSpec.getSize(crossSpec) - crossPadding;
        boolean crossKnown = View.MeasureSpec.getMode(crossSpec) != View.MeasureSpec.UNSPECIFIED;
        int cell = crossKnown ? Math.max(0, crossSize / mSpanCount) : 0;
        int main = 0, line = 0, cross = 0, lineCross = 0, inLine = 0;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child.getVisibility() == View.GONE) continue;
            Rect insets = parent.decorInsets(child);
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
            int hUsed = insets.left + insets.right + lp.leftMargin + lp.rightMargin;
            int vUsed = insets.top + insets.bottom + lp.topMargin + lp.bottomMargin;
            int crossUsed = vertical ? hUsed : vUsed;
            int crossChildSpec = crossKnown
                    ? (mSpanCount > 1 ? View.MeasureSpec.makeMeasureSpec(Math.max(0, cell - crossUsed), View.MeasureSpec.EXACTLY)
                            : ViewGroup.getChildMeasureSpec(View.MeasureSpec.makeMeasureSpec(cell, View.MeasureSpec.EXACTLY), crossUsed, vertical ? lp.width : lp.height))
                    : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int mainSize = vertical ? lp.height : lp.width;
            int mainChildSpec = mainSize >= 0 ? View.MeasureSpec.makeMeasureSpec(mainSize, View.MeasureSpec.EXACTLY)
                    : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            if (vertical) child.measure(crossChildSpec, mainChildSpec); else child.measure(mainChildSpec, crossChildSpec);
            int childMain = vertical ? child.getMeasuredHeight() + vUsed : child.getMeasuredWidth() + hUsed;
            int childCross = vertical ? child.getMeasuredWidth() + hUsed : child.getMeasuredHeight() + vUsed;
            line = Math.max(line, childMain);
            lineCross += childCross;
            if (++inLine == mSpanCount) {
                main += line;
                cross = Math.max(cross, lineCross);
                line = lineCross = inLine = 0;
            }
        }
        main += line;
        cross = Math.max(cross, lineCross);
        int mainPadding = vertical ? parent.getPaddingTop() + parent.getPaddingBottom()
                : parent.getPaddingLeft() + parent.getPaddingRight();
        int width = vertical ? cross + crossPadding : main + mainPadding;
        int height = vertical ? main + mainPadding : cross + crossPadding;
        parent.setMeasured(width, height, widthSpec, heightSpec);
    }

    @Override
    void layout(RecyclerView parent, int width, int height) {
        boolean vertical = mOrientation == VERTICAL;
        int crossSize = vertical ? width - parent.getPaddingLeft() - parent.getPaddingRight()
                : height - parent.getPaddingTop() - parent.getPaddingBottom();
        int cell = crossSize / mSpanCount;
        int main = vertical ? parent.getPaddingTop() : parent.getPaddingLeft();
        int crossStart = vertical ? parent.getPaddingLeft() : parent.getPaddingTop();
        int line = 0, inLine = 0;
        // Every child that is not GONE is measured and placed, not only those in view, while the
        // library lays out just enough items to fill the visible area.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child.getVisibility() == View.GONE) continue;
            Rect insets = parent.decorInsets(child);
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
            int cross = crossStart + inLine * cell;
            int left, top;
            if (vertical) {
                left = cross + insets.left + lp.leftMargin;
                top = main + insets.top + lp.topMargin;
                line = Math.max(line, child.getMeasuredHeight() + insets.top + insets.bottom + lp.topMargin + lp.bottomMargin);
            } else {
                left = main + insets.left + lp.leftMargin;
                top = cross + insets.top + lp.topMargin;
                line = Math.max(line, child.getMeasuredWidth() + insets.left + insets.right + lp.leftMargin + lp.rightMargin);
            }
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            if (++inLine == mSpanCount) {
                main += line;
                line = inLine = 0;
            }
        }
    }
}
