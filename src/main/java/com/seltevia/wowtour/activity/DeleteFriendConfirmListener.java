/*
 * Confirmation handler of the delete-friend dialog. Any button it is attached to sends the request
 * with the shown person's id and the stored user id. DeleteFriendCallback then reloads the
 * profile.
 */
package com.seltevia.wowtour.activity;

import android.content.DialogInterface;

import com.seltevia.wowtour.request.DeleteFriendRequest;
import com.seltevia.wowtour.util.UserPrefs;

/**
 * Dialog handler. It sends a DeleteFriendRequest for activity.personId using the user id stored in
 * UserPrefs.
 */
class DeleteFriendConfirmListener implements DialogInterface.OnClickListener {
    final ContactActivity activity;

    DeleteFriendConfirmListener(ContactActivity contactActivity) {
        activity = contactActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        DeleteFriendRequest deleteFriendRequest = new DeleteFriendRequest(activity);
        // personId is read at click time, so the id on screen when the user confirms is the one
        // sent.
        deleteFriendRequest.setFriendId(activity.personId);
        deleteFriendRequest.setUserId(UserPrefs.getInstance(activity).getUserId());
        // The callback reloads the profile whatever the response says.
        deleteFriendRequest.request(new DeleteFriendCallback(this));
    }
}
