/*
 * Stand-in for HTC's two-line list item: a primary text over a secondary one.
 */
package com.htc.lib1.cc.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

public class HtcListItem2LineText extends LinearLayout {
    private final TextView mPrimary;
    private final TextView mSecondary;

    public HtcListItem2LineText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mPrimary = new TextView(context);
        mPrimary.setTextAppearance(android.R.style.TextAppearance_Material_Subhead);
        mSecondary = new TextView(context);
        addView(mPrimary);
        addView(mSecondary);
    }

    public void setPrimaryText(String text) {
        mPrimary.setText(text);
    }

    public void setSecondaryTextVisibility(int visibility) {
        mSecondary.setVisibility(visibility);
    }
}
