/*
 * Pairs a tag name with an array of seller user ids. The setter keeps the caller's array itself,
 * so later writes to that array change what getSellerUserIdList returns.
 */
package com.velmera.com.app.model.body;

public class BulidGroupBody {
    private int[] sellerUserIdList;
    private String tagName;

    public int[] getSellerUserIdList() {
        return sellerUserIdList;
    }

    public void setSellerUserIdList(int[] sellerUserIdList) {
        this.sellerUserIdList = sellerUserIdList;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }
}
