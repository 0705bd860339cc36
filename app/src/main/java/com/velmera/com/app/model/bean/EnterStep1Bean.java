/*
 * Holds the store application reply: a success flag and, in data, the shop title and status as
 * strings.
 */
package com.velmera.com.app.model.bean;

/** The user's store application; success false means none yet. */
public class EnterStep1Bean {
    private boolean success;
    private EnterStep1Data data;

    public boolean getSuccess() { return success; }
    public EnterStep1Data getData() { return data; }

    public static class EnterStep1Data {
        private String shopTitle;
        /**
         * Kept as a string; compare with equals.
         */
        private String status;

        public String getShopTitle() { return shopTitle; }
        public String getStatus() { return status; }
    }
}
