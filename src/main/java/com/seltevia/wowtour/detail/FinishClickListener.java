/*
 * Closes the activity that hosts the owning feed list fragment when the attached view is clicked.
 */
package com.seltevia.wowtour.detail;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final FeedListFragment owner;

    FinishClickListener(FeedListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.getActivity().finish();
    }

}
