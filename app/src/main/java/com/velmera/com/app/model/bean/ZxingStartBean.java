/*
 * Holds a success flag, a message and one ZxingStartData with certification level, logo URL, shop
 * logo, seller app key, shop title and seller user id. Each method only reads or writes its own
 * field.
 */
package com.velmera.com.app.model.bean;

public class ZxingStartBean {

    /**
     * Primitive, so isSuccess reads false when unset, while data stays null until setData is
     * called.
     */
    private boolean success;
    private ZxingStartData data;
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public ZxingStartData getData() {
        return data;
    }

    public void setData(ZxingStartData data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class ZxingStartData {
        private String certificationLevel;
        /**
         * logoUrl and shopLogo are two separate fields. Setting one leaves the other null, so code
         * showing a logo must pick which one it reads.
         */
        private String logoUrl;
        private String sellerAppKey;
        private String shopTitle;
        private String shopLogo;
        /**
         * Reads 0 until setSellerUserId is called, so 0 also means never set.
         */
        private int sellerUserId;

        public String getShopLogo() {
            return shopLogo;
        }

        public void setShopLogo(String shopLogo) {
            this.shopLogo = shopLogo;
        }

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

        public String getSellerAppKey() {
            return sellerAppKey;
        }

        public void setSellerAppKey(String sellerAppKey) {
            this.sellerAppKey = sellerAppKey;
        }

        public String getShopTitle() {
            return shopTitle;
        }

        public void setShopTitle(String shopTitle) {
            this.shopTitle = shopTitle;
        }

        public int getSellerUserId() {
            return sellerUserId;
        }

        public void setSellerUserId(int sellerUserId) {
            this.sellerUserId = sellerUserId;
        }
    }
}
