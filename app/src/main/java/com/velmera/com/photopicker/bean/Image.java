package com.velmera.com.photopicker.bean;

/** One picture of the device's media store. */
public class Image {
    public String path;

    public Image(String path) {
        this.path = path;
    }
}
