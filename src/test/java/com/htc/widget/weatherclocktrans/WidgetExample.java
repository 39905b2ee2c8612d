/*
 * Runs the widget end to end as a printed example. It loads CSV lines of app, code, name, timezone
 * and an optional condition, °C and °F into the Weather provider, then places a 4x1 widget. Next
 * it opens the widget's configure screen, taps the chosen city and sends an update. It prints the
 * city, temperature or no-data text, clock digits and date, and renders the widget into a PNG.
 */
package com.htc.widget.weatherclocktrans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import com.htc.widget.weatherclocktrans.setting.ConfigWeatherClock4x1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

/**
 * The example run (see README): places the widget, picks the city named by -Dcity on the
 * settings screen from the Weather data in -Ddata, updates the widget as the launcher does,
 * prints what it shows and writes its picture to -Dpng.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "xhdpi")
public class WidgetExample {
    @Test
    public void run() throws Exception {
        // Each input has a default, so the run needs no properties: Paris, the sample CSV and
        // target/widget.png.
        String city = System.getProperty("city", "Paris");
        Host host = new Host();
        for (String line : Files.readAllLines(Paths.get(System.getProperty("data", "stubs/weather-sample.csv")))) {
            if (line.isBlank() || line.startsWith("#")) {
                continue;
            }
            // The -1 limit keeps trailing empty fields: "a,b,c,d,,," splits into seven fields with
            // an empty f[4], so that line adds only the city.
            String[] f = line.split(",", -1);
            host.addCity(f[0], f[1], f[2], f[3]);
            // Weather needs at least seven fields and a condition; it is stored as valid for one
            // hour (3600000 ms) from now.
            if (f.length > 6 && !f[4].isEmpty()) {
                host.setWeather(f[1], Integer.parseInt(f[4]), f[5], f[6], System.currentTimeMillis() + 3600000);
            }
        }
        int id = host.placeWidget();

        Activity screen = Robolectric.buildActivity(ConfigWeatherClock4x1.class,
                new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
                        .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)).setup().get();
        // Lets the screen finish loading its city list before the rows are read.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> rows = Host.rows(screen);
        int position = rows.indexOf(city);
        // Fails with the listed names when the city is not among them.
        assertTrue("no city " + city + " among " + rows, position >= 0);
        Host.pick(screen, position);
        // Picking a row ends the configure screen with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The update redraws the widget with the picked city, as a launcher does after
        // configuring.
        host.update(id);

        View widget = host.view(id);
        System.out.println("City:        " + host.text(id, R.id.city_name));
        // Either the temperature or the no-data message is printed, whichever block is visible.
        if (host.shown(id, R.id.temp_block)) {
            System.out.println("Temperature: " + host.text(id, R.id.temparature) + host.text(id, R.id.temparature_degree));
        }
        if (host.shown(id, R.id.no_weather_data_area)) {
            System.out.println("No data:     " + host.text(id, R.id.no_weather_data));
        }
        System.out.println("Time:        " + host.digit(id, R.id.digital_hour_tens) + host.digit(id, R.id.digital_hour_units)
                + ":" + host.digit(id, R.id.digital_minute_tens) + host.digit(id, R.id.digital_minute_units)
                + " " + host.text(id, R.id.digital_am_pm));
        System.out.println("Date:        " + host.text(id, R.id.week_date));

        int width = widget.getResources().getDisplayMetrics().widthPixels;
        // A quarter of the screen width gives the widget its four-by-one shape.
        int height = width / 4;
        widget.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        widget.layout(0, 0, width, height);
        Bitmap picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        // A solid backdrop is drawn first, so see-through parts of the widget show against a
        // colour.
        canvas.drawColor(Color.rgb(40, 90, 120));
        widget.draw(canvas);
        String png = System.getProperty("png", "target/widget.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 does not change the picture.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture:     " + png);
    }
}
