package com.velmera.com.app.model.bean;

/** Result of the WeChat sign-in (oauth/login): the token, buyer id and phone, or for a new user the encryptMessage to bind a phone with. */
public class WxRegisterBean {
    private boolean success;
    private String message;
    private WxRegisterData data;

    public boolean isSuccess() { return success; }
    public String getMessage() { return message; }
    public WxRegisterData getData() { return data; }

    public static class WxRegisterData {
        private String token;
        private int userId;
        private String encryptMessage;
        private String username;

        public String getToken() { return token; }
        public int getUserId() { return userId; }
        public String getEncryptMessage() { return encryptMessage; }
        public String getUsername() { return username; }
    }
}
