package com.velmera.com.app.model.bean;

/** Result of binding a phone to an OAuth sign-in; data holds the new token and the buyer's id. */
public class BindPhoneBean {
    private boolean success;
    private String message;
    private BindPhoneData data;

    public boolean isSuccess() { return success; }
    public String getMessage() { return message; }
    public BindPhoneData getData() { return data; }

    public static class BindPhoneData {
        private String token;
        private int userId;

        public String getToken() { return token; }
        public int getUserId() { return userId; }
    }
}
