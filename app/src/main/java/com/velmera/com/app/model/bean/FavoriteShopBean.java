/*
 * Response wrapper holding a success flag, a message and a FavoriteShopData payload whose only
 * content is a list of ShopLogoVOList entries. Each entry describes one shop by its title, logo
 * URL, seller app key, seller user id, certification level and a recommend flag. Callers check
 * isSuccess and then read getData().getShopLogoVOList(); both the payload and the list stay null
 * unless set.
 */
package com.velmera.com.app.model.bean;

import java.util.List;

public class FavoriteShopBean {

    private FavoriteShopData data;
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

    public FavoriteShopData getData() {
        return data;
    }

    public void setData(FavoriteShopData data) {
        this.data = data;
    }

    public static class FavoriteShopData {

        /**
         * May be null or empty, so callers guard both cases before iterating.
         */
        private List<ShopLogoVOList> shopLogoVOList;

        public List<ShopLogoVOList> getShopLogoVOList() {
            return shopLogoVOList;
        }

        public void setShopLogoVOList(List<ShopLogoVOList> shopLogoVOList) {
            this.shopLogoVOList = shopLogoVOList;
        }

        /**
         * Each instance is one shop, even though the type name ends in VOList.
         */
        public static class ShopLogoVOList {

            private String certificationLevel;
            private String sellerAppKey;
            private String logoUrl;
            /**
             * A boxed Boolean, so it has three values: true, false, or null when unset. Unboxing a
             * null into a primitive boolean throws NullPointerException.
             */
            private Boolean recommend;
            /**
             * A primitive int, so it reads 0 when unset.
             */
            private int sellerUserId;
            private String shopTitle;

            public String getCertificationLevel() {
                return certificationLevel;
            }

            public void setCertificationLevel(String certificationLevel) {
                this.certificationLevel = certificationLevel;
            }

            public String getSellerAppKey() {
                return sellerAppKey;
            }

            public void setSellerAppKey(String sellerAppKey) {
                this.sellerAppKey = sellerAppKey;
            }

            public String getLogoUrl() {
                return logoUrl;
            }

            public void setLogoUrl(String logoUrl) {
                this.logoUrl = logoUrl;
            }

            public Boolean getRecommend() {
                return recommend;
            }

            public void setRecommend(Boolean recommend) {
                this.recommend = recommend;
            }

            public int getSellerUserId() {
                return sellerUserId;
            }

            public void setSellerUserId(int sellerUserId) {
                this.sellerUserId = sellerUserId;
            }

            public String getShopTitle() {
                return shopTitle;
            }

            public void setShopTitle(String shopTitle) {
                this.shopTitle = shopTitle;
            }

        }
    }
}
