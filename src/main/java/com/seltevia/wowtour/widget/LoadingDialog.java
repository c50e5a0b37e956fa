/*
 * Wraps a Dialog that shows a loading layout with an optional message; show and dismiss go
 * straight to the inner dialog.
 */
package com.seltevia.wowtour.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.seltevia.wowtour.R;

/** 正在加载对话框 */
public class LoadingDialog {
	private TextView messageView;
	private Dialog dialog;
	public LoadingDialog(Context context) {
		View layout = LayoutInflater.from(context).inflate(R.layout.watting_dialog, null);
		messageView = (TextView)layout.findViewById(R.id.message);
		dialog = new Dialog(context, R.style.baseDialog);
		dialog.setContentView(layout);
		// Touches outside the dialog do not close it.
		dialog.setCanceledOnTouchOutside(false);
	}
	
	public void show() {
		dialog.show();
	}
	
	public void setMessage(String message) {
		// A null or empty message hides the text view with GONE so it takes no space; any other
		// text shows it.
		if (TextUtils.isEmpty(message)) {
			this.messageView.setVisibility(View.GONE);
		} else {
			this.messageView.setVisibility(View.VISIBLE);
		}
		this.messageView.setText(message);
	}
	
	
	public void dismiss() {
		dialog.dismiss();
	}
	
}
