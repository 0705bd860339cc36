/*
 * Turns byte-count progress callbacks into Handler messages, sending one only when the whole
 * percent changes.
 */
package com.velmera.com.view;

import android.os.Handler;
import android.os.Message;

/** Sends upload progress to a Handler: what = percent done (0..100), arg1 = the id given here. */
public class DefaultProgressListener implements ProgressListener {
    private final Handler handler;
    private final int id;
    private int lastPercent = -1;

    public DefaultProgressListener(Handler handler, int id) {
        this.handler = handler;
        this.id = id;
    }

    @Override
    public void onProgress(long currentBytes, long contentLength, boolean done) {
        // E.g. 512 of 2048 bytes gives 25. An unknown or zero length reports 100.
        int percent = contentLength > 0 ? (int) (currentBytes * 100 / contentLength) : 100;
        // Skipping repeats means the handler gets about one message per percent step instead of
        // one per callback.
        if (percent == lastPercent) return;
        lastPercent = percent;
        Message msg = handler.obtainMessage(percent);
        msg.arg1 = id;
        handler.sendMessage(msg);
    }
}
