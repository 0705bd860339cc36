/*
 * Names the circle post by sellerFriendGroupId and the answered comment by commentId, with the
 * reply text in content; the values are only set, never read here.
 */
package com.velmera.com.app.model.body;

/** A reply to a circle comment. */
public class CircleComentIdBody {
    private int sellerFriendGroupId;
    private int commentId;
    private String content;

    public void setSellerFriendGroupId(int sellerFriendGroupId) { this.sellerFriendGroupId = sellerFriendGroupId; }
    public void setCommentId(int commentId) { this.commentId = commentId; }
    public void setContent(String content) { this.content = content; }
}
