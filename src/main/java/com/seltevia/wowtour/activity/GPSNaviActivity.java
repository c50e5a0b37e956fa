/*
 * Turn-by-turn navigation screen. onCreate sets the static running flag, then initNavi prepares
 * NaviManager, registers it as the AMapNavi listener, creates the navigation view with the saved
 * state, applies view options, starts the manager and starts navigating. emulatorMode is false, so
 * GPS mode is used. onPause stops navigation, and onDestroy turns off the always-bright screen,
 * destroys the view, clears running and releases the manager. Cancelling from the view closes the
 * screen.
 */
package com.seltevia.wowtour.activity;

import android.app.Activity;
import android.os.Bundle;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewListener;
import com.amap.api.navi.AMapNaviViewOptions;
import com.seltevia.wowtour.NaviManager;
import com.seltevia.wowtour.R;

public class GPSNaviActivity extends Activity implements AMapNaviViewListener
{
	/**
	 * Static, so other code can test it; true from onCreate until onDestroy.
	 */
	public static boolean running = false;
	
	private AMapNaviView naviView;
	/**
	 * Set false and never changed in this class, so initNavi always takes the GPS branch.
	 */
	private boolean emulatorMode = false;

	private void applyViewOptions()
	{
		// Guards against being called before findViewById has set the view.
		if (naviView != null)
		{
			AMapNaviViewOptions options = new AMapNaviViewOptions();
			options.setSettingMenuEnabled(false);
			// Recalculates the route when the user leaves it, but not for traffic jams.
			options.setReCalculateRouteForYaw(true);
			options.setReCalculateRouteForTrafficJam(false);
			options.setTrafficInfoUpdateEnabled(true);
			options.setCameraInfoUpdateEnabled(true);
			options.setScreenAlwaysBright(true);
			naviView.setViewOptions(options);
		}
	}

	private void initNavi(Bundle savedInstanceState)
	{
		NaviManager manager = NaviManager.getInstance(this);
		manager.init();
		AMapNavi.getInstance(this).setAMapNaviListener(manager);
		naviView = (AMapNaviView) findViewById(R.id.simplenavimap);
		// Must receive the saved state before any other view call; onSaveInstanceState below
		// supplies it.
		naviView.onCreate(savedInstanceState);
		naviView.setAMapNaviViewListener(this);
		applyViewOptions();
		
		NaviManager.getInstance(this).start();
		// 开始启动导航
		if (emulatorMode)
		{
			// Simulated navigation runs at speed 100 along the planned route.
			AMapNavi.getInstance(this).setEmulatorNaviSpeed(100);
			AMapNavi.getInstance(this).startNavi(AMapNavi.EmulatorNaviMode);
		}
		else
		{
			AMapNavi.getInstance(this).startNavi(AMapNavi.GPSNaviMode);

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simplenavi);
        running = true;
        initNavi(savedInstanceState);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // A fresh options object with only the always-bright setting turned off, so the screen can
        // sleep again once navigation ends.
        AMapNaviViewOptions options = new AMapNaviViewOptions();
        options.setScreenAlwaysBright(false);
        naviView.setViewOptions(options);
        naviView.onDestroy();
        running = false;
        NaviManager.getInstance(this).release();
    }

    @Override
    public void onNaviCancel()
    {
        finish();
    }

    @Override
    public void onNaviMapMode(int arg0)
    {
    }

    @Override
    public void onNaviSetting()
    {
    }

    @Override
    public void onNaviTurnClick()
    {
    }

    @Override
    public void onNextRoadClick()
    {
    }

    @Override
    public void onPause()
    {
        super.onPause();
        naviView.onPause();
        // Navigation stops on every pause; onResume only resumes the view.
        AMapNavi.getInstance(this).stopNavi();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        naviView.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        naviView.onSaveInstanceState(outState);
    }

    @Override
    public void onScanViewButtonClick()
    {
    }
}
