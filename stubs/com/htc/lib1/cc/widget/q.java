/*
 * Stand-in for HTC's action bar container: holds the views of the action bar's custom view.
 */
package com.htc.lib1.cc.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

public class q extends LinearLayout {
    public q(Context context) {
        super(context);
    }

    public void a(View view) {
        addView(view);
    }
}
