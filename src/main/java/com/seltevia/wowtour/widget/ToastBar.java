/*
 * Inline bar holding one line of text, which callers show or hide by switching the whole bar
 * between VISIBLE and GONE. Its starting text comes from the android:text attribute.
 */
package com.seltevia.wowtour.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seltevia.wowtour.R;

public class ToastBar  extends LinearLayout {

	private TextView infoView;
	
	public ToastBar(Context context) {
		this(context, null);
	}

	public ToastBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		View layout = LayoutInflater.from(context).inflate(R.layout.toast_bar, this);
		infoView=(TextView)layout.findViewById(R.id.toast_info);
		
		if(attrs!=null){
			String packageName="http://schemas.android.com/apk/res/android";
			int textId = attrs.getAttributeResourceValue(packageName, "text", 0);
			String text=attrs.getAttributeValue(packageName, "text");
			// A string resource reference takes precedence over a literal value. When neither is
			// given, the inflated layout's own text stays.
			if(textId!=0){
				infoView.setText(textId);
			}else if(text!=null){
				infoView.setText(text);
			}
		}
	}
	
	public void show(){
		setVisibility(View.VISIBLE);
	}
	
	public void hide(){
		setVisibility(View.GONE);
	}
	
	/**
	 * Takes a string resource id, not a number to display.
	 */
	public void setText(int textId){
		infoView.setText(textId);
	}
	
	public void setText(String text){
		infoView.setText(text);
	}
}
