package com.velmera.com.circle;

/**
 * What the comment input bar answers: type "public" comments on the post sellerFriendGroupId,
 * "reply" answers comment commentId written by name. The positions locate the post row and the
 * comment row for scrolling.
 */
public class CommentConfig {
    public int circlePosition;
    public int commentPosition;
    private String type;
    private int sellerFriendGroupId;
    private int commentId;
    private String name;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getSellerFriendGroupId() {
        return sellerFriendGroupId;
    }

    public void setSellerFriendGroupId(int sellerFriendGroupId) {
        this.sellerFriendGroupId = sellerFriendGroupId;
    }

    public int getCommentId() {
        return commentId;
    }

    public void setCommentId(int commentId) {
        this.commentId = commentId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
