/*
 * Reloads the contact profile through activity.loadPerson() once a request finishes, whatever the
 * response holds or its status says.
 */
package com.seltevia.wowtour.activity;

import com.seltevia.wowtour.api.ResponseCallback;
import com.seltevia.wowtour.response.ApiResponse;

class ContactRefreshCallback implements ResponseCallback {
    final ContactActivity activity;

    ContactRefreshCallback(ContactActivity contactActivity) {
        activity = contactActivity;
    }

    @Override
    public void onResponse(ApiResponse apiResponse) {
        activity.loadPerson();
    }
}
