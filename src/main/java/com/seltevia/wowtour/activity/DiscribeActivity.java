/*
 * Screen for publishing a picture with a description, an optional voice tag and share options,
 * with a map of where the picture was taken. onCreate reads the picture path and coordinates from
 * the intent extras. It starts from the stored location, uses the intent coordinates instead when
 * both are nonzero, and restores the share checkboxes from stored counts. When the map has loaded,
 * onMapLoaded places a marker and, only for intent coordinates, starts an asynchronous reverse
 * geocode whose callback writes the city into locationInfo. publish shows a loading message and
 * sends a DoorNumRequest with the user id, handing the result to DiscribeSubmitCallback, and the
 * MapView gets the lifecycle calls forwarded from onCreate, onResume, onPause and onDestroy.
 */
package com.seltevia.wowtour.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.seltevia.wowtour.R;
import com.seltevia.wowtour.model.GeoPoint;
import com.seltevia.wowtour.request.DoorNumRequest;
import com.seltevia.wowtour.util.AppPrefs;
import com.seltevia.wowtour.util.LocationPrefs;
import com.seltevia.wowtour.util.UserPrefs;
import com.seltevia.wowtour.util.VoiceCallback;
import com.seltevia.wowtour.util.VoiceRecordDialog;
import com.seltevia.wowtour.widget.VoiceLableView;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

public class DiscribeActivity extends BaseActivity implements AMap.OnMapLoadedListener, GeocodeSearch.OnGeocodeSearchListener, VoiceCallback
{
	/**
	 * The GeoPoint returned by LocationPrefs. It is changed in place: onCreate sets intent
	 * coordinates on it, and both geocode callbacks set its city.
	 */
	GeoPoint locationInfo;
	/**
	 * When non-null, onDestroy deletes the file at this path; the result of the delete is ignored.
	 */
	String tempPath; // 临时文件
	String doorNum;
    private CheckBox shareWbBox;
    private CheckBox shareWxBox;
    private CheckBox shareQzoneBox;
    RelativeLayout voiceLayout;
    LinearLayout labelsLayout;
    EditText descriptionEdit;
    private ImageButton blackButton;
    private ImageButton blessingButton;
    private ImageButton moveButton;
    private ImageButton praiseButton;
    private ImageButton expressButton;
    VoiceRecordDialog voiceHelper;
    VoiceLableView voiceLabelView;
    private ImageView picView;
    private Button discribeButton;
    private UiSettings uiSettings;
    /**
     * 地图对象
     */
    private AMap aMap;
	private MapView mapView;
    private GeocodeSearch geocodeSearch;
    TextView numberView;
	int voiceDuration;
	String picturePath;
	/**
	 * True only when the intent carried both a nonzero latitude and a nonzero longitude; it
	 * decides whether onMapLoaded starts a reverse geocode.
	 */
	private boolean hasLocation = false;
	boolean posting = false;
	String voiceTag = "哔...";
	
	/**
	 * Sends only the user id with the request; the callback gets this activity and handles the
	 * result and the loading indicator.
	 */
	final void publish()
	{
        super.showLoading("发布中...");
        DoorNumRequest request = new DoorNumRequest(this);
        request.setUserId(UserPrefs.getInstance(this).getUserId());
        request.request(new DiscribeSubmitCallback(this));
	}

	@Override
	public void onPlayStarted(Object context)
	{
		// Voice callbacks can arrive while the activity is closing, so label changes are skipped
		// then; runOnUiThread moves the view change onto the UI thread whatever thread calls in.
		if (!isFinishing())
		{
			runOnUiThread(new VoiceLabelShowTask(this, context));
		}
	}

	@Override
	public void onPlayStopped(Object context)
	{
		if (!isFinishing())
		{
			runOnUiThread(new VoiceLabelHideTask(this, context));
		}
	}

    @Override
    public void onBackPressed()
    {
    	// Sets the result before super finishes the activity, so the caller sees RESULT_OK on back
    	// as well.
    	this.setResult(RESULT_OK);
        super.onBackPressed();
    }

    @Override
	protected void onCreate(Bundle savedInstanceState)
    {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.discribe);
		
		voiceLayout = (RelativeLayout) this.findViewById(R.id.rl_voice);
		voiceLayout.setVisibility(View.INVISIBLE);
		labelsLayout = (LinearLayout) this.findViewById(R.id.ll_labels);
		labelsLayout.setVisibility(View.VISIBLE);
		
		// 加载图片
		picView = (ImageView) this.findViewById(R.id.pic);
		numberView = (TextView) findViewById(R.id.number);
        mapView = (MapView) findViewById(R.id.map);
        // getMap on the next line comes after the MapView has received onCreate with the saved
        // state.
        mapView.onCreate(savedInstanceState);// 此方法必须重写
        aMap = mapView.getMap();
        aMap.setOnMapLoadedListener(this);
        
        uiSettings = aMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
		
        // getExtras() is assumed non-null here; "url" is used as a file path below, so a missing
        // value makes new File(null) throw.
        picturePath = this.getIntent().getExtras().getString("url");
        
        double latitude = this.getIntent().getExtras().getDouble("latitude", 0);
        double longitude = this.getIntent().getExtras().getDouble("longitude", 0);
        
        locationInfo = LocationPrefs.getInstance(this).getLocation();
        // Zero means "not supplied": latitude 30.2 with longitude 0 keeps the stored location and
        // leaves hasLocation false. A point exactly on the equator or the prime meridian is
        // treated the same way.
        if ((0 != latitude) && (0 != longitude))
        {
			locationInfo.setLatitude(latitude);
			locationInfo.setLongitude(longitude);
			hasLocation = true;
        }
        
