package com.htc.widget.weatherclocktrans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;

import com.htc.widget.weatherclocktrans.util.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WidgetTest {
    private final Host host = new Host();

    @Test
    public void placedWidgetShowsCurrentCityWeather() {
        host.addCity(Constants.APP_LOCATION_SERVICE, "TWXX0021", "Taipei", "Asia/Taipei");
        host.setWeather("TWXX0021", 1, "23", "73", System.currentTimeMillis() + 3600000);
        int id = host.placeWidget();
        assertEquals("TAIPEI", host.text(id, R.id.city_name));
        assertEquals("23", host.text(id, R.id.temparature));
        assertEquals("°C", host.text(id, R.id.temparature_degree));
        assertTrue(host.shown(id, R.id.sun));
        assertTrue(((ImageView) host.view(id).findViewById(R.id.sun)).getDrawable() != null);
    }
}
