/*
 * Holds the followed-seller reply: a success flag, the number of groups and a list with each
 * seller's ids, shop details and purchase totals.
 */
package com.velmera.com.app.model.bean;

import java.util.List;

/** The followed sellers and the number of groups. */
public class ContactSellerBean {
    private boolean success;
    private ContactSellerData data;

    /**
     * Named getSuccess, not isSuccess; false when absent.
     */
    public boolean getSuccess() { return success; }
    public ContactSellerData getData() { return data; }

    public static class ContactSellerData {
        /**
         * A count from the reply, separate from the list's size.
         */
        private int groupingCount;
        private List<ShoppingChatVOList> shoppingChatVOList;

        public int getGroupingCount() { return groupingCount; }
        public List<ShoppingChatVOList> getShoppingChatVOList() { return shoppingChatVOList; }

        public static class ShoppingChatVOList {
            private int sellerUserId;
            /**
             * A String key, unlike the int sellerUserId beside it.
             */
            private String sellerAppkey;
            private String shopTitle;
            private String shopLogo;
            private String certificationLevel;
            /**
             * A double, so sums of amounts can carry binary rounding, e.g. 0.1 + 0.2 gives
             * 0.30000000000000004.
             */
            private double shoppingAmount;
            private int shoppingCount;

            public int getSellerUserId() { return sellerUserId; }
            public String getSellerAppkey() { return sellerAppkey; }
            public String getShopTitle() { return shopTitle; }
            public String getShopLogo() { return shopLogo; }
            public String getCertificationLevel() { return certificationLevel; }
            public double getShoppingAmount() { return shoppingAmount; }
            public int getShoppingCount() { return shoppingCount; }
        }
    }
}
