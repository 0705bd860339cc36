package com.velmera.com.base;

import android.app.Activity;

import com.velmera.com.MainActivity;

import java.util.ArrayList;

/**
 * The stack of open screens. clear() finishes them all but MainActivity, which hosts the tabs.
 */
public class BaseAppManager extends ArrayList<Activity> {
    private static final BaseAppManager instance = new BaseAppManager();

    public static BaseAppManager getInstance() {
        return instance;
    }

    @Override
    public void clear() {
        for (Activity activity : new ArrayList<>(this)) {
            if (!(activity instanceof MainActivity)) {
                activity.finish();
                remove(activity);
            }
        }
    }
}
