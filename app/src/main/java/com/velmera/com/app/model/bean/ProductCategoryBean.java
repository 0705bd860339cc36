/*
 * Carries one cart line's product: its name, image, price, stock and cart id, plus the list of
 * variants the user can pick from. Only the variant's isSelect flag has a setter, so selection is
 * the one thing that can change after the data arrive.
 */
package com.velmera.com.app.model.bean;

import java.util.List;

/** A cart line's product and its variants. */
public class ProductCategoryBean {
    private ProductCategoryData data;

    public ProductCategoryData getData() { return data; }

    public static class ProductCategoryData {
        private String productName;
        private String originalImg;
        /**
         * Boxed, so it can be null when absent; unboxing a null throws.
         */
        private Double price;
        private int stock;
        private int shoppingCartId;
        /**
         * Null when absent rather than empty, so check it before looping.
         */
        private List<ProductCategoryVOList> productItemVOS;

        public String getProductName() { return productName; }
        public String getOriginalImg() { return originalImg; }
        public Double getPrice() { return price; }
        public int getStock() { return stock; }
        public int getShoppingCartId() { return shoppingCartId; }
        public List<ProductCategoryVOList> getProductItemVOS() { return productItemVOS; }

        public static class ProductCategoryVOList {
            private int id;
            private String productItemName;
            private String productItemPhoto;
            private Double productItemPrice;
            private int productItemStockAmount;
            /**
             * Starts false; setSelect writes it and getIsSelect reads it.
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
    }
}
