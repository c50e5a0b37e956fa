/*
 * Redraws the fragment's list once the tag update answers, whatever the status, so the tag already
 * set on the voice item shows.
 */
package com.seltevia.wowtour.detail;

import com.seltevia.wowtour.api.ResponseCallback;
import com.seltevia.wowtour.response.ApiResponse;

class TagResultCallback implements ResponseCallback {

    final TagClickListener parent;

        TagResultCallback(TagClickListener parent) {
            this.parent = parent;
        }

        @Override
        public void onResponse(ApiResponse resp) {
            parent.fragment.adapter.notifyDataSetChanged();
        }
    }
