/*
 * Holds one page of orders. Each ListData carries the order's id, number, status, delivery method,
 * amounts and item count, plus the seller's shop and a list of the items' photos and counts.
 */
package com.velmera.com.app.model.bean;

import java.util.List;

/** A page of orders. */
public class MyOrderListBean {
    private boolean success;
    private MyOrderListData data;

    public boolean isSuccess() { return success; }
    public MyOrderListData getData() { return data; }

    public static class MyOrderListData {
        private List<ListData> list;

        public List<ListData> getList() { return list; }

        public static class ListData {
            private int systemOrderId;
            private String orderNumber;
            /**
             * Status and delivery method are plain strings; compare them with equals.
             */
            private String orderStatus;
            private String deliveryMethod;
            /**
             * Boxed Double, so the amount is null when absent; unboxing it, as in double d =
             * getActualPaymentAmount(), then throws NullPointerException.
             */
            private Double actualPaymentAmount;
            /**
             * An int from the reply; nothing here keeps it equal to the sum of the counts in
             * productVOList.
             */
            private int productCount;
            /**
             * Also a boxed Double with the same null rule.
             */
            private Double wait2Payment;
            private SellerInfoVO sellerInfoVO;
            private List<ProductVOList> productVOList;

            public int getSystemOrderId() { return systemOrderId; }
            public String getOrderNumber() { return orderNumber; }
            public String getOrderStatus() { return orderStatus; }
            public String getDeliveryMethod() { return deliveryMethod; }
            public Double getActualPaymentAmount() { return actualPaymentAmount; }
            public int getProductCount() { return productCount; }
            public Double getWait2Payment() { return wait2Payment; }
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
                /**
                 * Each item holds only a photo URL and a quantity.
                 */
                private String productItemPhoto;
                private int count;

                public String getProductItemPhoto() { return productItemPhoto; }
                public int getCount() { return count; }
            }
        }
    }
}
