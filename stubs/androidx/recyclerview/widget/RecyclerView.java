// Stand-in for androidx.recyclerview.widget.RecyclerView (androidx recyclerview is not served): a
// ViewGroup that creates and binds one ViewHolder per adapter item (no recycling), lays them out
// through its LayoutManager with the item decorations' offsets, re-binds on adapter changes and
// scrolls by dragging where its items reach past its bounds.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import java.util.ArrayList;

public class RecyclerView extends ViewGroup {
    private static final int NO_POSITION = -1;

    private final ArrayList<ViewHolder> mHolders = new ArrayList<>();
    private final ArrayList<ItemDecoration> mDecorations = new ArrayList<>();
    private final State mState = new State();
    private final Runnable mChanged = this::syncHolders;
    private Adapter mAdapter;
    private LayoutManager mLayout;
    private int mContentWidth, mContentHeight;
    private float mDownX, mDownY;
    private boolean mDragging;

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) mAdapter.mObservers.remove(mChanged);
        mAdapter = adapter;
        removeAllViews();
        mHolders.clear();
        if (adapter != null) adapter.mObservers.add(mChanged);
        syncHolders();
    }

    public Adapter getAdapter() {
        return mAdapter;
    }

    public void setLayoutManager(LayoutManager layout) {
        mLayout = layout;
        syncHolders();
    }

    public LayoutManager getLayoutManager() {
        return mLayout;
    }

    public void addItemDecoration(ItemDecoration decor) {
        mDecorations.add(decor);
        setWillNotDraw(false);
        requestLayout();
    }

    /** Creates, binds or drops holders so there is one bound holder per adapter item. */
    @SuppressWarnings("unchecked")
    private void syncHolders() {
        int count = mAdapter == null ? 0 : mAdapter.getItemCount();
        for (int i = 0; i < count; i++) {
            int type = mAdapter.getItemViewType(i);
            ViewHolder holder = i < mHolders.size() ? mHolders.get(i) : null;
            if (holder == null || holder.mItemViewType != type) {
                if (holder != null) removeView(holder.itemView);
                holder = mAdapter.onCreateViewHolder(this, type);
                holder.mItemViewType = type;
                if (i < mHolders.size()) mHolders.set(i, holder); else mHolders.add(holder);
                addView(holder.itemView, i);
            }
            holder.mPosition = i;
            mAdapter.onBindViewHolder(holder, i);
        }
        while (mHolders.size() > count) removeView(mHolders.remove(mHolders.size() - 1).itemView);
        requestLayout();
        invalidate();
    }

    private LayoutManager layout() {
        // With no layout manager set, this stub lays the items out as a vertical list, while the
        // library lays out nothing and logs that no layout manager is attached.
        if (mLayout == null) mLayout = new LinearLayoutManager(getContext());
        return mLayout;
    }

    /** The space the decorations ask for around one child. */
    Rect decorInsets(View child) {
        Rect total = new Rect(), one = new Rect();
        for (ItemDecoration decor : mDecorations) {
            one.setEmpty();
            decor.getItemOffsets(one, child, this, mState);
            total.left += one.left;
            total.top += one.top;
            total.right += one.right;
            total.bottom += one.bottom;
        }
        return total;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        layout().measure(this, widthSpec, heightSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        layout().layout(this, r - l, b - t);
        mContentWidth = mContentHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) continue;
            Rect insets = decorInsets(child);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            mContentWidth = Math.max(mContentWidth, child.getRight() + lp.rightMargin + insets.right + getPaddingRight());
            mContentHeight = Math.max(mContentHeight, child.getBottom() + lp.bottomMargin + insets.bottom + getPaddingBottom());
        }
        scrollTo(getScrollX(), getScrollY());
    }

    @Override
    protected int computeHorizontalScrollRange() {
        return Math.max(mContentWidth, getWidth());
    }

    @Override
    protected int computeVerticalScrollRange() {
        return Math.max(mContentHeight, getHeight());
    }

    /** Keeps the scroll within the items. */
    @Override
    public void scrollTo(int x, int y) {
        // The library's scrollTo only logs a warning to use scrollToPosition, but here the view
        // itself scrolls, clamped to 0 through content size minus view size. For example, content
        // 1500 tall in a 1000-tall view keeps y within 0..500, and content shorter than the view
        // keeps it at 0.
        super.scrollTo(Math.max(0, Math.min(x, mContentWidth - getWidth())), Math.max(0, Math.min(y, mContentHeight - getHeight())));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return drag(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        drag(e);
        return true;
    }

    /** Follows a finger that moves past the touch slop in a direction the items can scroll. */
    private boolean drag(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = e.getX();
            mDownY = e.getY();
            mDragging = false;
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
            int dx = (int) (mDownX - e.getX()), dy = (int) (mDownY - e.getY());
            int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            if (!mDragging && (Math.abs(dx) > slop && canScrollHorizontally(dx) || Math.abs(dy) > slop && canScrollVertically(dy))) {
                mDragging = true;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
            }
            if (mDragging) {
                // Scrolling only follows the finger and stops as soon as the finger lifts, with no
                // fling as in the library.
                scrollBy(dx, dy);
                mDownX = e.getX();
                mDownY = e.getY();
            }
        }
        return mDragging;
    }

    void setMeasured(int width, int height, int widthSpec, int heightSpec) {
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightSpec));
    }

    @Override
    public void onDraw(Canvas c) {
        super.onDraw(c);
        for (ItemDecoration decor : mDecorations) decor.onDraw(c, this, mState);
    }

    @Override
    public void draw(Canvas c) {
        super.draw(c);
        for (ItemDecoration decor : mDecorations) decor.onDrawOver(c, this, mState);
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) p) : new LayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    public static class LayoutParams extends MarginLayoutParams {
        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    public static class State {
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int mPosition = NO_POSITION;
        int mItemViewType;

        public ViewHolder(View itemView) {
            if (itemView == null) throw new IllegalArgumentException("itemView may not be null");
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return mPosition;
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        final ArrayList<Runnable> mObservers = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public final void notifyDataSetChanged() {
            // Observers run syncHolders right here, so every holder is created or rebound during
            // the notify call itself. The library only marks the data as changed and binds in its
            // next layout pass.
            for (Runnable observer : new ArrayList<>(mObservers)) observer.run();
        }

        /**
         * Item-level notifications rebind every item as notifyDataSetChanged does, and run no
         * change animation, unlike the library's default item animator.
         */
        public final void notifyItemChanged(int position) {
            notifyDataSetChanged();
        }

        public final void notifyItemInserted(int position) {
            notifyDataSetChanged();
        }

        public final void notifyItemRemoved(int position) {
            notifyDataSetChanged();
        }

        public final void notifyItemRangeChanged(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }
    }

    /** Measures and places the children; LinearLayoutManager and GridLayoutManager fill it in. */
    public abstract static class LayoutManager {
        abstract void measure(RecyclerView parent, int widthSpec, int heightSpec);

        abstract void layout(RecyclerView parent, int width, int height);
    }

    public abstract static class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
        }

        public void onDraw(Canvas c, RecyclerView parent, State state) {
        }

        public void onDrawOver(Canvas c, RecyclerView parent, State state) {
        }
    }
}
