package com.velmera.com.app.model.bean;

/** Result of sending an SMS code; data.message is the success text. */
public class SmsCodeBean {
    private boolean success;
    private String message;
    private SmsCodeData data;

    public boolean isSuccess() { return success; }
    public String getMessage() { return message; }
    public SmsCodeData getData() { return data; }

    public static class SmsCodeData {
        private String message;

        public String getMessage() { return message; }
    }
}
