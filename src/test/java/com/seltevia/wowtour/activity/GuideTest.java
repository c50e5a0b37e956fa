/*
 * Drives GuidActivity's pager under Robolectric. One test turns to the last page, recreates the
 * activity and clicks whichever page shows its start button. The other checks that the dot images
 * follow the current page, and that start clears the version-changed flag, opens
 * PhoneLoginActivity and finishes the guide. Session.reset before each test keeps state from
 * earlier tests out.
 */
package com.seltevia.wowtour.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.seltevia.wowtour.JobTest;
import com.seltevia.wowtour.R;
import com.seltevia.wowtour.util.AppPrefs;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class GuideTest extends JobTest {

    @Before
    public void fresh() throws Exception {
        Session.reset();
    }

    /**
     * Reads the drawable resource id that dot i's ImageView was built from. Index i follows the
     * order of dotsLayout's children, which the assertions treat as page order.
     */
    private static int dot(GuidActivity guide, int i) {
        return shadowOf(((ImageView) guide.dotsLayout.getChildAt(i)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void lastPageStillOffersStartWhenTurned() {
        ActivityController<GuidActivity> controller = Robolectric.buildActivity(GuidActivity.class).setup();
        ((ViewPager) controller.get().findViewById(R.id.guid)).setCurrentItem(2);
        // recreate() rebuilds the activity as after a configuration change, so the pager's pages
        // come back through saved state rather than a fresh setup. The loop then looks for the
        // start button on each restored child.
        GuidActivity guide = controller.recreate().get();
        ViewPager pager = (ViewPager) guide.findViewById(R.id.guid);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View start = pager.getChildAt(i).findViewById(R.id.start);
            if (start.getVisibility() == View.VISIBLE) {
                // Only the page carrying lead_3 should show start. If no child had it visible,
                // nothing would be clicked and the isFinishing check would fail.
                assertEquals(R.drawable.lead_3, shadowOf(pager.getChildAt(i).findViewById(R.id.guid_image).getBackground()).getCreatedFromResId());
                start.performClick();
            }
        }
        assertTrue(guide.isFinishing());
    }

    @Test
    public void dotsFollowPagesAndStartSavesVersionAndOpensLogin() {
        GuidActivity guide = Robolectric.buildActivity(GuidActivity.class).setup().get();
        ViewPager pager = (ViewPager) guide.findViewById(R.id.guid);
        pager.setCurrentItem(1);
        // On page 1 the first dot shows icon_blue_point2 and the second shows icon_blue_point1, so
        // point1 marks the current page.
        assertEquals(R.drawable.icon_blue_point2, dot(guide, 0));
        assertEquals(R.drawable.icon_blue_point1, dot(guide, 1));
        pager.setCurrentItem(2);
        // The third page's fragment view may not exist until the pager lays it out, so wait before
        // looking up its start button.
        waitFor(() -> ((Fragment) guide.pages.get(2)).getView() != null);
        ((Fragment) guide.pages.get(2)).getView().findViewById(R.id.start).performClick();
        // After start, AppPrefs no longer reports a version change.
        assertFalse(AppPrefs.getInstance(guide).isVersionChanged());
        assertEquals(PhoneLoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }
}
