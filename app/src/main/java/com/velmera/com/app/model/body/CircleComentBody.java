/*
 * Holds a content string and the integer group id it belongs to. The content may be null or empty,
 * and the id reads 0 if it is never set.
 */
package com.velmera.com.app.model.body;

public class CircleComentBody {
    private int sellerFriendGroupId;
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getSellerFriendGroupId() {
        return sellerFriendGroupId;
    }

    public void setSellerFriendGroupId(int sellerFriendGroupId) {
        this.sellerFriendGroupId = sellerFriendGroupId;
    }
}
