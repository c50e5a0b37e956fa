/*
 * Runs the comment screen for one landscape owned by another user. It reads comments in pages and
 * pulls an older page in. It posts a comment, which the server then holds under the logged-in
 * user. A tap on someone's comment turns the next comment into a reply to that person.
 */
package com.seltevia.wowtour.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.seltevia.stubserver.ApiServer;
import com.seltevia.wowtour.R;
import com.seltevia.wowtour.SocialJobTest;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class CommentActivityTest extends SocialJobTest {

    /**
     * me is the logged-in user, bob owns the landscape, and landscapeId is the landscape every
     * test opens.
     */
    String me, bob, landscapeId;

    @Before
    public void landscape() {
        me = login("13800000001", "小明");
        bob = ApiServer.createUser("13800000002", "x", "阿波");
        landscapeId = ApiServer.createLandscape(bob, "湖边", "杭州", 120.1, 30.2);
    }

    CommentActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentActivity.class)
                .putExtra("landscapeId", landscapeId);
        return Robolectric.buildActivity(CommentActivity.class, intent).setup().get();
    }

    String shownText(CommentActivity a, int row) {
        // Rows are built fresh from the adapter, counting past the header views, so their text can
        // be read even when the row is not on screen.
        ListView list = a.listView.getRefreshableView();
        int pos = row + list.getHeaderViewsCount();
        return ((TextView) list.getAdapter().getView(pos, null, list).findViewById(R.id.comment)).getText().toString();
    }

    @Test
    public void readsCommentsAndPullsOlderPage() throws Exception {
        // This posts 101 comments, 评论0 to 评论100. The first page holds 100 of them with the newest,
        // 评论100, as its last row, which leaves 评论0 for the older page.
        for (int i = 0; i <= 100; i++) {
            Session.post("/app/landscape/comment/add", "userId", bob, "landscapeId", landscapeId, "comment", "评论" + i);
        }
        CommentActivity a = open();
        waitFor(() -> a.comments.size() == 100);
        assertEquals("评论100", shownText(a, 99));
        // The pull only starts a load when the list is at its top.
        a.commentList.setSelection(0);
        pullDown(a.listView);
        waitFor(() -> a.comments.size() == 101);
        assertEquals("评论0", shownText(a, 0));
    }

    @Test
    public void postsComment() {
        CommentActivity a = open();
        ((EditText) a.findViewById(R.id.comment_input)).setText("真美");
        a.findViewById(R.id.send).performClick();
        waitFor(() -> a.comments.size() == 1);
        assertEquals("真美", shownText(a, 0));
        assertEquals("", a.commentInput.getText().toString());
        JSONObject held = ApiServer.landscape(landscapeId, me).optJSONArray("commentList").optJSONObject(0);
        assertEquals(me, held.optString("userId"));
        assertEquals("真美", held.optString("comment"));
    }

    @Test
    public void repliesToPerson() throws Exception {
        Session.post("/app/landscape/comment/add", "userId", bob, "landscapeId", landscapeId, "comment", "来玩");
        CommentActivity a = open();
        ListView list = a.listView.getRefreshableView();
        list.getChildAt(rows(list, 1)).findViewById(R.id.ll_comment).performClick();
        assertEquals("回复 阿波", a.commentInput.getHint().toString());
        a.commentInput.setText("好的");
        a.findViewById(R.id.send).performClick();
        waitFor(() -> a.comments.size() == 2);
        assertEquals("回复 阿波:好的", shownText(a, 1));
        // Index 0 of the server's comment list is the reply just sent, and it must name bob as the
        // person replied to.
        JSONObject held = ApiServer.landscape(landscapeId, me).optJSONArray("commentList").optJSONObject(0);
        assertEquals(bob, held.optJSONObject("toUser").optString("userId"));
    }
}
