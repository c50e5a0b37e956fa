/*
 * Sets up the detail pager the way a list screen would. It resets the session, logs in one user
 * and stores a device location measured from the fixed point where every landscape is created. It
 * then copies the chosen landscapes from the server into App.landscapes without their voice,
 * praise and comment lists, and starts DetailActivity at an index.
 */
package com.seltevia.wowtour.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;

import com.seltevia.stubserver.ApiServer;
import com.seltevia.wowtour.JobTest;
import com.seltevia.wowtour.model.GeoPoint;
import com.seltevia.wowtour.response.LandscapeResponse;
import com.seltevia.wowtour.util.LocationPrefs;

import org.json.JSONObject;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;


/** A logged-in user, a stored location and the detail pager over landscapes as a list screen holds them. */
public abstract class DetailFixture extends JobTest {
    /**
     * Every landscape is created at this point, and locate measures from it.
     */
    protected static final double LNG = 116.397, LAT = 39.908;
    protected final Application app = RuntimeEnvironment.getApplication();
    protected String me;
    protected ActivityController<DetailActivity> controller;

    @Before
    public void freshApp() throws Exception {
        Session.reset();
    }

    protected String login(String nick) {
        return me = Session.logIn("13900000001", nick);
    }

    /** Stores the device location as the location fix does; kmEast from the landscapes' point. */
    protected void locate(double kmEast) {
        // One degree of longitude at latitude 39.908 spans about 111.32 × cos 39.908° ≈ 85.4 km.
        // So locate(1) moves 1 / 85.4 ≈ 0.0117° east, about 1 km.
        LocationPrefs.getInstance(app).saveLocation(new GeoPoint(LNG + kmEast / 85.4, LAT));
    }

    protected String landscape(String owner, String description) {
        return ApiServer.createLandscape(owner, description, "北京", LNG, LAT);
    }

    /** Opens the pager on the given landscapes (as the list screen parsed them), at index. */
    protected DetailActivity open(int index, String... ids) throws Exception {
        App.landscapes.clear();
        for (String id : ids) {
            JSONObject row = ApiServer.landscape(id, me);
            // The three lists are dropped so that the row matches what the list screen parsed. The
            // row is then wrapped as a status-0 response, and LandscapeResponse parses it into a
            // single feed.
            row.remove("voiceList");
            row.remove("praiseList");
            row.remove("commentList");
            App.landscapes.add(new LandscapeResponse("{\"status\":0,\"body\":" + row + "}").getFeeds().get(0));
        }
        Intent intent = new Intent(app, DetailActivity.class).putExtra("index", index).putExtra("action", "main");
        controller = Robolectric.buildActivity(DetailActivity.class, intent).setup();
        DetailActivity activity = controller.get();
        // Returns only after the pager's current item is a different object from the one put into
        // App.landscapes.
        waitFor(() -> activity.currentItem() != App.landscapes.get(index));
        return activity;
    }

    /** The view of the page at index. */
    protected static View page(DetailActivity activity, int index) {
        // This is null until that page's fragment has created its view.
        return ((Fragment) activity.pageItems.get(index)).getView();
    }

    /** The list's row at index as the list builds it (the header is 0), or null. */
    protected static View row(ListView list, int index) {
        return index < list.getAdapter().getCount() ? list.getAdapter().getView(index, null, list) : null;
    }

    protected View popup() {
        return shadowOf(app).getLatestPopupWindow().getContentView();
    }
}
