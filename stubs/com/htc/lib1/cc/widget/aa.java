/*
 * Stand-in for HTC's action bar text: the title shown in the action bar.
 */
package com.htc.lib1.cc.widget;

import android.content.Context;
import android.widget.TextView;

public class aa extends TextView {
    public aa(Context context) {
        super(context);
        setTextAppearance(android.R.style.TextAppearance_Material_Widget_ActionBar_Title);
    }

    public void setPrimaryText(int resId) {
        setText(resId);
    }
}
