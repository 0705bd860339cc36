/*
 * Mutable holder linking a seller, by user id and shop title, to an after-sale record by id and
 * type. All four values are plain fields with direct accessors, and the int id and type default to
 * 0.
 */
package com.velmera.com.app.model.bean;

public class FeceBookSellerBean {
    private int sellerUserId;
    private String shopTitle;
    private int afterSaleId;

    public int getAfterSaleId() {
        return afterSaleId;
    }

    public void setAfterSaleId(int afterSaleId) {
        this.afterSaleId = afterSaleId;
    }

    public int getAfterSaleType() {
        return afterSaleType;
    }

    public void setAfterSaleType(int afterSaleType) {
        this.afterSaleType = afterSaleType;
    }

    private int afterSaleType;

    public int getSellerUserId() {
        return sellerUserId;
    }

    public void setSellerUserId(int sellerUserId) {
        this.sellerUserId = sellerUserId;
    }

    public String getShopTitle() {
        return shopTitle;
    }

    public void setShopTitle(String shopTitle) {
        this.shopTitle = shopTitle;
    }

}
