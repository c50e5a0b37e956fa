/*
 * Scenic-spot search screen: an autocomplete field whose suggestions come from stored search
 * history, above a LandscapeFragment that shows results. onCreate wires the button and field,
 * loads the history, then clears the shared App.recentItems list and hands it to the fragment. The
 * fragment gets a null keyword, scope "specified" and sort "hot". addHistory stores a keyword,
 * then rebuilds the suggestions.
 */
package com.seltevia.wowtour.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;

import com.seltevia.wowtour.R;
import com.seltevia.wowtour.detail.LandscapeFragment;
import com.seltevia.wowtour.util.AppPrefs;
import com.umeng.analytics.MobclickAgent;

public class LandscapeSearchActivity extends BaseActivity
{
    private Button searchButton;
    AutoCompleteTextView conditionView;
    String[] historyItems = null;
    LandscapeFragment resultFragment;
    
    /**
     * Stores first so that the refresh reads the updated history.
     */
    final void addHistory(String keyword)
    {
    	AppPrefs.getInstance(this).addLandscapeHistory(keyword);
    	refreshHistory();
    }
    
    private void refreshHistory()
    {
    	historyItems = AppPrefs.getInstance(this).getLandscapeHistory();
    	ArrayAdapter<String> adapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, historyItems);
    	// More than 10 entries are cut to the first 10 and shown with the dropdown layout; 12
    	// entries give 10 suggestions, while 10 or fewer keep simple_list_item_1.
    	if (historyItems.length > 10)
    	{
    		String[] items = new String[10];
    		System.arraycopy(historyItems , 0 , items, 0, 10);
    		adapter = new ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, items); 
    	}
        conditionView.setAdapter(adapter);
        // Suggestions appear after a single typed character.
        conditionView.setThreshold(1);
        conditionView.setDropDownVerticalOffset(1);
        // Listeners are set again on every refresh, replacing the previous ones.
        conditionView.setOnFocusChangeListener(new SearchFocusListener(this));
        conditionView.setOnItemClickListener(new SearchItemClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.landscape_search);

        searchButton = (Button) this.findViewById(R.id.search);
        searchButton.setOnClickListener(new SearchClickListener(this));
        conditionView = (AutoCompleteTextView) this.findViewById(R.id.condition);
        conditionView.setCompletionHint("搜索历史");

        refreshHistory();

        resultFragment = new LandscapeFragment();
        resultFragment.setTitleHidden(true);
        // The shared list is emptied before the fragment gets it, so results from an earlier
        // search are not shown.
        App.recentItems.clear();
        resultFragment.setItems(App.recentItems);
		resultFragment.setKeyword(null);
		resultFragment.setScope("specified");
		resultFragment.setSortBy("hot");
    	// The fragment is added to R.id.content only after all its settings are in place.
    	getSupportFragmentManager().beginTransaction().add(R.id.content, resultFragment).commit();
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
