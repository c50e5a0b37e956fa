/*
 * Process-wide singleton registry of BaseActivity instances: each activity adds itself in onCreate
 * and removes itself in onDestroy, and finishAll closes every registered activity. All methods
 * synchronize on the single instance.
 */
package com.seltevia.wowtour.activity;

import java.util.ArrayList;
import java.util.List;

public final class ActivityStack {
    private static ActivityStack instance = new ActivityStack();
    private List activities = new ArrayList();

    private ActivityStack() {
    }

    public static ActivityStack getInstance() {
        return instance;
    }

    public synchronized void addActivity(BaseActivity baseActivity) {
        activities.add(baseActivity);
    }

    public synchronized BaseActivity removeActivity(BaseActivity baseActivity) {
        // Returns the argument whenever the list is non-empty, whether or not it was registered;
        // null only when the list is empty.
        if (!activities.isEmpty()) {
            activities.remove(baseActivity);
            return baseActivity;
        } else
            return null;
    }

    public synchronized void finishAll() {
        while (!activities.isEmpty()) {
            // Each entry is removed before finishSafely is called, so the loop ends once the list
            // is empty.
            BaseActivity baseActivity = (BaseActivity) activities.remove(0);
            baseActivity.finishSafely();
        }
    }
}
