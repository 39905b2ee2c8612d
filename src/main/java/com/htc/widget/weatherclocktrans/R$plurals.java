package com.htc.widget.weatherclocktrans;

/**
 * Plural string ids of type 0x0B; Resources.getQuantityString chooses the form from the count
 * passed in.
 */
public final class R$plurals {
    public static final int endByCount = 2131427328;
    public static final int recurrence_interval_daily = 2131427329;
    public static final int recurrence_interval_monthly = 2131427330;
    public static final int recurrence_interval_weekly = 2131427331;
    public static final int recurrence_interval_yearly = 2131427332;
    public static final int weekly = 2131427333;

    public R$plurals() {
    }
}
