package com.velmera.com.ui.activity;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Full-screen pages of photos, opened on one of them: the image pager with no videos and no
 * products. Tapping a photo closes.
 */
public class BrowserImageActivity extends BigImagePagerActivity {

    /**
     * The last flag is given by the caller (always false) and not read.
     */
    public static void startImagePagerActivity(Activity activity, List<String> urls, int position, boolean flag) {
        Intent intent = new Intent(activity, BrowserImageActivity.class);
        intent.putStringArrayListExtra("urls", new ArrayList<>(urls));
        intent.putStringArrayListExtra("videos", new ArrayList<>(Collections.nCopies(urls.size(), "")));
        intent.putStringArrayListExtra("productIds", new ArrayList<>(Collections.nCopies(urls.size(), "0")));
        intent.putExtra("position", position);
        activity.startActivity(intent);
    }
}
