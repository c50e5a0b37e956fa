/*
 * Decides on a click of a voice label whether the item's voice may play. It measures the distance
 * from the stored location to the location of the fragment's voice detail, then either stops
 * playback and shows a centered short toast, or hands the item's tips to the voice controller
 * along with the holder's label.
 */
package com.seltevia.wowtour.detail;

import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.seltevia.wowtour.model.Scenery;
import com.seltevia.wowtour.util.LocationHelper;
import com.seltevia.wowtour.util.LocationPrefs;
import com.seltevia.wowtour.util.UserPrefs;
import com.seltevia.wowtour.util.VoiceController;

class DistanceCheckClickListener implements View.OnClickListener {
    final TourListAdapter adapter;
    private final Scenery item;
    private final ViewHolder holder;

    DistanceCheckClickListener(TourListAdapter adapter, Scenery item, ViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // Compared with 3000 below, so it is treated as meters: 3500 blocks another user's voice,
        // while 2999 plays it.
        float distance = LocationHelper.distanceBetween(
                LocationPrefs.getInstance(adapter.fragment.getActivity()).getLocation(),
                adapter.fragment.getVoiceDetail().getLocation());
        // other users' voices can only be heard within 3 km
        if (!item.getName().equals(
                UserPrefs.getInstance(adapter.fragment.getActivity()).getUserId())
                && distance > 3000.0F) {
            // Playback stops before the toast, so any voice already playing does not go on after
            // the refusal.
            VoiceController.stopPlaying();
            Toast toast = Toast.makeText(adapter.fragment.getActivity(), "离我超过3km,听不到了哇", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } else {
            // This branch is also taken for the user's own items, whatever the distance.
            VoiceController.play(item.getTips(), adapter.fragment, holder.voiceLabel);
        }
    }

}
