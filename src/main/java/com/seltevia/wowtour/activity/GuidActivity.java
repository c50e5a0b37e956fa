/*
 * Three-page introduction pager. Three GuideFragments show the lead images, and only the last is
 * created with true. The first three children of the dot layout are taken as page indicators. The
 * adapter and the page-change listener receive this activity, through which the package-visible
 * pages list and dots array can be reached.
 */
package com.seltevia.wowtour.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.seltevia.wowtour.R;
import com.seltevia.wowtour.detail.GuideFragment;

import java.util.ArrayList;
import java.util.List;

public class GuidActivity extends BaseActivity
{
    private ViewPager viewPager;
    LinearLayout dotsLayout;
	ImageView[] dots;
    List pages;
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guid);
        
        pages = new ArrayList();
        GuideFragment page = new GuideFragment(R.drawable.lead_1, false);
        pages.add(page);
        page = new GuideFragment(R.drawable.lead_2, false);
        pages.add(page);
        // Only the final page gets true, setting it apart from the first two.
        page = new GuideFragment(R.drawable.lead_3, true);
        pages.add(page);
        
        dots = new ImageView[3];
        
        dotsLayout = (LinearLayout) findViewById(R.id.ll_dot);

        // The dot layout needs at least three children and each must be an ImageView; getChildAt
        // returns null past the end, and a non-ImageView child throws ClassCastException.
        for (int i=0; i<3; i++)
        {
        	dots[i] = (ImageView) dotsLayout.getChildAt(i);
        }
        
        viewPager = (ViewPager) findViewById(R.id.guid);
        viewPager.setAdapter(new GuidePagerAdapter(this, getSupportFragmentManager()));
        viewPager.setOnPageChangeListener(new GuidePageChangeListener(this));
    }
}
