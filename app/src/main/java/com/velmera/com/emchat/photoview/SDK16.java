/*
 * Wraps View.postOnAnimation, which runs the runnable on the next animation frame; it is marked
 * for API 16.
 */
package com.velmera.com.emchat.photoview;

import android.annotation.TargetApi;
import android.view.View;

@TargetApi(16)
class SDK16 {

    public static void postOnAnimation(View view, Runnable runnable) {
        view.postOnAnimation(runnable);
    }

}
