/*
 * Carries a tag's id and its new name, along with a list of seller user ids, for editing a group.
 */
package com.velmera.com.app.model.body;

public class EditGroupBody {
    private int tagId;
    private String tagName;
    private int[] sellerUserIdList;

    public void setTagId(int tagId) { this.tagId = tagId; }
    public void setTagName(String tagName) { this.tagName = tagName; }
    public void setSellerUserIdList(int[] sellerUserIdList) { this.sellerUserIdList = sellerUserIdList; }
}
