/*
 * Tests the detail page of a single landscape in DetailActivity, built on DetailFixture. openPage
 * logs a user in, gives a second user a landscape, optionally adds one voice by a chosen user, and
 * opens page 0. Row 0 of the list is the landscape and the voice rows follow, so row 1 is the
 * voice. voice() reads that voice back from ApiServer, so each test can check what the page sent.
 */
package com.seltevia.wowtour.detail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.seltevia.stubserver.ApiServer;
import com.seltevia.wowtour.R;
import com.seltevia.wowtour.activity.DetailActivity;
import com.seltevia.wowtour.activity.DetailFixture;
import com.seltevia.wowtour.activity.Session;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

public class VoiceDetailFragmentTest extends DetailFixture {
    private String landscapeId;
    private ListView list;

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The detail page of a landscape with one voice by voiceOwner (or none), seen by a logged-in user. */
    private View openPage(String voiceOwner) throws Exception {
        login("小红");
        // The landscape's owner is a different user from the logged-in one, so liking it and
        // playing voices act on someone else's content.
        landscapeId = landscape(ApiServer.createUser(null, "pw", "小明"), "湖边的柳树");
        if (voiceOwner != null) {
            Session.addVoice(voiceOwner, landscapeId, "点赞");
        }
        DetailActivity activity = open(0, landscapeId);
        View page = page(activity, 0);
        list = page.findViewById(R.id.detailView);
        // Waits for row 1 when a voice was added and for row 0 otherwise, so the list is filled
        // before any test touches it.
        waitFor(() -> row(list, voiceOwner == null ? 0 : 1) != null);
        return page;
    }

    private JSONObject voice() {
        // optJSONObject(0) returns null on an empty voice list; changesTagAndDeletesOwnVoice
        // relies on this to see the delete.
        return ApiServer.landscape(landscapeId, me).optJSONArray("voiceList").optJSONObject(0);
    }

    @Test
    public void likesAndUnlikesLandscape() throws Exception {
        View page = openPage(null);
        page.findViewById(R.id.ll_praise).performClick();
        waitFor(() -> text(page, R.id.praise).equals("1"));
        assertEquals(1, ApiServer.landscape(landscapeId, me).getInt("isPraise"));
        // One like gives exactly one child in the like header row.
        assertEquals(1, ((ViewGroup) page.findViewById(R.id.like_header_row)).getChildCount());
        // recreate() rebuilds the activity as a configuration change would. The new pager must
        // reload the same landscape and its like count before the unlike.
        View turned = controller.recreate().get().findViewById(R.id.detail_view_pager); // the same landscape
        waitFor(() -> text(turned, R.id.praise).equals("1"));
        assertEquals("湖边的柳树", text(turned, R.id.description));
        turned.findViewById(R.id.ll_praise).performClick();
        waitFor(() -> text(turned, R.id.praise).equals("0"));
        assertEquals(0, ApiServer.landscape(landscapeId, me).getInt("isPraise"));
    }

    @Test
    public void playsOthersVoiceWithin3kmOnly() throws Exception {
        // locate is given 1 here and 5 later, one value on each side of the 3 km limit that the
        // test name states.
        locate(1);
        openPage(ApiServer.createUser(null, "pw", "小刚"));
        String url = voice().getString("voiceUrl");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(5000, 0));
        MediaPlayer[] player = new MediaPlayer[1];
        ShadowMediaPlayer.setCreateListener((p, shadow) -> player[0] = p);
        View label = row(list, 1).findViewById(R.id.voice_lable);
        label.performClick();
        waitFor(() -> player[0] != null && player[0].isPlaying());
        assertEquals(DataSource.toDataSource(url), shadowOf(player[0]).getDataSource());

        locate(5);
        label.performClick();
        // Out of range, the same tap shows the refusal toast and ends the player that is already
        // playing.
        assertEquals("离我超过3km,听不到了哇", ShadowToast.getTextOfLatestToast());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player[0]).getState());
    }

    @Test
    public void likesVoice() throws Exception {
        openPage(ApiServer.createUser(null, "pw", "小刚"));
        row(list, 1).findViewById(R.id.like).performClick();
        // The row is looked up again on every check instead of being kept, so a row that was
        // redrawn after the reply is still the one read.
        waitFor(() -> row(list, 1) != null && text(row(list, 1), R.id.praise).equals("赞1"));
        assertEquals(1, voice().getInt("isPraise"));
    }

    @Test
    public void changesTagAndDeletesOwnVoice() throws Exception {
        openPage(null);
        // The user's own voice is added after the page opened, so the page does not show it yet.
        Session.addVoice(me, landscapeId, "点赞");
        // Clicking row 0's like area, followed by the wait for row 1, brings the new voice row
        // into the list.
        row(list, 0).findViewById(R.id.ll_praise).performClick();
        waitFor(() -> row(list, 1) != null);
        row(list, 1).findViewById(R.id.voice_lable).performLongClick();
        // For the user's own voice, the long-press popup hides the report entry.
        assertEquals(View.GONE, popup().findViewById(R.id.report).getVisibility());
        popup().findViewById(R.id.change_tag).performClick();
        // blessing is the tag choice; the wait then expects the stored tag to change, and the
        // row's tag text must match it.
        popup().findViewById(R.id.blessing).performClick();
        waitFor(() -> "许愿".equals(voice().optString("tag")));
        assertEquals("许愿", text(row(list, 1), R.id.tag));

        row(list, 1).findViewById(R.id.voice_lable).performLongClick();
        popup().findViewById(R.id.delete).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否删除留声？", shadowOf(dialog).getMessage().toString());
        // Confirming with the positive button deletes the voice. The server then has no voice and
        // row 1 is gone.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> voice() == null);
        assertEquals(null, row(list, 1));
    }
}
