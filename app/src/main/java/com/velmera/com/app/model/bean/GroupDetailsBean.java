/*
 * Holds the sellers in one group, each with two ids, shop details, purchase totals and two flags
 * that can be set on the client.
 */
package com.velmera.com.app.model.bean;

import java.util.List;

/** The sellers in one group. */
public class GroupDetailsBean {
    private boolean success;
    private List<GroupDetailsData> data;

    public boolean isSuccess() { return success; }
    public List<GroupDetailsData> getData() { return data; }

    public static class GroupDetailsData {
        /**
         * Two separate int ids, both 0 when absent.
         */
        private int sellerUserId;
        private int sellerUserInfoId;
        private String sellerAppkey;
        private String shopTitle;
        private String shopLogo;
        private String certificationLevel;
        /**
         * A double, like ContactSellerBean's shoppingAmount; shoppingCount below is an int.
         */
        private double shoppingAmount;
        private int shoppingCount;
        /**
         * isSelect and selectGroup are independent: setSelect changes only isSelect and
         * setSelectGroup only selectGroup, so both can be true at once.
         */
        private boolean isSelect;
        private boolean selectGroup;

        public int getSellerUserId() { return sellerUserId; }
        public int getSellerUserInfoId() { return sellerUserInfoId; }
        public String getSellerAppkey() { return sellerAppkey; }
        public String getShopTitle() { return shopTitle; }
        public String getShopLogo() { return shopLogo; }
        public String getCertificationLevel() { return certificationLevel; }
        public double getShoppingAmount() { return shoppingAmount; }
        public int getShoppingCount() { return shoppingCount; }
        public boolean getIsSelect() { return isSelect; }
        public void setSelect(boolean select) { this.isSelect = select; }
        public boolean isSelectGroup() { return selectGroup; }
        public void setSelectGroup(boolean selectGroup) { this.selectGroup = selectGroup; }
    }
}
