package com.htc.widget.weatherclocktrans;

/**
 * Interpolator resource ids of type 0x06; load them with AnimationUtils.loadInterpolator.
 */
public final class R$interpolator {
    public static final int accelerate_cubic = 2131099648;
    public static final int decelerate_cubic = 2131099649;
    public static final int decelerate_quint = 2131099650;
    public static final int trim_end_interpolator = 2131099651;
    public static final int trim_start_interpolator = 2131099652;

    public R$interpolator() {
    }
}
