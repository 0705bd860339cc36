/*
 * Response wrapper holding a success flag, a message and an EnterInfoData payload that describes a
 * seller's shop entry record. The record covers location (province, city, area, detailed address),
 * the business license image URL and social credit code, the legal person's name and ID card, the
 * principal, the shop title, description and photo, the category id and names, a recommend code,
 * the seller user info id and a failure reason. Callers check isSuccess and then read getData,
 * which stays null unless set. Every field is a plain mutable property with direct getters and
 * setters and no validation.
 */
package com.velmera.com.app.model.bean;

public class EnterInfoBean {

    /**
     * The payload stays null until setData runs; its presence is independent of success.
     */
    private EnterInfoData data;
    private boolean success;
    private String message;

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

    public EnterInfoData getData() {
        return data;
    }

    public void setData(EnterInfoData data) {
        this.data = data;
    }

    /**
     * Static nested class, so instances can exist without an outer EnterInfoBean.
     */
    public static class EnterInfoData {

        /**
         * The address parts are kept as separate Strings, and nothing here joins them into one
         * line or checks them against each other.
         */
        private String area;
        /**
         * Holds the URL string of the license image, not the image data.
         */
        private String businessLicensePicUrl;
        private String city;
        /**
         * A second category name alongside systemCategoryName; the two are set independently of
         * each other and of systemCategoryId.
         */
        private String definiteSystemCategoryName;
        private String detailedAddress;

        /**
         * These accessors sit before their field; the position has no effect in Java.
         */
        public String getFailureReason() {
            return failureReason;
        }

        public void setFailureReason(String failureReason) {
            this.failureReason = failureReason;
        }

        private String failureReason; //失败原因

        /**
         * The legal person fields hold identity data as plain Strings, with no format check on the
         * ID card value.
         */
        private String legalPersonIdCard;
        private String legalPersonName;
        private String lineBusiness;
        private String principal;
        private String province;
        /**
         * Stored as a String, like businessLicensePicUrl.
         */
        private String realShopPhoto;
        private String recommendCode;

        /**
         * The int ids default to 0 when no value was set, so 0 cannot be told apart from a missing
         * id.
         */
        private int sellerUserInfoId;
        private String shopDescription;
        private String shopTitle;
        private String socialCreditCode;
        /**
         * Pairs with systemCategoryName; setting one does not update the other, so callers must
         * keep the two consistent themselves.
         */
        private int systemCategoryId;
        private String systemCategoryName;

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getBusinessLicensePicUrl() {
            return businessLicensePicUrl;
        }

        public void setBusinessLicensePicUrl(String businessLicensePicUrl) {
            this.businessLicensePicUrl = businessLicensePicUrl;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getDefiniteSystemCategoryName() {
            return definiteSystemCategoryName;
        }

        public void setDefiniteSystemCategoryName(String definiteSystemCategoryName) {
            this.definiteSystemCategoryName = definiteSystemCategoryName;
        }

        public String getDetailedAddress() {
            return detailedAddress;
        }

        public void setDetailedAddress(String detailedAddress) {
            this.detailedAddress = detailedAddress;
        }

        public String getLegalPersonIdCard() {
            return legalPersonIdCard;
        }

        public void setLegalPersonIdCard(String legalPersonIdCard) {
            this.legalPersonIdCard = legalPersonIdCard;
        }

        public String getLegalPersonName() {
            return legalPersonName;
        }

        public void setLegalPersonName(String legalPersonName) {
            this.legalPersonName = legalPersonName;
        }

        public String getLineBusiness() {
            return lineBusiness;
        }

        public void setLineBusiness(String lineBusiness) {
            this.lineBusiness = lineBusiness;
        }

        public String getPrincipal() {
            return principal;
        }

        public void setPrincipal(String principal) {
            this.principal = principal;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getRealShopPhoto() {
            return realShopPhoto;
        }

        public void setRealShopPhoto(String realShopPhoto) {
            this.realShopPhoto = realShopPhoto;
        }

        public String getRecommendCode() {
            return recommendCode;
        }

        public void setRecommendCode(String recommendCode) {
            this.recommendCode = recommendCode;
        }

        public int getSellerUserInfoId() {
            return sellerUserInfoId;
        }

        public void setSellerUserInfoId(int sellerUserInfoId) {
            this.sellerUserInfoId = sellerUserInfoId;
        }

        public String getShopDescription() {
            return shopDescription;
        }

        public void setShopDescription(String shopDescription) {
            this.shopDescription = shopDescription;
        }

        public String getShopTitle() {
            return shopTitle;
        }

        public void setShopTitle(String shopTitle) {
            this.shopTitle = shopTitle;
        }

        public String getSocialCreditCode() {
            return socialCreditCode;
        }

        public void setSocialCreditCode(String socialCreditCode) {
            this.socialCreditCode = socialCreditCode;
        }

        public int getSystemCategoryId() {
            return systemCategoryId;
        }

        public void setSystemCategoryId(int systemCategoryId) {
            this.systemCategoryId = systemCategoryId;
        }

        public String getSystemCategoryName() {
            return systemCategoryName;
        }

        public void setSystemCategoryName(String systemCategoryName) {
            this.systemCategoryName = systemCategoryName;
        }
    }


}
