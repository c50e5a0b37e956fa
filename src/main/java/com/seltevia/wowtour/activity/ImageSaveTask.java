/*
 * Writes the displayed bitmap as a full-quality JPEG, named by the current time, into a wowtour
 * folder under the public Pictures directory. It records the outcome in the activity's saveResult
 * and then posts ImageSaveResultTask to the UI thread to report it.
 */
package com.seltevia.wowtour.activity;

import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

class ImageSaveTask implements Runnable {
	final ImageViewActivity activity;
	
	ImageSaveTask(ImageViewActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		FileOutputStream out = null;
		try {
			final File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES + "/wowtour");
			if(!dir.exists()) {
				// If the folder cannot be made, opening the stream below throws
				// FileNotFoundException, which sets saveResult to 1.
				dir.mkdirs();
			}
			final File f = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES + "/wowtour"), System.currentTimeMillis() + ".jpg");
			if(f.exists()) {
				f.delete();
			}
			// onDestroy recycles the bitmap under the same lock; a recycled bitmap is a failed save.
			synchronized (activity.bitmap) {
				if (activity.bitmap.isRecycled()) {
					throw new IOException("bitmap recycled");
				}
				out = new FileOutputStream(f);
				activity.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
			}
			out.flush();
			out.close();
			// saveResult is used as a result code: 0 for success, 1 for file not found, 2 for
			// other I/O errors.
			activity.saveResult = 0;
			// Scanning the new file makes it appear in the device's media library.
			MediaScannerConnection.scanFile(activity, new String[]{f.getAbsolutePath()}, null, null);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			activity.saveResult = 1;
		} catch (IOException e) {
			e.printStackTrace();
			activity.saveResult = 2;
			if (out != null) {
				try {
					out.close();
				} catch (IOException ignored) {
				}
			}
		} finally {
			// Because this runs in finally, the result is reported even after an exception, and
			// from the UI thread as toasts require.
			activity.runOnUiThread(new ImageSaveResultTask(this));
		}
	}
}
