/*
 * Once a request completes, calls activity.loadPerson() to refresh the profile, without reading
 * the response at all.
 */
package com.seltevia.wowtour.activity;

import com.seltevia.wowtour.api.ResponseCallback;
import com.seltevia.wowtour.response.ApiResponse;

class ContactReloadCallback implements ResponseCallback {
    final ContactActivity activity;

    ContactReloadCallback(ContactActivity contactActivity) {
        activity = contactActivity;
    }

    @Override
    public void onResponse(ApiResponse apiResponse) {
        activity.loadPerson();
    }
}
