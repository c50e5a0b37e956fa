package com.seltevia.wowtour.detail;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.seltevia.wowtour.R;

/**
 * One guide page. The image and whether the start button shows are fixed by the constructor and
 * kept in the arguments, so a page the framework makes again after recreation shows the same.
 */
public class GuideFragment extends Fragment {

    private int imageRes;
    private boolean showStart;


    public GuideFragment() {
    }

    public GuideFragment(int imageRes, boolean showStart) {
        Bundle args = new Bundle();
        args.putInt("imageRes", imageRes);
        args.putBoolean("showStart", showStart);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imageRes = getArguments().getInt("imageRes");
        showStart = getArguments().getBoolean("showStart");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.guid_item, container, false);
        ImageView guidImage = (ImageView) view.findViewById(R.id.guid_image);
        // The image is applied as the view background, not its source.
        guidImage.setBackgroundResource(imageRes);

        // When showStart is false, the start button keeps the visibility set in the layout.
        if (showStart) {
            view.findViewById(R.id.start).setVisibility(View.VISIBLE);
            view.findViewById(R.id.start).setOnClickListener(new GuideStartClickListener(this));
        }

        return view;
    }

}
