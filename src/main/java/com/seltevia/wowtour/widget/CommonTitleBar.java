/*
 * Builds a title bar by inflating a left image button, a right text button and a middle title into
 * itself. XML attributes set the starting visibility of both buttons and the title text. After
 * that, callers change text, visibility and click handlers through the setters, which act directly
 * on the inflated child views.
 */
package com.seltevia.wowtour.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seltevia.wowtour.R;

public class CommonTitleBar extends LinearLayout implements View.OnClickListener {
	private ImageButton leftButton;
	private Button rightButton;
	private TextView titleView;

	public CommonTitleBar(Context context) {
		this(context, null);
	}

	public CommonTitleBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.setOrientation(LinearLayout.VERTICAL);

		int left = View.VISIBLE;
		int right = View.VISIBLE;
		String middleText = null;
		if (attrs != null) {
			TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.titleContainer);
			// Both values go straight to setVisibility, so the attributes must hold View
			// visibility constants; VISIBLE is used when an attribute is absent.
			left = a.getInt(R.styleable.titleContainer_leftVisibility, View.VISIBLE);
			right = a.getInt(R.styleable.titleContainer_rightVisibility, View.VISIBLE);
			a.recycle();

			String packageName = "http://schemas.android.com/apk/res/android";
			// The standard android:text attribute is read from the android namespace. A resource
			// reference wins and is resolved through getResources; otherwise the raw string, or
			// null, becomes the title.
			int textId = attrs.getAttributeResourceValue(packageName, "text", 0);
			middleText = attrs.getAttributeValue(packageName, "text");
			if (textId != 0) {
				middleText = getResources().getString(textId);
			}
		}

		// Passing this as root attaches the inflated children to this bar, so findViewById on the
		// result finds them.
		View titleContainer = LayoutInflater.from(context).inflate(R.layout.common_title_bar, this);
		leftButton = (ImageButton) titleContainer.findViewById(R.id.comm_title_left);
		leftButton.setVisibility(left);

		rightButton = (Button) titleContainer.findViewById(R.id.comm_title_right);
		rightButton.setVisibility(right);

		titleView = (TextView) titleContainer.findViewById(R.id.comm_title_middle);
		titleView.setText(middleText);
	}

	/**
	 * 默认点击处理
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.comm_title_left:
				break;
			case R.id.comm_title_right:
				break;
		}
	}

	public void setLeftVisibility(int visibility) {
		this.leftButton.setVisibility(visibility);

	}

	/**
	 * 设置左侧按钮的事件回调
	 */
	public void setOnLeftClickListener(OnClickListener l) {
		this.leftButton.setOnClickListener(l);
	}

	/**
	 * 设置右侧按钮的事件回调
	 */
	public void setOnRightClickListener(OnClickListener l) {
		this.rightButton.setOnClickListener(l);
	}

	public void setRightText(String value) {
		this.rightButton.setText(value);
	}
	public void setRightVisibility(int visivility) {
		this.rightButton.setVisibility(visivility);
	}
	public void setTitle(String title) {
		this.titleView.setText(title);
	}
}
