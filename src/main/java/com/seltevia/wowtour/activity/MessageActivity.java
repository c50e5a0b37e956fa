/*
 * Lists the user's messages: onCreate sets up the title bar and adapter, then requests the list
 * with a MessageListCallback that receives this activity. A static flag records whether this
 * screen is in the foreground; it is set true on resume and false on pause, and isMessageVisible
 * exposes it.
 */
package com.seltevia.wowtour.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.seltevia.wowtour.R;
import com.seltevia.wowtour.request.MessageListRequest;
import com.seltevia.wowtour.util.UserPrefs;
import com.seltevia.wowtour.widget.CommonTitleBar;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class MessageActivity extends BaseActivity {
	
	MessageListAdapter messageAdapter;
	private CommonTitleBar titleBar;
	private ListView listView;
	List messages = new ArrayList();
	/**
	 * Static, so code without a reference to this activity can check it through isMessageVisible.
	 */
	private static boolean isVisible;
	
	public static boolean isMessageVisible() {
		return isVisible;
	}
	
	private void loadMessages(){
		MessageListRequest messageListRequest = new MessageListRequest(this);
		messageListRequest.setUserId(UserPrefs.getInstance(this).getUserId());
		messageListRequest.request(new MessageListCallback(this));
	}
	
	@Override
	public void onBackPressed() {
		// When MainActivity no longer exists, it is started with FLAG_ACTIVITY_CLEAR_TASK before
		// this screen finishes, so that going back still leads to the main screen.
		if(!MainActivity.isActivityAlive()){
			Intent intent = new Intent(this, MainActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(intent);
		}
		super.onBackPressed();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.message);
        
        titleBar = (CommonTitleBar) findViewById(R.id.titleBar);
		titleBar.setRightVisibility(View.GONE);
		titleBar.setOnLeftClickListener(new MessageBackClickListener(this));
		listView = (ListView) findViewById(R.id.list_view);
		messageAdapter = new MessageListAdapter(this);
		listView.setAdapter(messageAdapter);
		
		loadMessages();
	}
	
	@Override
	protected void onDestroy() {
	    super.onDestroy();
	}
	
	@Override
	protected void onPause() {
	    super.onPause();
	    MobclickAgent.onPause(this);
	    isVisible = false;
	}
	
	@Override
	protected void onResume() {
	    super.onResume();
	    MobclickAgent.onResume(this);
	    isVisible = true;
	}
}
