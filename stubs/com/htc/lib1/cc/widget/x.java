/*
 * Stand-in for HTC's action bar extension: sets its container as the action bar's custom view.
 */
package com.htc.lib1.cc.widget;

import android.app.ActionBar;
import android.view.Window;

public class x {
    private final Window mWindow;
    private final ActionBar mActionBar;

    public x(Window window, ActionBar actionBar) {
        mWindow = window;
        mActionBar = actionBar;
    }

    public q a() {
        q container = new q(mWindow.getContext());
        mActionBar.setDisplayShowTitleEnabled(false);
        mActionBar.setDisplayShowCustomEnabled(true);
        mActionBar.setCustomView(container);
        return container;
    }
}
