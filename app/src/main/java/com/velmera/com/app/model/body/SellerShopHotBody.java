/*
 * Wraps one int seller user id, which reads 0 until its setter is called.
 */
package com.velmera.com.app.model.body;

public class SellerShopHotBody {
    private int sellerUserId;

    public int getSellerUserId() {
        return sellerUserId;
    }

    public void setSellerUserId(int sellerUserId) {
        this.sellerUserId = sellerUserId;
    }
}
