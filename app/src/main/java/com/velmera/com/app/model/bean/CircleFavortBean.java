/*
 * Holds a like toggle reply: success flag, message and the post's like count after the toggle.
 */
package com.velmera.com.app.model.bean;

/** Result of a like toggle: the new like count. */
public class CircleFavortBean {
    private boolean success;
    private String message;
    private CircleFavortData data;

    public boolean getSuccess() { return success; }
    public String getMessage() { return message; }
    public CircleFavortData getData() { return data; }

    public static class CircleFavortData {
        /**
         * 0 when absent, the same as a real count of zero.
         */
        private int likeCount;

        public int getLikeCount() { return likeCount; }
    }
}
