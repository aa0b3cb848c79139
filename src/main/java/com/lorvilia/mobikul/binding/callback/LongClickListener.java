package com.lorvilia.mobikul.binding.callback;

import android.view.View;

/**
 * Hands a view's long click to its binding together with the id the binding gave this listener.
 */
public final class LongClickListener implements View.OnLongClickListener {

    private final LongClickHandler mHandler;
    private final int mSourceId;

    public LongClickListener(LongClickHandler handler, int sourceId) {
        mHandler = handler;
        mSourceId = sourceId;
    }

    @Override
    public boolean onLongClick(View view) {
        return mHandler.handleLongClick(mSourceId, view);
    }

    public interface LongClickHandler {
        boolean handleLongClick(int sourceId, View view);
    }
}
