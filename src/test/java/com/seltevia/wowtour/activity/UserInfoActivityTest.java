/*
 * Edits the profile screen and checks that each change shows on screen and reaches the stub
 * server. Gender and birthday go through a popup and a date picker, region through a province list
 * and then a city list, and the avatar through camera and crop. The controller is kept so the
 * screen can be recreated midway. screen is reassigned after each recreation, so text always reads
 * from the current instance.
 */
package com.seltevia.wowtour.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.seltevia.stubserver.ApiServer;
import com.seltevia.wowtour.JobTest;
import com.seltevia.wowtour.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.util.GregorianCalendar;

public class UserInfoActivityTest extends JobTest {

    private String me;
    /**
     * Kept to recreate the activity; its get() then returns the new instance.
     */
    private ActivityController<UserInfoActivity> controller;
    private UserInfoActivity screen;

    @Before
    public void open() throws Exception {
        Session.reset();
        me = Session.logIn("13800000001", "我");
        screen = (controller = Robolectric.buildActivity(UserInfoActivity.class).setup()).get();
        // Waiting for the nickname makes sure the screen shows the logged-in user before any edit.
        waitFor(() -> "我".contentEquals(text(R.id.nick_name)));
    }

    private CharSequence text(int id) {
        return ((TextView) screen.findViewById(id)).getText();
    }

    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void setsGenderAndBirthday() {
        screen.findViewById(R.id.rl_sex).performClick();
        popup().getContentView().findViewById(R.id.male).performClick();
        assertEquals("男", text(R.id.sex).toString());
        screen.findViewById(R.id.rl_birthday).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at 0, so month 4 shows as 5 in the label 1990-5-20.
        picker.updateDate(1990, 4, 20);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "1990-5-20".contentEquals(text(R.id.birthday)));
        // The server must hold the birthday as epoch milliseconds for midnight of that day in the
        // JVM's default time zone, which is what GregorianCalendar(1990, 4, 20) yields.
        long birthday = new GregorianCalendar(1990, 4, 20).getTimeInMillis();
        waitFor(() -> ApiServer.user(me).optLong("birthday") == birthday);
        assertEquals("male", ApiServer.user(me).optString("gender"));
    }

    @Test
    public void choosesProvinceThenCity() {
        screen.findViewById(R.id.rl_region).performClick();
        AlertDialog provinces = ShadowAlertDialog.getLatestAlertDialog();
        int guangdong = 18;
        // Index 18 is checked against the province's name before it is clicked, so a reordered
        // list fails here and not at the region label.
        assertEquals("广东", provinces.getListView().getAdapter().getItem(guangdong));
        provinces.getListView().performItemClick(null, guangdong, guangdong);
        // Picking a province opens a second list of its cities; row 1 is taken, and the label
        // joins province and city with a space.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 1, 1);
        assertEquals("广东 深圳", text(R.id.region).toString());
        waitFor(() -> "广东 深圳".equals(ApiServer.user(me).optString("region")));
    }

    @Test
    public void uploadsCroppedCameraPhotoAsAvatarThoughScreenIsRecreatedMeanwhile() throws Exception {
        screen.findViewById(R.id.rl_header).performClick();
        popup().getContentView().findViewById(R.id.camera).performClick();
        Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // Recreating before the camera result arrives means a new instance must still know where
        // the photo was saved.
        screen = controller.recreate().get();
        ShadowActivity shadow = shadowOf(screen);
        shadow.receiveResult(camera, Activity.RESULT_OK, null);
        Intent crop = shadow.getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The crop writes over the camera's own output, so both requests name the same URI.
        assertEquals(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT), crop.getParcelableExtra("output"));
        // The test never decodes these bytes; the avatar must reach the server exactly as they
        // were written to the crop's output.
        byte[] photo = {(byte) 0xff, (byte) 0xd8, 1, 2, 3, (byte) 0xff, (byte) 0xd9};
        try (FileOutputStream out = new FileOutputStream(((Uri) crop.getParcelableExtra("output")).getPath())) {
            out.write(photo);
        }
        // A second recreation, before the crop result, again leaves only a new instance to finish
        // the upload.
        shadow = shadowOf(screen = controller.recreate().get());
        shadow.receiveResult(crop, Activity.RESULT_OK, new Intent());
        waitFor(() -> !ApiServer.user(me).optString("avatar").isEmpty());
        // The stored avatar is compared byte for byte with what was written.
        assertArrayEquals(photo, ApiServer.file(ApiServer.user(me).optString("avatar")));
    }
}
