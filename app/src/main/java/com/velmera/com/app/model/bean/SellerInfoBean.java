/*
 * Holds a seller's appkey, title, URL and numeric id as plain mutable fields with accessors and no
 * validation.
 */
package com.velmera.com.app.model.bean;

public class SellerInfoBean {

    private String sellerAppkey;
    private String sellerTitle;
    private String sellerUrl;

    /**
     * An int defaulting to 0 when never set. Its fields are named differently from
     * OrderDetailsBean's SellerInfoVO, so values move between the two types only by explicit
     * copying.
     */
    private int sellerId;

    public String getSellerAppkey() {
        return sellerAppkey;
    }

    public void setSellerAppkey(String sellerAppkey) {
        this.sellerAppkey = sellerAppkey;
    }

    public String getSellerTitle() {
        return sellerTitle;
    }

    public void setSellerTitle(String sellerTitle) {
        this.sellerTitle = sellerTitle;
    }

    public String getSellerUrl() {
        return sellerUrl;
    }

    public void setSellerUrl(String sellerUrl) {
        this.sellerUrl = sellerUrl;
    }

    public int getSellerId() {
        return sellerId;
    }

    public void setSellerId(int sellerId) {
        this.sellerId = sellerId;
    }
}
