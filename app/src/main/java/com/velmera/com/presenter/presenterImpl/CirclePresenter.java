/*
 * Passes locally entered public comments and replies straight to the CommentCircleView without any
 * network request, keeping every argument unchanged and in the same order.
 */
package com.velmera.com.presenter.presenterImpl;

import com.velmera.com.view.CommentCircleView;

public class CirclePresenter   {
    private CommentCircleView circleView;

    public CirclePresenter(CommentCircleView circleView) {
        this.circleView = circleView;
    }

    public void addPublicComment(String content, String fromName, int id, int commentCount) {
        circleView.getPublicComment(content, fromName,id,commentCount);
    }

    public void addReplyComment(String content, String fromName,
                                int id, String targetName, int commentCount) {
        circleView.getReplyComment(content, fromName,id,targetName,commentCount);
    }
}
