package com.lorvilia.mobikul.generated.callback;

import android.view.View;

/**
 * Hands a view's click to its binding together with the id the binding gave this listener.
 */
public final class ClickListener implements View.OnClickListener {

    private final ClickHandler mHandler;
    private final int mSourceId;

    public ClickListener(ClickHandler handler, int sourceId) {
        mHandler = handler;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        mHandler.onClick(mSourceId, view);
    }

    /**
     * Bindings implement the callback under one of these names; each default hands on to the
     * next, so the one a binding overrides receives the click.
     */
    public interface ClickHandler {
        default void onClick(int sourceId, View view) {
            handleClick(sourceId, view);
        }

        default void handleClick(int sourceId, View view) {
            onCallbackClick(sourceId, view);
        }

        default void onCallbackClick(int sourceId, View view) {
            _internalCallbackOnClick(sourceId, view);
        }

        default void _internalCallbackOnClick(int sourceId, View view) {
            onAction(sourceId, view);
        }

        default void onAction(int sourceId, View view) {
            handleClickCallback(sourceId, view);
        }

        default void handleClickCallback(int sourceId, View view) {
        }
    }
}
