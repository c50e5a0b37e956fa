/*
 * Receives JPush broadcasts, logs each one with all its extras, and branches on the action. Only a
 * notification the user opened does more than log: it starts MessageActivity unless that screen is
 * already visible. Registration ids, custom messages, received notifications, rich-push callbacks
 * and connection changes are only logged, and onCustomMessage is empty.
 */
package com.seltevia.wowtour.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

public class JPushReceiver extends BroadcastReceiver
{
	/**
	 * Uses getInt for the notification id and getBoolean for the connection flag, and reads every
	 * other key as a String. Any other non-string value reads back as null. The bundle must not be
	 * null.
	 */
	private static String bundleToString(Bundle bundle)
	{
		StringBuilder sb = new StringBuilder();
		for (String key: bundle.keySet())
		{
			if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID))
			{
				sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
			}
			else if (key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE))
			{
				sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
			}
			else
			{
				sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
			}
		}
		return sb.toString();
	}
	
	private static void openMessageActivity(Context context, Bundle bundle)
	{
		// Avoids stacking a second message screen when one is already showing.
		if (!MessageActivity.isMessageVisible())
		{
			Intent messageIntent = new Intent(context, MessageActivity.class);
			// A receiver context is not an activity, so NEW_TASK is needed to start one; CLEAR_TOP
			// removes activities above an existing MessageActivity in that task.
			messageIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			context.startActivity(messageIntent);
		}
	}

	/**
	 * 接收到推送下来的自定义消息
	 */
	private void onCustomMessage(Context context, Bundle bundle)
	{
	}
	
	@Override
	public void onReceive(Context context, Intent intent)
	{
		Bundle bundle = intent.getExtras();
		
		// Every intent is logged through bundleToString before dispatch, so a null extras bundle
		// fails here already.
		Log.d("JPush", "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + bundleToString(bundle));
		
		if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction()))
		{
			String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
			Log.d("JPush", "[MyReceiver] 接收Registration Id : " + regId);
		}
		else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction()))
		{
			Log.d("JPush", "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));
			onCustomMessage(context, bundle);
		}
		else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction()))
		{
			Log.d("JPush", "[MyReceiver] 接收到推送下来的通知");
			int notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
			
			String msg = bundle.getString(JPushInterface.EXTRA_MESSAGE);
			String title = bundle.getString(JPushInterface.EXTRA_ALERT);
			String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
			Log.d("JPush", "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
		}
		else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction()))
		{
			Log.d("JPush", "[MyReceiver] 用户点击打开了通知");
			Log.d("JPush", "[MyReceiver] 接收到推送下来的通知: " + bundle.getString(JPushInterface.EXTRA_EXTRA));
			openMessageActivity(context, bundle);
		}
		else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction()))
		{
			Log.d("JPush", "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));
        } 
		else if(JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction()))
		{
			// Read from the intent directly, with false when the extra is absent; logged at error
			// level.
			boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
			Log.e("JPush", "[MyReceiver]" + intent.getAction() +" connected state change to "+connected);
		}
		else
		{
			Log.d("JPush", "[MyReceiver] Unhandled intent - " + intent.getAction());
		}
	}
}
