// Stand-in for com.google.android.material.textfield.TextInputLayout (Material Components is not
// served): a vertical LinearLayout around an EditText that shows an error line below it.
package com.google.android.material.textfield;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Unlike Material's, this layout shows no floating label from its EditText's hint; it only stacks
 * its children and an error line.
 */
public class TextInputLayout extends LinearLayout {
    private TextView mErrorView;
    private boolean mErrorEnabled;

    public TextInputLayout(Context context) {
        this(context, null);
    }

    public TextInputLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    public EditText getEditText() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof EditText) return (EditText) child;
        }
        return null;
    }

    public void setErrorEnabled(boolean enabled) {
        if (mErrorEnabled == enabled) return;
        mErrorEnabled = enabled;
        if (enabled) {
            mErrorView = new TextView(getContext());
            // A fixed red, where Material takes the error colour from the theme.
            mErrorView.setTextColor(0xFFD32F2F);
            mErrorView.setVisibility(GONE);
            addView(mErrorView);
        } else {
            removeView(mErrorView);
            mErrorView = null;
        }
    }

    public boolean isErrorEnabled() {
        return mErrorEnabled;
    }

    public void setError(CharSequence error) {
        if (TextUtils.isEmpty(error)) {
            if (mErrorView != null) {
                mErrorView.setText(null);
                mErrorView.setVisibility(GONE);
            }
            return;
        }
        setErrorEnabled(true);
        mErrorView.setText(error);
        mErrorView.setVisibility(VISIBLE);
    }

    public CharSequence getError() {
        return mErrorView != null && mErrorView.getVisibility() == VISIBLE ? mErrorView.getText() : null;
    }
}
