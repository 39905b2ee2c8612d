/*
 * Stand-in for HTC's framework digital clock view that the widget's layout holds. From the view
 * and resource ids in init's Bundle it shows the hour and minute in digit images of the widget's
 * package, the dot and divider, AM/PM (none in 24-hour mode), the date and the text colours, for
 * the given time zone, and keeps the time current while attached. The widget sets the zone and the
 * date format before init, which draws.
 */
package com.htc.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.RemotableViewMethod;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

@RemoteViews.RemoteView
public class HtcDigitalClock extends LinearLayout {
    private Bundle mControls;
    private String mTimeZone;
    private String mDateFormat;

    private final BroadcastReceiver mTimeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            update();
        }
    };

    public HtcDigitalClock(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @RemotableViewMethod
    public void setTimeZone(String timeZone) {
        mTimeZone = timeZone;
    }

    @RemotableViewMethod
    public void setDateFormat(String dateFormat) {
        mDateFormat = dateFormat;
    }

    @RemotableViewMethod
    public void init(Bundle controls) {
        mControls = controls;
        update();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        IntentFilter filter = new IntentFilter(Intent.ACTION_TIME_TICK);
        filter.addAction(Intent.ACTION_TIME_CHANGED);
        filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        getContext().registerReceiver(mTimeReceiver, filter);
        update();
    }

    @Override
    protected void onDetachedFromWindow() {
        getContext().unregisterReceiver(mTimeReceiver);
        super.onDetachedFromWindow();
    }

    private void update() {
        if (mControls == null) {
            return;
        }
        Resources res = getPackageResources();
        Calendar now = Calendar.getInstance(
                mTimeZone != null ? TimeZone.getTimeZone(mTimeZone) : TimeZone.getDefault());
        boolean is24Hour = DateFormat.is24HourFormat(getContext());
        int hour = now.get(is24Hour ? Calendar.HOUR_OF_DAY : Calendar.HOUR);
        if (!is24Hour && hour == 0) {
            hour = 12;
        }
        int minute = now.get(Calendar.MINUTE);
        int[] digits = mControls.getIntArray("number_night");
        setImage(res, "digital_hour_ten", digits[hour / 10]);
        setImage(res, "digital_hour_unit", digits[hour % 10]);
        setImage(res, "digital_minute_ten", digits[minute / 10]);
        setImage(res, "digital_minute_unit", digits[minute % 10]);
        setImage(res, "digital_point", mControls.getInt("point_night"));
        setImage(res, "digital_divider", mControls.getInt("divider_night"));

        String amPm = is24Hour ? ""
                : res.getStringArray(mControls.getInt("am_pm_of_day"))[now.get(Calendar.AM_PM)];
        String pattern = mDateFormat != null ? mDateFormat
                : DateFormat.getBestDateTimePattern(Locale.getDefault(), "EEEMMMd");
        String date = DateFormat.format(pattern, now).toString();
        if (mControls.getBoolean("upper_case")) {
            date = date.toUpperCase();
        }
        int textColor = mControls.getInt("text_night");
        setText("digital_am_pm", amPm, textColor);
        setText("digital_date", date, textColor);
        for (int id : mControls.getIntArray("digital_text_controls")) {
            ((TextView) getRootView().findViewById(id)).setTextColor(textColor);
        }
        for (int id : mControls.getIntArray("digital_error_controls")) {
            ((TextView) getRootView().findViewById(id)).setTextColor(mControls.getInt("error_night"));
        }
    }

    private Resources getPackageResources() {
        try {
            return getContext().createPackageContext(mControls.getString("package_name"), 0)
                    .getResources();
        } catch (PackageManager.NameNotFoundException e) {
            return getResources();
        }
    }

    private void setImage(Resources res, String key, int drawableId) {
        ((ImageView) getRootView().findViewById(mControls.getInt(key)))
                .setImageDrawable(res.getDrawable(drawableId, null));
    }

    private void setText(String key, String text, int color) {
        TextView view = getRootView().findViewById(mControls.getInt(key));
        view.setText(text);
        view.setTextColor(color);
    }
}