        picView.setImageURI(Uri.fromFile(new File(picturePath)));
        
        findViewById(R.id.cancel).setOnClickListener(new CancelClickListener(this));
        findViewById(R.id.delete).setOnClickListener(new DeleteVoiceClickListener(this));
        
        descriptionEdit = (EditText) findViewById(R.id.description);
        descriptionEdit.addTextChangedListener(new DescriptionTextWatcher(this));
        
        discribeButton = (Button) findViewById(R.id.discribe);
        discribeButton.setOnClickListener(new PublishClickListener(this));
        
        praiseButton = (ImageButton) this.findViewById(R.id.praise);
		praiseButton.setOnTouchListener(new PraiseTouchListener(this));
		blackButton = (ImageButton) this.findViewById(R.id.black);
		blackButton.setOnTouchListener(new SpitTouchListener(this));
		expressButton = (ImageButton) this.findViewById(R.id.express);
		expressButton.setOnTouchListener(new ConfessTouchListener(this));
    	blessingButton = (ImageButton) this.findViewById(R.id.blessing);
    	blessingButton.setOnTouchListener(new WishTouchListener(this));
    	moveButton = (ImageButton) this.findViewById(R.id.move);
		moveButton.setOnTouchListener(new SighTouchListener(this));
		
		voiceHelper = new VoiceRecordDialog(this);
		voiceHelper.setListener(new DiscribeRecordListener(this));
        voiceLabelView = (VoiceLableView) findViewById(R.id.voice_lable);
		voiceLabelView.setVisibility(View.GONE);
		voiceLabelView.setOnClickListener(new PlayClickListener(this));
        shareWbBox = (CheckBox) this.findViewById(R.id.share_wb);
        shareWbBox.setOnCheckedChangeListener(new ShareWeiboCheckListener(this));
        shareWxBox = (CheckBox) this.findViewById(R.id.share_wx);
        shareWxBox.setOnCheckedChangeListener(new ShareWeixinCheckListener(this));
        shareQzoneBox = (CheckBox) this.findViewById(R.id.share_qzone);
        shareQzoneBox.setOnCheckedChangeListener(new ShareQzoneCheckListener(this));

        // Listeners are already attached, so each setChecked that changes a box's state runs its
        // listener. WeChat and QZone are checked for any nonzero count, while Weibo is checked
        // only for exactly 1 (a count of 2 leaves it unchecked).
        int wb = AppPrefs.getInstance(this).getWeiboCount();
        int wx = AppPrefs.getInstance(this).getWeixinCount();
        int qzone = AppPrefs.getInstance(this).getQzoneCount();
        if (wx == 0 )
        {
			shareWxBox.setChecked(false);
		} else {
			
			shareWxBox.setChecked(true);
		}
        if (qzone == 0) {
			shareQzoneBox.setChecked(false);
		} else {
			
			shareQzoneBox.setChecked(true);
		}

        if (wb == 1 ) {
			shareWbBox.setChecked(true);
		} else {
			
			shareWbBox.setChecked(false);
		}
	
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		
		// Releases the map view after the base class has finished its own teardown.
		mapView.onDestroy();
		
		if (null != tempPath)
		{
			File file = new File(tempPath);
			file.delete();
		}
	}
	
	@Override
	public void onGeocodeSearched(GeocodeResult result, int rCode)
	{
		// rCode 0 counts as success. Only the first address is used, and a null or empty list
		// leaves the city unchanged.
		if (0 == rCode && null != result)
		{
			if (null != result.getGeocodeAddressList() && result.getGeocodeAddressList().size() > 0)
			{
    			GeocodeAddress address = result.getGeocodeAddressList().get(0);
    			locationInfo.setCity(address.getCity());
			}
		}
	}

	@Override
	public void onMapLoaded()
	{
        // Centers on locationInfo, which holds either the intent coordinates or the stored
        // location from onCreate.
        final LatLng l = new LatLng(locationInfo.getLatitude(), locationInfo.getLongitude());
		// 设置地图中心点
        
        aMap.addMarker(new MarkerOptions().position(l)
			.icon(BitmapDescriptorFactory.fromResource(R.drawable.scenery_location_icon)));
        // Zoom level 16 centered on the marker.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(l, 16F));
        
        // Without intent coordinates no geocode runs, and the city already in locationInfo stays
        // as it was.
        if (hasLocation)
        {
        	geocodeSearch = new GeocodeSearch(this);
        	geocodeSearch.setOnGeocodeSearchListener(this);
            
        	LatLonPoint latLonPoint = new LatLonPoint(locationInfo.getLatitude(), locationInfo.getLongitude());
            RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200,
                    GeocodeSearch.AMAP);// 第一个参数表示一个Latlng
                                        // ，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
            geocodeSearch.getFromLocationAsyn(query);
        }
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		
		mapView.onPause();
        MobclickAgent.onPause(this);
	}

	// 取得了逆地理编码信息
	@Override
	public void onRegeocodeSearched(RegeocodeResult result, int rCode)
	{
		// Each link must be non-null before the city is used. A trailing "市" is removed, so "北京市"
		// becomes "北京"; a name without it is kept whole.
		if ((rCode == 0) && (result != null) && (result.getRegeocodeAddress() != null) && (result.getRegeocodeAddress().getCity() != null))
		{
			String city = result.getRegeocodeAddress().getCity();
			if (city.endsWith("市"))
			{
				city = city.substring(0, city.length() - 1);
			}
			locationInfo.setCity(city);
		}
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		
		// The map view must be resumed with the activity; the analytics session resumes alongside
		// it.
		mapView.onResume();

        MobclickAgent.onResume(this);
	}
}
