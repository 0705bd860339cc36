package com.velmera.com.app.model.bean;

/** Result of a circle comment: its id and the new comment count. */
public class CircleComentBean {
    private boolean success;
    private String message;
    private CircleComentData data;

    public boolean isSuccess() { return success; }
    public String getMessage() { return message; }
    public CircleComentData getData() { return data; }

    public static class CircleComentData {
        private int commentId;
        private int commentaryCount;

        public int getCommentId() { return commentId; }
        public int getCommentaryCount() { return commentaryCount; }
    }
}
