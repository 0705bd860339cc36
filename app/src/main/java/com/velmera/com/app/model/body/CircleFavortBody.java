/*
 * Wraps a single integer group id, which reads back as 0 until it is set.
 */
package com.velmera.com.app.model.body;

public class CircleFavortBody {
    private int sellerFriendGroupId;

    public int getSellerFriendGroupId() {
        return sellerFriendGroupId;
    }

    public void setSellerFriendGroupId(int sellerFriendGroupId) {
        this.sellerFriendGroupId = sellerFriendGroupId;
    }
}
