/*
 * Stand-in for HTC's alert dialog builder: a wrapper around AlertDialog.Builder.
 */
package com.htc.lib1.cc.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class ba {
    private final AlertDialog.Builder mBuilder;

    public ba(Context context) {
        mBuilder = new AlertDialog.Builder(context);
    }

    public ba a(CharSequence title) {
        mBuilder.setTitle(title);
        return this;
    }

    public ba b(CharSequence message) {
        mBuilder.setMessage(message);
        return this;
    }

    public ba a(int textId, DialogInterface.OnClickListener listener) {
        mBuilder.setPositiveButton(textId, listener);
        return this;
    }

    public AlertDialog a() {
        return mBuilder.create();
    }
}
