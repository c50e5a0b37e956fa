/*
 * Updates the counter on the describe screen after every edit of the description; the before and
 * during hooks do nothing.
 */
package com.seltevia.wowtour.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the character counter under the description in step with the text.
 */
class DescriptionTextWatcher implements TextWatcher {
	final DiscribeActivity activity;

	DescriptionTextWatcher(DiscribeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Like the feedback and signature counters, e.g. 37 characters show "37/200"; the length
		// is not capped.
		activity.numberView.setText(s.length() + "/200");
	}
}
