/*
 * Holds the about-us reply: a success flag, the server's message and one AboutUsData with the
 * logo, text and contact strings.
 */
package com.velmera.com.app.model.bean;

/** About-us page: logo, text and contact details. */
public class AboutUsBean {
    private boolean success;
    private String message;
    /**
     * Null when the reply carries no data; check isSuccess and this before reading contact
     * details.
     */
    private AboutUsData data;

    public boolean isSuccess() { return success; }
    public String getMessage() { return message; }
    public AboutUsData getData() { return data; }

    public static class AboutUsData {
        private String logo;
        private String details;
        private String wechatId;
        private String cellphoneNumber;
        private String email;

        public String getLogo() { return logo; }
        public String getDetails() { return details; }
        public String getWechatId() { return wechatId; }
        public String getCellphoneNumber() { return cellphoneNumber; }
        public String getEmail() { return email; }
    }
}
