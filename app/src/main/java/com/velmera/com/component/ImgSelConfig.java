/*
 * Fixed set of photo-picker options made through Builder: each setter returns the builder for
 * chaining, and build copies its values into final fields. The defaults are multi-select on,
 * camera on, up to 9 images and the title "图片"; the three colors and backResId stay 0 unless set.
 */
package com.velmera.com.component;

import com.velmera.com.view.ImageLoaderView;

/**
 * Options of the photo picker (ImgSelActivity).
 */
public class ImgSelConfig {
    /**
     * Given through the Builder constructor, which does not check it for null.
     */
    public final ImageLoaderView loader;
    public final boolean multiSelect;
    public final boolean needCamera;
    public final int maxNum;
    public final int btnBgColor;
    public final int titleBgColor;
    public final int statusBarColor;
    public final int backResId;
    public final String title;

    /**
     * Copies each builder value, so changing the builder later leaves configs already built
     * unchanged.
     */
    private ImgSelConfig(Builder b) {
        loader = b.loader;
        multiSelect = b.multiSelect;
        needCamera = b.needCamera;
        maxNum = b.maxNum;
        btnBgColor = b.btnBgColor;
        titleBgColor = b.titleBgColor;
        statusBarColor = b.statusBarColor;
        backResId = b.backResId;
        title = b.title;
    }

    public static class Builder {
        private ImageLoaderView loader;
        private boolean multiSelect = true;
        private boolean needCamera = true;
        /**
         * Nothing here rejects a zero or negative maximum.
         */
        private int maxNum = 9;
        private int btnBgColor;
        private int titleBgColor;
        private int statusBarColor;
        private int backResId;
        private String title = "图片";

        public Builder(ImageLoaderView loader) {
            this.loader = loader;
        }

        public Builder multiSelect(boolean multiSelect) {
            this.multiSelect = multiSelect;
            return this;
        }

        public Builder needCamera(boolean needCamera) {
            this.needCamera = needCamera;
            return this;
        }

        public Builder maxNum(int maxNum) {
            this.maxNum = maxNum;
            return this;
        }

        public Builder btnBgColor(int btnBgColor) {
            this.btnBgColor = btnBgColor;
            return this;
        }

        public Builder titleBgColor(int titleBgColor) {
            this.titleBgColor = titleBgColor;
            return this;
        }

        public Builder statusBarColor(int statusBarColor) {
            this.statusBarColor = statusBarColor;
            return this;
        }

        public Builder backResId(int backResId) {
            this.backResId = backResId;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        /**
         * Each call makes a new config from the builder's current values; build, then maxNum(1),
         * then build gives two configs capped at 9 and 1.
         */
        public ImgSelConfig build() {
            return new ImgSelConfig(this);
        }
    }
}
