package com.velmera.com.app.model.bean;

/** Reply of circle/promotionCodeUrl: the seller's promotion URL, which GenerateQRCodeActivity encodes. */
public class GenrerateUrlBean {
    private String data;

    public String getData() {
        return data;
    }
}
