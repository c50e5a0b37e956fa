/*
 * Handles the sort menu. Each choice dismisses the window, and each of the three sort choices sets
 * sortBy, scope and sortTitle, resets page to 0 and reloads through loadList.
 */
package com.seltevia.wowtour.detail;

import android.view.View;
import android.widget.PopupWindow;

import com.seltevia.wowtour.R;

class SortMenuClickListener implements View.OnClickListener {
	final LandscapeFragment fragment;
	private final PopupWindow window;

	SortMenuClickListener(LandscapeFragment fragment, PopupWindow window) {
		this.fragment = fragment;
		this.window = window;
	}

	@Override
	public void onClick(View v) {
		// A view whose id matches none of the four cases is ignored, and the window stays open.
		switch (v.getId()) {
		case R.id.nearby:
			this.window.dismiss();

			this.fragment.sortBy = "time";
			this.fragment.scope = "nearby";
			// Resetting page before loadList makes the new order start at the first page instead
			// of continuing from the old page number.
			this.fragment.page = 0;
			this.fragment.sortTitle = "附近的景";
			this.fragment.loadList(this.fragment.page, this.fragment.scope,
					this.fragment.sortBy);

			return;
		case R.id.hot:
			this.window.dismiss();

			this.fragment.sortBy = "hot";
			this.fragment.scope = "all";
			this.fragment.page = 0;
			this.fragment.sortTitle = "热门景";
			this.fragment.loadList(this.fragment.page, this.fragment.scope,
					this.fragment.sortBy);
			return;
		case R.id.cancel:
			this.window.dismiss();
			return;
		case R.id.isnew:
			this.window.dismiss();

			this.fragment.sortBy = "time";
			this.fragment.scope = "all";
			this.fragment.page = 0;
			this.fragment.sortTitle = "新景色";
			this.fragment.loadList(this.fragment.page, this.fragment.scope,
					this.fragment.sortBy);
		}
	}
}
