/*
 * Follows a landscape picture from the detail page into ImageViewActivity and checks three
 * outcomes. Saving writes one non-empty .jpg under Pictures/wowtour and shows the success toast.
 * Saving after the screen is destroyed shows the failure toast and writes nothing new. A URI the
 * server cannot serve finishes the viewer with the load-failure toast.
 */
package com.seltevia.wowtour.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;

import com.seltevia.stubserver.ApiServer;
import com.seltevia.wowtour.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

public class ImageViewActivityTest extends DetailFixture {

    @Test
    public void showsDetailPictureAndSavesIt() throws Exception {
        login("小红");
        String id = landscape(me, "湖边的柳树");
        // Clicking the picture on the first detail page must start the viewer with the
        // original-size URL of the landscape's first image, as ApiServer reports it.
        page(open(0, id), 0).findViewById(R.id.pic).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(ApiServer.landscape(id, me).getJSONArray("imgUrls").getJSONObject(0).getString("originalUrl"), intent.getStringExtra("uri"));
        ImageViewActivity viewer = Robolectric.buildActivity(ImageViewActivity.class, intent).setup().get();
        View save = viewer.findViewById(R.id.save);
        // Save is only shown once the image has loaded, so wait before clicking it.
        waitFor(() -> save.getVisibility() == View.VISIBLE);
        save.performClick();
        waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES + "/wowtour").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".jpg") && saved[0].length() > 0);

        // Left at once: the screen is destroyed, its picture recycled, before the save writes.
        ActivityController<ImageViewActivity> left = Robolectric.buildActivity(ImageViewActivity.class, intent).setup();
        // Waiting for the load first makes the failure come from the destroyed screen, not from a
        // picture that has not arrived yet.
        waitFor(() -> left.get().saveButton.getVisibility() == View.VISIBLE);
        left.destroy();
        left.get().saveButton.performClick();
        waitFor(() -> "保存失败".equals(ShadowToast.getTextOfLatestToast()));
        // The directory still holds only the first file, so the failed save left no file behind.
        assertEquals(1, saved[0].getParentFile().listFiles().length);

        // ApiServer.BASE plus a path it has no file for makes the image load fail.
        Intent missing = new Intent(app, ImageViewActivity.class).putExtra("uri", ApiServer.BASE + "/files/none.jpg");
        ImageViewActivity failed = Robolectric.buildActivity(ImageViewActivity.class, missing).setup().get();
        waitFor(failed::isFinishing);
        assertEquals("加载图片失败", ShadowToast.getTextOfLatestToast());
    }
}
