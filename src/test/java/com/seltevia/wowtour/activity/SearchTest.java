/*
 * Runs a landscape search from the main screen's search bar and checks the results, the saved
 * search history, and a search rerun by picking a history entry from the field's drop-down.
 * App.recentItems holds the current results, and the test polls it because results arrive after
 * the click.
 */
package com.seltevia.wowtour.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;

import com.seltevia.stubserver.ApiServer;
import com.seltevia.wowtour.JobTest;
import com.seltevia.wowtour.R;
import com.seltevia.wowtour.model.Landscape;
import com.seltevia.wowtour.util.AppPrefs;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

public class SearchTest extends JobTest {

    @Before
    public void fresh() throws Exception {
        Session.reset();
    }

    private static String first() {
        // Returns null while no results have arrived, so waitFor keeps polling instead of failing
        // on an empty list.
        return App.recentItems.isEmpty() ? null : ((Landscape) App.recentItems.get(0)).getPhone();
    }

    @Test
    public void searchesAndSearchesAgainFromHistory() {
        String me = Session.logIn("13800000020", "阿华");
        ApiServer.createLandscape(me, "西湖小屋", "杭州", 120.1, 30.2);
        ApiServer.createLandscape(me, "湖边山顶", "杭州", 120.2, 30.3);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_search).performClick();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // windowFocusChanged(true) gives the screen window focus so its search field can later
        // show a drop-down.
        LandscapeSearchActivity s = Robolectric.buildActivity(LandscapeSearchActivity.class, open).setup().windowFocusChanged(true).get();

        s.conditionView.setText("西湖");
        s.findViewById(R.id.search).performClick();
        waitFor(() -> "西湖小屋".equals(first()));
        // The trailing space is trimmed: only the second landscape matches, and the history below
        // stores the bare term.
        s.conditionView.setText("山 ");
        s.findViewById(R.id.search).performClick();
        waitFor(() -> "湖边山顶".equals(first()));
        assertEquals(1, App.recentItems.size());
        s.conditionView.setText("湖");
        s.findViewById(R.id.search).performClick();
        waitFor(() -> App.recentItems.size() == 2);
        // History is newest first and keeps each term once, so three searches give three entries
        // with the last search at the front.
        assertArrayEquals(new String[] {"湖", "山", "西湖"}, AppPrefs.getInstance(s).getLandscapeHistory());

        s.conditionView.setText("西");
        // Typing one character filters the history adapter down to a single matching entry.
        waitFor(() -> s.conditionView.getAdapter().getCount() == 1);
        s.conditionView.clearFocus();
        s.conditionView.requestFocus(); // a tap on the field shows the history
        // Idling 100 ms lets the posted drop-down show before the popup is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ViewGroup dropDown = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The popup's content view wraps the list, so the loop looks for the ListView child and
        // clicks its first row, the one remaining entry.
        for (int i = 0; i < dropDown.getChildCount(); i++) {
            if (dropDown.getChildAt(i) instanceof ListView) {
                ListView rows = (ListView) dropDown.getChildAt(i);
                rows.performItemClick(rows.getChildAt(0), 0, 0);
            }
        }
        // Picking the entry reruns that search, which replaces the two results with one.
        waitFor(() -> App.recentItems.size() == 1 && "西湖小屋".equals(first()));
    }
}
