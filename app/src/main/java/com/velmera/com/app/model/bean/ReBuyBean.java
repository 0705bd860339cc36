/*
 * Holds one page of past orders: a success flag, then data.list, where each order carries its id,
 * amount paid, product count, shop and a list of product photos with quantities. Reads go through
 * getters only; nothing here can be changed after loading.
 */
package com.velmera.com.app.model.bean;

import java.util.List;

/** A page of orders that can be bought again. */
public class ReBuyBean {
    /**
     * Defaults to false, so a reply without the flag reads as a failure.
     */
    private boolean success;
    private ReBuyData data;

    public boolean isSuccess() { return success; }
    public ReBuyData getData() { return data; }

    public static class ReBuyData {
        private List<ReBuyBeanData> list;

        public List<ReBuyBeanData> getList() { return list; }

        public static class ReBuyBeanData {
            private int systemOrderId;
            /**
             * Boxed, so it may be null; unboxing it then throws.
             */
            private Double actualPaymentAmount;
            /**
             * Stored apart from productVOList, and nothing here ties it to the list's size or the
             * sum of its counts.
             */
            private int productCount;
            private SellerInfoVO sellerInfoVO;
            private List<ProductVOList> productVOList;

            public int getSystemOrderId() { return systemOrderId; }
            public Double getActualPaymentAmount() { return actualPaymentAmount; }
            public int getProductCount() { return productCount; }
            public SellerInfoVO getSellerInfoVO() { return sellerInfoVO; }
            public List<ProductVOList> getProductVOList() { return productVOList; }

            public static class SellerInfoVO {
                private String sellerAppkey;
                private String shopLogo;
                private String shopTitle;

                public String getSellerAppkey() { return sellerAppkey; }
                public String getShopLogo() { return shopLogo; }
                public String getShopTitle() { return shopTitle; }
            }

            public static class ProductVOList {
                private String productItemPhoto;
                private int count;

                public String getProductItemPhoto() { return productItemPhoto; }
                public int getCount() { return count; }
            }
        }
    }
}
