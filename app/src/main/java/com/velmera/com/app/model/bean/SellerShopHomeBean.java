/*
 * Holds a flat list of products under data, each with its id, seller id, name, image, price and
 * location; SellerShopAllBean reuses the same item type for its pages.
 */
package com.velmera.com.app.model.bean;

import java.util.List;

/** A list of products (recommended, hot or favourite). */
public class SellerShopHomeBean {
    private boolean success;
    private List<SellerShopHomeData> data;

    public boolean isSuccess() { return success; }
    public List<SellerShopHomeData> getData() { return data; }

    public static class SellerShopHomeData {
        /**
         * int, so a missing id reads as 0.
         */
        private int id;
        private int sellerUserId;
        private String productName;
        private String originalImg;
        /**
         * Boxed, so it may be null; unboxing a missing price throws.
         */
        private Double price;
        private String province;
        private String city;

        public int getId() { return id; }
        public int getSellerUserId() { return sellerUserId; }
        public String getProductName() { return productName; }
        public String getOriginalImg() { return originalImg; }
        public Double getPrice() { return price; }
        public String getProvince() { return province; }
        public String getCity() { return city; }
    }
}
