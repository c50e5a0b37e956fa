/*
 * Handles the "是" button of the delete confirmation built by DetailMenuClickListener. It calls
 * deleteCurrent() on that listener's DetailActivity and does not check which button was pressed.
 */
package com.seltevia.wowtour.activity;

import android.content.DialogInterface;

class DeleteScenicConfirmListener implements DialogInterface.OnClickListener {
    final DetailMenuClickListener parent;

    DeleteScenicConfirmListener(DetailMenuClickListener detailMenuClickListener) {
        parent = detailMenuClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        parent.activity.deleteCurrent();
    }
}
