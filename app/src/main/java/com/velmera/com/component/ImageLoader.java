/*
 * Two Glide shortcuts that show a loading placeholder and keep both the source image and the
 * resized image in the disk cache.
 */
package com.velmera.com.component;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.velmera.com.R;

/**
 * Loads an image URL or local path into a view through Glide.
 */
public class ImageLoader {

    public static void display(Context context, ImageView imageView, String path) {
        // display crops the image to fill the view, while load keeps Glide's default scaling.
        Glide.with(context).load(path).placeholder(R.mipmap.ic_image_loading).centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }

    /**
     * The arguments come in a different order from display: the url comes before the view.
     */
    public static void load(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).placeholder(R.mipmap.ic_image_loading)
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }
}
