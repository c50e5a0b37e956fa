/*
 * Receives the delete request's answer and drops it, so the item DeleteConfirmListener removed
 * stays removed whatever the status.
 */
package com.seltevia.wowtour.detail;

import com.seltevia.wowtour.api.ResponseCallback;
import com.seltevia.wowtour.response.ApiResponse;

class DeleteResultCallback implements ResponseCallback {

    final DeleteConfirmListener parent;

        DeleteResultCallback(DeleteConfirmListener parent) {
            this.parent = parent;
        }

        @Override
        public void onResponse(ApiResponse resp) {
            // The result of the request is not used
        }

    }
