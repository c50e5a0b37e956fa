/*
 * Extends a text field with a clear icon drawn in its right compound-drawable slot. The icon shows
 * only while the field has focus and holds text, and its own focus and text-change listeners keep
 * it in step. A touch released over the icon empties the field, and onTextChanged then hides the
 * icon again.
 */
package com.seltevia.wowtour.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.seltevia.wowtour.R;

public class ClearEditText extends EditText implements TextWatcher, View.OnFocusChangeListener{

	/**
	 * Right-slot drawable reused by every show and hide. Its bounds are set once in initView
	 * because setCompoundDrawables draws each drawable with the bounds it already has.
	 */
	private Drawable clearIcon;

	public ClearEditText(Context context) {
		this(context, null);
	}

	public ClearEditText(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.editTextStyle);
	}

	public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView();
	}

	private void initView() {
		// 获取EditText的DrawableRight,假如没有设置我们就使用默认的图片
		clearIcon = getCompoundDrawables()[2];
		if (clearIcon == null) {
			clearIcon = getResources().getDrawable(R.drawable.clear_icon);
		}
		clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
		// 默认设置隐藏图标
		setClearIconVisible(false);
		// 设置焦点改变的监听
		setOnFocusChangeListener(this);
		// 设置输入框里面内容发生改变的监听
		addTextChangedListener(this);
	}

	/**
	 * 触摸事件
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (getCompoundDrawables()[2] != null) {
			
			// A tap counts only when the finger lifts and x lies inside the icon's horizontal
			// strip; e.g. width 600, right padding 20 and icon width 48 give 532 < x < 580. The y
			// position is not checked.
			boolean touched = event.getAction() == MotionEvent.ACTION_UP
					&& event.getX() > (getWidth() - getPaddingRight() - clearIcon.getIntrinsicWidth())
					&& (event.getX() < ((getWidth() - getPaddingRight())));

			if (touched) {
				this.setText("");
			}
		}

		// The event still reaches EditText, so cursor placement and focus handling work as usual.
		return super.onTouchEvent(event);
	}
	
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			setClearIconVisible(getText().length() > 0);
		} else {
			setClearIconVisible(false);
		}
	}

	/**
	 * 当输入框里面内容发生变化的时候回调的方法
	 */
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		setClearIconVisible(s.length() > 0);
	}
	
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}
	
	@Override
	public void afterTextChanged(Editable s) {
	}

	/**
	 * 设置清除图标的显示与隐藏，调用setCompoundDrawables为EditText绘制上去
	 */
	protected void setClearIconVisible(boolean visible) {
		Drawable right = visible ? clearIcon : null;
		// Slots 0, 1 and 3 are passed back unchanged, so only the right drawable is swapped.
		setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
	}

}
