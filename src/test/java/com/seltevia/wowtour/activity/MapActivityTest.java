/*
 * Opens MapActivity from the city row of a landscape detail page and checks that the intent
 * carries the landscape's latitude. For a point inside China, the navigate action leads to
 * GPSNaviActivity through the popup's album entry. For a point in Paris, the same action only
 * shows the no-foreign-navigation toast.
 */
package com.seltevia.wowtour.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.seltevia.wowtour.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class MapActivityTest extends DetailFixture {

    @Test
    public void navigatesFromDetailMapInsideChinaOnly() throws Exception {
        login("小红");
        locate(5);
        page(open(0, landscape(me, "湖边的柳树")), 0).findViewById(R.id.ll_city).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), intent.getComponent().getClassName());
        // LAT is the latitude the map intent must carry for this landscape.
        assertEquals(LAT, intent.getDoubleExtra("lat", 0), 1e-9);
        MapActivity map = Robolectric.buildActivity(MapActivity.class, intent).setup().get();
        map.findViewById(R.id.comm_title_right).performClick();
        popup().findViewById(R.id.album).performClick();
        // Each poll consumes the next started intent, so intents started earlier are drained until
        // the navigation one arrives.
        waitFor(() -> {
            Intent next = shadowOf(app).getNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(GPSNaviActivity.class.getName());
        });

        // 48.857, 2.352 lies outside China, so the navigate button only shows a toast.
        Intent paris = new Intent(app, MapActivity.class).putExtra("lat", 48.857).putExtra("lng", 2.352);
        Robolectric.buildActivity(MapActivity.class, paris).setup().get().findViewById(R.id.comm_title_right).performClick();
        assertEquals("暂不支持国外导航哦！", ShadowToast.getTextOfLatestToast());
    }
}
