/*
 * Holds one page of after-sale requests: a success flag, then data.list, where each request
 * carries its id, type, shop and a list of products with photo, count and status.
 */
package com.velmera.com.app.model.bean;

import java.util.List;

/** A page of after-sale requests. */
public class ServiceListBean {
    private boolean success;
    private ServiceListData data;

    public boolean isSuccess() { return success; }
    public ServiceListData getData() { return data; }

    public static class ServiceListData {
        private List<ServiceListArray> list;

        public List<ServiceListArray> getList() { return list; }

        public static class ServiceListArray {
            private int id;
            private String type;
            private SellerUserVO sellerUserVO;
            /**
             * Each product has its own status string, so one request can list products in
             * different states.
             */
            private List<ProductVOList> productVOList;

            public int getId() { return id; }
            public String getType() { return type; }
            public SellerUserVO getSellerUserVO() { return sellerUserVO; }
            public List<ProductVOList> getProductVOList() { return productVOList; }

            /**
             * Another separate seller type with the same three fields as ReBuyBean's, so the two
             * cannot be assigned to each other.
             */
            public static class SellerUserVO {
                private String sellerAppkey;
                private String shopLogo;
                private String shopTitle;

                public String getSellerAppkey() { return sellerAppkey; }
                public String getShopLogo() { return shopLogo; }
                public String getShopTitle() { return shopTitle; }
            }

            public static class ProductVOList {
                private String productItemPhoto;
                /**
                 * int, so a missing count reads as 0.
                 */
                private int count;
                private String status;

                public String getProductItemPhoto() { return productItemPhoto; }
                public int getCount() { return count; }
                public String getStatus() { return status; }
            }
        }
    }
}
