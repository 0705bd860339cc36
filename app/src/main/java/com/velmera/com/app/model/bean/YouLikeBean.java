/*
 * Holds one page of recommended products: a success flag, then data.list, where each entry has
 * product and seller ids, a name, a price, an address string and a photo URL.
 */
package com.velmera.com.app.model.bean;

import java.util.List;

/** A page of "guess you like" products. */
public class YouLikeBean {
    private boolean success;
    private YouLikeBeanData data;

    public boolean isSuccess() { return success; }
    public YouLikeBeanData getData() { return data; }

    public static class YouLikeBeanData {
        private List<YouLikeList> list;

        public List<YouLikeList> getList() { return list; }

        public static class YouLikeList {
            private int productId;
            private int sellerUserId;
            private String productName;
            /**
             * Boxed, so it may be null; unboxing a missing price throws.
             */
            private Double price;
            /**
             * Location is one string here, unlike the separate province and city in
             * SellerShopHomeBean.
             */
            private String productAddress;
            private String photoUrl;

            public int getProductId() { return productId; }
            public int getSellerUserId() { return sellerUserId; }
            public String getProductName() { return productName; }
            public Double getPrice() { return price; }
            public String getProductAddress() { return productAddress; }
            public String getPhotoUrl() { return photoUrl; }
        }
    }
}
