/*
 * Opens one person's feed by id and name and checks the title and two rows. It checks them first
 * as built, then again after recreate, so the screen must load the same feed again after a
 * configuration change.
 */
package com.seltevia.wowtour.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.seltevia.stubserver.ApiServer;
import com.seltevia.wowtour.R;
import com.seltevia.wowtour.SocialJobTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class PersonStateFeedsActivityTest extends SocialJobTest {

    /**
     * Row indices skip the list's header views, so row 0 is the first data row. getView with no
     * convertView builds a fresh row.
     */
    static String text(ListView list, int row, int id) {
        int pos = list.getHeaderViewsCount() + row;
        return ((TextView) list.getAdapter().getView(pos, null, list).findViewById(id)).getText().toString();
    }

    @Test
    public void showsOnePersonsFeed() throws Exception {
        String me = login("13800000001", "小明");
        String bob = ApiServer.createUser("13800000002", "x", "阿波");
        String lake = ApiServer.createLandscape(me, "湖边", "杭州", 120.1, 30.2);
        ApiServer.createLandscape(bob, "山顶", "杭州", 120.1, 30.2);
        // bob's voice on my landscape lake, plus bob's own landscape, give his feed its two rows.
        Session.addVoice(bob, lake, "点赞");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonStateFeedsActivity.class)
                .putExtra("personId", bob).putExtra("personName", "阿波");
        ActivityController<PersonStateFeedsActivity> controller = Robolectric.buildActivity(PersonStateFeedsActivity.class, intent).setup();
        for (int turned = 0; turned < 2; turned++) {
            // With turned at 0 the first activity is checked; with turned at 1 a recreated one is
            // checked.
            Activity a = turned == 0 ? controller.get() : controller.recreate().get();
            assertEquals("阿波的动态", ((TextView) a.findViewById(R.id.comm_title_middle)).getText().toString());
            ListView list = ((PullToRefreshListView) a.findViewById(R.id.pull_list)).getRefreshableView();
            int headersAndFooters = list.getHeaderViewsCount() + list.getFooterViewsCount();
            // The adapter count includes headers and footers. With one of each, for example, two
            // data rows make a count of 4.
            waitFor(() -> list.getAdapter().getCount() == headersAndFooters + 2);
            assertEquals("小明路1号留了声", text(list, 0, R.id.room_num));
            assertEquals("阿波", text(list, 1, R.id.nick_name));
            assertEquals("山顶", text(list, 1, R.id.description));
        }
    }
}
