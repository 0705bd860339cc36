/*
 * Turns a stored photo value into an address that can be loaded.
 */
package com.velmera.com.utils;

import android.text.TextUtils;

import java.io.File;

public class ImageUtil {
    private static String BASE_PHOTO_URL = "";

    public static String getImageUrl(String photo) {
        String url = "";
        if (!TextUtils.isEmpty(photo)) {
            // Any value containing "http" anywhere, or naming an existing local file, is returned
            // as is. Anything else gets BASE_PHOTO_URL in front, and null or empty input yields an
            // empty string.
            if (photo.contains("http") || new File(photo).isFile()) {
                url = photo;
            } else {
                url = BASE_PHOTO_URL + photo;
            }
        }
        return url;
    }


}
