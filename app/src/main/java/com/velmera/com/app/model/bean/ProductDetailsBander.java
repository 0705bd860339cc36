/*
 * Pairs two URL strings, photoUrl and vidoUrl, behind plain accessors. Both are null until set,
 * and nothing checks their format.
 */
package com.velmera.com.app.model.bean;

public class ProductDetailsBander {


    private String  photoUrl;
    private String  vidoUrl;

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getVidoUrl() {
        return vidoUrl;
    }

    public void setVidoUrl(String vidoUrl) {
        this.vidoUrl = vidoUrl;
    }
}
