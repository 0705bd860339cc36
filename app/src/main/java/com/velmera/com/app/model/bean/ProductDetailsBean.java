/*
 * Describes one product page: the product's own fields, its seller, its detail blocks, its
 * variants and its media, each nested one level under data. Nothing here computes anything; every
 * getter returns its field as stored, and only a variant's isSelect flag can be changed after
 * loading. Boxed Double fields, nested objects and lists stay null when absent, while int and
 * boolean fields fall back to 0 and false.
 */
package com.velmera.com.app.model.bean;

import java.util.List;

/** One product with its seller, variants, media and delivery options. */
public class ProductDetailsBean {
    private ProductDetailsData data;

    public ProductDetailsData getData() { return data; }

    public static class ProductDetailsData {
        private int id;
        private String productName;
        private String originalImg;
        /**
         * Boxed, so price and originalPrice may be null; compare or unbox them only after a null
         * check, or a NullPointerException follows.
         */
        private Double price;
        private Double originalPrice;
        private int stock;
        private String province;
        private String city;
        private boolean hasFavourite;
        /**
         * Boxed like the prices; unboxing a missing rate throws rather than giving 0.
         */
        private Double depositRate;
        private String logistics;
        private String expressDelivery;
        private String userSinceMention;
        private String localDelivery;
        /**
         * Nested objects are null when absent, so chains such as getSellerUserVO().getShopTitle()
         * need a check first.
         */
        private ProductPayMethodVO productPayMethodVO;
        private SellerUserVO sellerUserVO;
        private List<ProductDetailVOList> productDetailVOList;
        private List<ProductItemVOList> productItemVOList;
        private List<ProductMultimediaVOList> productMultimediaVOList;

        public int getId() { return id; }
        public String getProductName() { return productName; }
        public String getOriginalImg() { return originalImg; }
        public Double getPrice() { return price; }
        public Double getOriginalPrice() { return originalPrice; }
        public int getStock() { return stock; }
        public String getProvince() { return province; }
        public String getCity() { return city; }
        public boolean isHasFavourite() { return hasFavourite; }
        public Double getDepositRate() { return depositRate; }
        public String getLogistics() { return logistics; }
        public String getExpressDelivery() { return expressDelivery; }
        public String getUserSinceMention() { return userSinceMention; }
        public String getLocalDelivery() { return localDelivery; }
        public ProductPayMethodVO getProductPayMethodVO() { return productPayMethodVO; }
        public SellerUserVO getSellerUserVO() { return sellerUserVO; }
        public List<ProductDetailVOList> getProductDetailVOList() { return productDetailVOList; }
        public List<ProductItemVOList> getProductItemVOList() { return productItemVOList; }
        public List<ProductMultimediaVOList> getProductMultimediaVOList() { return productMultimediaVOList; }

        /**
         * Both options are kept as strings, not booleans, so callers compare their text.
         */
        public static class ProductPayMethodVO {
            private String cashOnDelivery;
            private String onlinePayment;

            public String getCashOnDelivery() { return cashOnDelivery; }
            public String getOnlinePayment() { return onlinePayment; }
        }

        /**
         * Its own nested type even though ServiceDetailsBean has a similar one, so one cannot be
         * assigned to the other.
         */
        public static class SellerUserVO {
            private int sellerUserId;
            private String sellerAppkey;
            private String shopTitle;
            private String shopLogo;
            private String certificationLevel;

            public int getSellerUserId() { return sellerUserId; }
            public String getSellerAppkey() { return sellerAppkey; }
            public String getShopTitle() { return shopTitle; }
            public String getShopLogo() { return shopLogo; }
            public String getCertificationLevel() { return certificationLevel; }
        }

        /**
         * A detail block pairing a type string with a data string; both are returned as stored.
         */
        public static class ProductDetailVOList {
            private String type;
            private String data;

            public String getType() { return type; }
            public String getData() { return data; }
        }

        /**
         * Field for field the same as ProductCategoryBean's variant type, yet a distinct class, so
         * converting between them means copying each field.
         */
        public static class ProductItemVOList {
            private int id;
            private String productItemName;
            private String productItemPhoto;
            private Double productItemPrice;
            private int productItemStockAmount;
            /**
             * Starts false; the only mutable field in this file, set through setSelect and read
             * through getIsSelect.
             */
            private boolean isSelect;

            public int getId() { return id; }
            public String getProductItemName() { return productItemName; }
            public String getProductItemPhoto() { return productItemPhoto; }
            public Double getProductItemPrice() { return productItemPrice; }
            public int getProductItemStockAmount() { return productItemStockAmount; }
            public boolean getIsSelect() { return isSelect; }
            public void setSelect(boolean select) { this.isSelect = select; }
        }

        /**
         * A media entry: a type string plus the URL it sits at.
         */
        public static class ProductMultimediaVOList {
            private String type;
            private String multimediaUrl;

            public String getType() { return type; }
            public String getMultimediaUrl() { return multimediaUrl; }
        }
    }
}
