/*
 * Serializable, so an implementation can travel as an extra; displayImage loads a photo value into
 * an ImageView.
 */
package com.velmera.com.view;

import android.content.Context;
import android.widget.ImageView;

import java.io.Serializable;

/**
 * 底层加载图片公用接口
 */
public interface ImageLoaderView extends Serializable {
    void displayImage(Context context, String photo, ImageView imageView);
}
