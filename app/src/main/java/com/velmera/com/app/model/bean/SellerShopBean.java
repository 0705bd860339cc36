/*
 * Carries a seller shop summary. The outer object holds a success flag, a message and a
 * SellerShopData with title, logo URL, certification level, seller key and ids, and a recommend
 * flag. Each method only gets or sets one field.
 */
package com.velmera.com.app.model.bean;

public class SellerShopBean {

    /**
     * Primitive boolean, so isSuccess returns false when the flag was never set.
     */
    private boolean success;
    private String message;
    private SellerShopData data;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public SellerShopData getData() {
        return data;
    }

    public void setData(SellerShopData data) {
        this.data = data;
    }

    public static class SellerShopData {
        private String certificationLevel;
        private String logoUrl;
        /**
         * Primitive, so recommend reads false unless setRecommend(true) was called.
         */
        private boolean recommend;
        /**
         * Spelled sellerAppKey with a capital K, while the profile and cart beans use
         * sellerAppkey, so accessor names differ between them.
         */
        private String sellerAppKey;
        private int sellerUserId;
        /**
         * Held as a String here, while ShopCartBean's SellerInfoVO holds sellerUserInfoId as an
         * int, so moving the value between the two needs a conversion.
         */
        private String sellerUserInfoId;
        private String shopTitle;

        public String getCertificationLevel() {
            return certificationLevel;
        }

        public void setCertificationLevel(String certificationLevel) {
            this.certificationLevel = certificationLevel;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public void setLogoUrl(String logoUrl) {
            this.logoUrl = logoUrl;
        }

        public boolean isRecommend() {
            return recommend;
        }

        public void setRecommend(boolean recommend) {
            this.recommend = recommend;
        }

        public String getSellerAppKey() {
            return sellerAppKey;
        }

        public void setSellerAppKey(String sellerAppKey) {
            this.sellerAppKey = sellerAppKey;
        }

        public int getSellerUserId() {
            return sellerUserId;
        }

        public void setSellerUserId(int sellerUserId) {
            this.sellerUserId = sellerUserId;
        }

        public String getSellerUserInfoId() {
            return sellerUserInfoId;
        }

        public void setSellerUserInfoId(String sellerUserInfoId) {
            this.sellerUserInfoId = sellerUserInfoId;
        }

        public String getShopTitle() {
            return shopTitle;
        }

        public void setShopTitle(String shopTitle) {
            this.shopTitle = shopTitle;
        }
    }
}
