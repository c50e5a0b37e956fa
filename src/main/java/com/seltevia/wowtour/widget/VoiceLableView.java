/*
 * Renders a voice clip label made of a duration text, a tag text, a play icon and a container. The
 * container's width grows with the duration, and its background depends on the tag. startAnimation
 * and stopAnimation run the frame animation set as the play icon's background.
 */
package com.seltevia.wowtour.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seltevia.wowtour.R;

public class VoiceLableView extends LinearLayout {

	private TextView durationView;
	private TextView tagView;
	private ImageView playAnimView;
	private LinearLayout voiceContainer;
	private int fullWidth;
	private  int minWidth;
	public VoiceLableView(Context context) {
		this(context, null);
	}
	public VoiceLableView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		View view = LayoutInflater.from(context).inflate(R.layout.voice_lable, this);
		
		durationView = (TextView) view.findViewById(R.id.duration);
		tagView = (TextView) view.findViewById(R.id.tag);
		playAnimView = (ImageView) view.findViewById(R.id.play_anim);
		voiceContainer = (LinearLayout) view.findViewById(R.id.ll_voice);
		// The container's XML width is taken as the full width and half of it as the minimum. Both
		// are fixed here, and setDuration resizes from them.
		fullWidth=((LayoutParams) voiceContainer.getLayoutParams()).width;
		minWidth=fullWidth/2;
	}
	
	public void startAnimation() {
		AnimationDrawable anim = (AnimationDrawable) playAnimView.getBackground();
		anim.start();
	}
	
	public void stopAnimation() {
		AnimationDrawable anim = (AnimationDrawable) playAnimView.getBackground();
		anim.stop();
		playAnimView.setBackgroundResource(R.drawable.record_info_icon);
		// Only the last call's resource remains as background, and the AnimationDrawable casts in
		// both animation methods expect it.
		playAnimView.setBackgroundResource(R.anim.voice_play_anim);
	}
	
	public void setDuration(int seconds) {
		durationView.setText(String.format("%d\"", seconds));
		LayoutParams params = (LayoutParams) voiceContainer.getLayoutParams();
		// Width grows by one tenth of the gap for every six whole seconds, using integer division.
		// With full 200 and min 100, 30 s gives 100 + 5*100/10 = 150, 60 s reaches 200, and longer
		// clips go past the full width.
		params.width=minWidth+(seconds/6)*(fullWidth-minWidth)/10;
		voiceContainer.setLayoutParams(params);
	}
	
	public void setTag(String tag) {
		tagView.setText(tag);
		if(tag==null){
			voiceContainer.setBackgroundResource(R.drawable.record_bg);
		}else if(tag.equals("吐槽")){
			voiceContainer.setBackgroundResource(R.drawable.voice_lab_black);
		}else if(tag.equals("哔...")){
			voiceContainer.setBackgroundResource(R.drawable.voice_lab_blue);
		}else if(tag.equals("点赞")){
			voiceContainer.setBackgroundResource(R.drawable.voice_lab_green);
		}else if(tag.equals("表白")){
			voiceContainer.setBackgroundResource(R.drawable.voice_lab_purple);
		}else if(tag.equals("许愿")){
			voiceContainer.setBackgroundResource(R.drawable.voice_lab_orange);
		}else{
			// Null or any tag other than the five listed gets the default record background.
			voiceContainer.setBackgroundResource(R.drawable.record_bg);
		}
	}

}
