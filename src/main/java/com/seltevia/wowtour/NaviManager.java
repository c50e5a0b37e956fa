/*
 * Keeps one app-wide speech engine and reads navigation guidance aloud while navigation is on.
 * getInstance creates the single instance from the application context. init builds the
 * TextToSpeech engine and start enables speaking. onGetNavigationText then queues each text behind
 * the ones before it. release turns speaking off and shuts the engine down, so init must run again
 * before anything more is spoken; every other navigation callback does nothing.
 */
package com.seltevia.wowtour;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.model.AMapNaviInfo;
import com.amap.api.navi.model.AMapNaviLocation;

/**
 * Speaks the turn-by-turn guidance of a running navigation. One instance serves the whole app.
 */
public class NaviManager implements AMapNaviListener {

	/**
	 * Created on the first getInstance call and never cleared here; later calls return it and
	 * ignore their context argument.
	 */
	private static NaviManager instance;

	private final Context context;
	private TextToSpeech speech;
	private boolean started = false;

	private NaviManager(Context context) {
		// Only the application context is kept, so the singleton holds no reference to the screen
		// that first asked for it.
		this.context = context.getApplicationContext();
	}

	public static NaviManager getInstance(Context context) {
		if (instance == null) {
			instance = new NaviManager(context);
		}
		return instance;
	}

	public void init() {
		if (speech == null) {
			// The null listener means nothing reports whether the engine came up.
			speech = new TextToSpeech(context, null);
		}
	}

	public void start() {
		started = true;
	}

	/**
	 * Silences and frees the speech engine. The AMapNavi listener is left as it is: the screen
	 * resumed after navigation registers itself again.
	 */
	public void release() {
		started = false;
		if (speech != null) {
			speech.stop();
			speech.shutdown();
			speech = null;
		}
	}

	@Override
	public void onGetNavigationText(int type, String text) {
		// Both checks matter: started is false before start and after release, and speech is null
		// before init and after release.
		if (started && speech != null) {
			speech.speak(text, TextToSpeech.QUEUE_ADD, null);
		}
	}

	@Override
	public void onInitNaviFailure() {}

	@Override
	public void onInitNaviSuccess() {}

	@Override
	public void onStartNavi(int type) {}

	@Override
	public void onTrafficStatusUpdate() {}

	@Override
	public void onLocationChange(AMapNaviLocation location) {}

	@Override
	public void onEndEmulatorNavi() {}

	@Override
	public void onArriveDestination() {}

	@Override
	public void onCalculateRouteSuccess() {}

	@Override
	public void onCalculateRouteFailure(int errorCode) {}

	@Override
	public void onReCalculateRouteForYaw() {}

	@Override
	public void onReCalculateRouteForTrafficJam() {}

	@Override
	public void onArrivedWayPoint(int wayPointIndex) {}

	@Override
	public void onGpsOpenStatus(boolean enabled) {}

	@Override
	public void onNaviInfoUpdated(AMapNaviInfo info) {}
}
