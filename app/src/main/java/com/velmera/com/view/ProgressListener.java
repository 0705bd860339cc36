/*
 * Progress callback: the current amount against contentLength, plus a done flag marking the end.
 */
package com.velmera.com.view;

public interface ProgressListener {


    void onProgress(long currentBytes, long contentLength, boolean done);//单位几字节
}
