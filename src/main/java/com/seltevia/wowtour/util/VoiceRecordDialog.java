package com.seltevia.wowtour.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.seltevia.wowtour.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Timer;
import java.util.TimeZone;

/**
 * Press-and-hold voice recorder. Touch down starts recording, and a vertical move beyond 100 dp
 * arms cancel. Release then cancels, rejects a recording under one second, or finishes it.
 * Recording stops by itself at 60 seconds, and the release then finishes it.
 */
public class VoiceRecordDialog {

		private Context context;
		TextView timeText;
		private TextView actionText;
		private Dialog dialog;
		private Timer timer;
		private VoiceRecordListener listener;
		private String recordPath;
		private float startY;
		int elapsedSeconds = 0;
		SimpleDateFormat timeFormat = new SimpleDateFormat("mm:ss");
		Handler handler;
		/**
		 * touchState is 0 when idle, 1 while recording and 2 when cancel is armed.
		 */
		private int touchState = 2;

		public VoiceRecordDialog(Context context) {
			this.context = context;
			View recodeDilogView = LayoutInflater.from(context).inflate(
					R.layout.recoder_pop, null);
			timeText = (TextView) recodeDilogView.findViewById(R.id.time);
			actionText = (TextView) recodeDilogView.findViewById(R.id.action);
			dialog = new Dialog(context, R.style.baseDialog);
			dialog.setContentView(recodeDilogView);

			dialog.setCanceledOnTouchOutside(false);
			
			dialog.setOnCancelListener(new DialogCancelListener(this));
			
			handler = new TimerHandler(this);
			// The elapsed time is formatted as a time from the epoch, so in UTC.
			timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
		}

		private void startRecording() {
			timeText.setText("00:00");
			dialog.show();
			
			elapsedSeconds = 0;
			if (timer != null) {
				timer.cancel();
			}
			timer = new Timer();
			// Ticks every second after a one-second delay. Any previous timer is cancelled first,
			// so a restart does not count twice.
			timer.scheduleAtFixedRate(new ElapsedTimerTask(this), 1000, 1000);
			
			// Each recording gets a new file named by the current epoch milliseconds.
			recordPath = CacheDirs.getCacheDirectory(context, "recode") + File.separator
					+ System.currentTimeMillis() + ".amr";
			// A recorder that can't start ends the dialog at once, and the release then cancels.
			if (!VoiceController.startRecording(recordPath)) {
				dismissAndDelete();
				touchState = 2;
				return;
			}
			touchState = 1;
		}

		/**
		 * Stops recording but keeps the file; used for a finished recording and for the 60 second
		 * limit. The touch state stays, so a release after the limit still finishes the recording.
		 */
		final void stopRecording() {
			dialog.dismiss();
			VoiceController.stopRecording();
			if (timer != null) {
				timer.cancel();
				timer = null;
			}
		}
		
		/**
		 * Stops recording and deletes the file; cancelling the dialog also ends here.
		 */
		public void dismissAndDelete() {
			dialog.dismiss();
			VoiceController.stopRecording();
			if (recordPath != null)
			{
				File recod = new File(recordPath);
				if (recod.exists())
					recod.delete();
				recordPath = null;
			}
			touchState = 0;
			if (timer != null) {
				timer.cancel();
				timer = null;
			}
		}
		
		public void setListener(VoiceRecordListener listener) {
			this.listener = listener;
		}

		public boolean onTouch(View v, MotionEvent event) {

			boolean ret = true;

			switch (event.getAction()) {
			
			case MotionEvent.ACTION_DOWN:
				startY = event.getY();
				startRecording();
				break;
				
			case MotionEvent.ACTION_UP:
				// State 2 means the finger was released after moving past the cancel distance.
				if (touchState == 2) {
					dismissAndDelete();			
					if (listener != null) {
						listener.onCancel(v);
					}
				} else if (touchState == 1) {
					// elapsedSeconds counts completed ticks, so a release before the first tick
					// counts as too short.
					if (elapsedSeconds < 1) {
						dismissAndDelete();	
						if (listener != null) {
							listener.onTooShort(v);
						}
					} else {
						stopRecording();
						if (listener != null) {
							listener
									.onFinish(v, recordPath, elapsedSeconds);
						}
					}
				}

				break;
				
			case MotionEvent.ACTION_MOVE:
				float diff = event.getY() - startY;
				// Movement up or down both count; 100 dp is converted to pixels for the current
				// screen.
				if(Math.abs(diff) > DensityUtil.dip2px(context, 100)) {
					actionText.setText("松开手指取消发送");
					actionText.setTextColor(0xFFE65858);
					touchState = 2;					
				} else {
					actionText.setText("移动手指取消发送");
					actionText.setTextColor(0xFFFFFFFF);
					touchState = 1;					
				}
				break;
				
				default: ret = false;
			}

			return (ret);
		}
}
