/*
 * Shows a map with a marker at the coordinates passed as the "lat" and "lng" extras, and prepares
 * a navigation route to that point from the last location saved in LocationPrefs. showNaviMenu
 * builds a full-screen popup with drive, walk and cancel buttons that all share one
 * NavigationMenuClickListener. AMapNavi reports route results back to this activity; a successful
 * route opens GPSNaviActivity, and a failure shows a toast. The MapView is passed the activity's
 * create, resume, pause and destroy calls.
 */
package com.seltevia.wowtour.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMap.OnMapLoadedListener;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.model.AMapNaviInfo;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.NaviLatLng;
import com.seltevia.wowtour.R;
import com.seltevia.wowtour.geo.RegionChecker;
import com.seltevia.wowtour.model.GeoPoint;
import com.seltevia.wowtour.util.LocationPrefs;
import com.seltevia.wowtour.widget.CommonTitleBar;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class MapActivity extends BaseActivity implements OnMapLoadedListener, AMapNaviListener{
	private MapView mapView;
	private AMap aMap;
	private CommonTitleBar titleBar;
	/**
	 * Destination coordinates, read from the intent extras in onCreate; getDouble gives 0.0 when a
	 * key is absent.
	 */
	double longitude;
	double latitude;
	
	/**
	 * One-element lists holding the start and end points, built in onCreate.
	 */
	ArrayList startPoints = new ArrayList();
	private NaviLatLng startPoint;
	ArrayList endPoints = new ArrayList();
	private NaviLatLng endPoint;
	
	@Override
	public void onMapLoaded() {
		// The marker is placed once the map has loaded. The camera uses zoom 14 when RegionChecker
		// reports the point inside its region, and the wider zoom 9 otherwise.
		LatLng latLng = new LatLng(latitude, longitude);
		aMap.addMarker(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.scenery_location_icon)));
		if(RegionChecker.isInsideRegion(latitude, longitude))
			aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14));
		else 
			aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 9));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.location_activity);
		
		mapView = (MapView) findViewById(R.id.map);
		// MapView needs onCreate with the saved state before getMap is used.
		mapView.onCreate(savedInstanceState);
		aMap = mapView.getMap();
		aMap.setOnMapLoadedListener(this);
		aMap.getUiSettings().setZoomControlsEnabled(false);
		
		// getExtras() is used without a null check, so this activity must be started with extras
		// that include both coordinates.
		latitude = getIntent().getExtras().getDouble("lat");
		longitude = getIntent().getExtras().getDouble("lng");
		
		// The start point is the location MainActivity last saved through LocationPrefs. It is
		// read once here and not refreshed while this screen is open.
		GeoPoint location = LocationPrefs.getInstance(this).getLocation();
		startPoint = new NaviLatLng(location.getLatitude(), location.getLongitude());
		startPoints.add(startPoint);
		
		endPoint =  new NaviLatLng(latitude, longitude);
		endPoints.add(endPoint);
		
		titleBar = (CommonTitleBar) findViewById(R.id.titleBar);
		titleBar.setOnLeftClickListener(new MapFinishClickListener(this));
		titleBar.setRightText("导航");
		titleBar.setOnRightClickListener(new NavigateClickListener(this));
	}
	
	final void showNaviMenu(){
		View view = LayoutInflater.from(this).inflate(R.layout.header_update_pop, null);
		view.findViewById(R.id.menu).setAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_in_bottom));
		// The popup fills the screen, and the root view also gets the listener, so a tap outside
		// the menu reaches the same handler as the buttons.
		PopupWindow menu = new PopupWindow(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		menu.setOutsideTouchable(true);
		menu.setFocusable(true);
		menu.setBackgroundDrawable(new BitmapDrawable());
		menu.showAtLocation((View) findViewById(R.id.main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		NavigationMenuClickListener listener = new NavigationMenuClickListener(this, menu);
		// The layout's album and camera buttons are reused and relabelled as drive and walk; the
		// shared listener tells them apart by the view it receives.
		Button driveButton = (Button) view.findViewById(R.id.album);
		driveButton.setOnClickListener(listener);
		driveButton.setText("驾车");
		Button walkButton = (Button) view.findViewById(R.id.camera);
		walkButton.setOnClickListener(listener);
		walkButton.setText("步行");
		Button cancelButton = (Button) view.findViewById(R.id.cancel);
		cancelButton.setOnClickListener(listener);
		view.setOnClickListener(listener);
	}
	
	// 导航开始
	@Override
	public void onCalculateRouteSuccess() {
		// GPSNaviActivity is started only when its running flag is false. The reorder and
		// single-top flags bring an existing instance forward instead of stacking a new one.
		if(!GPSNaviActivity.running){
			hideLoading();
			Intent intent = new Intent(MapActivity.this, GPSNaviActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			intent.putExtras(new Bundle());
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
		}
	}
	
	@Override
	public void onCalculateRouteFailure(int arg0) {
		// On failure the loading indicator is hidden before the toast, so the screen can be used
		// again.
		hideLoading();
		Toast.makeText(this, "路径规划失败", Toast.LENGTH_SHORT).show();
	}
	
	// 导航中
	@Override
	public void onArriveDestination() {}
	
	@Override
	public void onArrivedWayPoint(int arg0) {}
	
	@Override
	public void onEndEmulatorNavi() {}
	
	@Override
	public void onGetNavigationText(int arg0, String arg1) {}
	
	@Override
	public void onGpsOpenStatus(boolean arg0) {}
	
	@Override
	public void onInitNaviFailure() {}
	
	@Override
	public void onInitNaviSuccess() {}
	
	@Override
	public void onLocationChange(AMapNaviLocation arg0) {}
		
	@Override
	public void onNaviInfoUpdated(AMapNaviInfo arg0) {}
	
	@Override
	public void onReCalculateRouteForTrafficJam() {}
	
	@Override
	public void onReCalculateRouteForYaw() {}
	
	@Override
	public void onStartNavi(int arg0) {}
	
	@Override
	public void onTrafficStatusUpdate() {}
	
	@Override
	protected void onDestroy() {
	    super.onDestroy();
	    mapView.onDestroy();
	}
	
	@Override
	protected void onPause() {
	    super.onPause();
	    mapView.onPause();
	    MobclickAgent.onPause(this);
	}
	
	@Override
	protected void onResume() {
	    super.onResume();
	    mapView.onResume();
	    MobclickAgent.onResume(this);
	    // This activity receives the AMapNavi callbacks, but only route success and failure are
	    // acted on. It registers again on every resume, since GPSNaviActivity hands them to
	    // NaviManager.
	    AMapNavi.getInstance(this).setAMapNaviListener(this);
	}
}
