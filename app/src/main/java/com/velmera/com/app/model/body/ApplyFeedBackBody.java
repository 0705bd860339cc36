/*
 * Bundles a numeric type code, a free-text detail, a seller id, a shop title and a list of photo
 * URL strings. Each is kept exactly as its setter received it, with no validation or defaults
 * beyond null and 0.
 */
package com.velmera.com.app.model.body;

import java.util.List;

public class ApplyFeedBackBody {
    private int afterSaleType;
    private String complaintDetail;
    private int sellerUserId;
    /**
     * The setter stores the caller's list reference itself, not a copy. Items the caller adds or
     * removes afterwards show up here, and a null list stays null.
     */
    private List<String> photoUrlList;

    public int getSellerUserId() {
        return sellerUserId;
    }
    /**
     * Declared between accessors rather than with the other fields. Field position inside a Java
     * class has no effect on behaviour.
     */
    private String shopTitle;

    public String getShopTitle() {
        return shopTitle;
    }

    public void setShopTitle(String shopTitle) {
        this.shopTitle = shopTitle;
    }

    public void setSellerUserId(int sellerUserId) {
        this.sellerUserId = sellerUserId;
    }

    public int getAfterSaleType() {
        return afterSaleType;
    }


    public void setAfterSaleType(int afterSaleType) {
        this.afterSaleType = afterSaleType;
    }

    public String getComplaintDetail() {
        return complaintDetail;
    }

    public void setComplaintDetail(String complaintDetail) {
        this.complaintDetail = complaintDetail;
    }

    public List<String> getPhotoUrlList() {
        return photoUrlList;
    }

    public void setPhotoUrlList(List<String> photoUrlList) {
        this.photoUrlList = photoUrlList;
    }
}
