/*
 * Response sink for the region update that CityChoiceListener sends. Every reply, success or
 * failure, is dropped, and parent is kept but never read.
 */
package com.seltevia.wowtour.activity;

import com.seltevia.wowtour.api.ResponseCallback;
import com.seltevia.wowtour.response.ApiResponse;

/**
 * Receives the region update reply and ignores it.
 */
class RegionUpdateCallback implements ResponseCallback {
	
	final CityChoiceListener parent;

	RegionUpdateCallback(CityChoiceListener parent) {
		this.parent = parent;
	}
	
	public void onResponse(ApiResponse response) {
	}
	
}
