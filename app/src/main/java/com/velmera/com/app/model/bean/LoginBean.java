package com.velmera.com.app.model.bean;

/** Result of the phone + SMS code login; data holds the token and the buyer's id. */
public class LoginBean {
    private boolean success;
    private String message;
    private LoginData data;

    public boolean isSuccess() { return success; }
    public String getMessage() { return message; }
    public LoginData getData() { return data; }

    public static class LoginData {
        private String token;
        private int userId;

        public String getToken() { return token; }
        public int getUserId() { return userId; }
    }
}
