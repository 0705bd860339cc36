/*
 * Response wrapper pairing a success flag and a message with a ChooseCategoryData payload. The
 * payload describes one product item: its parent product, price, photo, stock, chosen count and
 * shopping-cart id. The outer class and the nested static class are plain mutable holders with
 * direct getters and setters and no checks. Callers read isSuccess or getMessage and then getData.
 */
package com.velmera.com.app.model.bean;

public class ChooseCategoryBean {

    /**
     * Stays null until setData is called; nothing here ties its presence to the success flag.
     */
    private ChooseCategoryData data;

    private boolean success;
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public ChooseCategoryData getData() {
        return data;
    }

    public void setData(ChooseCategoryData data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Static nested class, so it can be created without an outer ChooseCategoryBean instance.
     */
    public static class ChooseCategoryData {

        /**
         * productId and productTitle name the parent product, while the productItem fields
         * describe the item within the product identified by productId.
         */
        private int productId;
        private String productTitle;
        /**
         * The count and productItemStockAmount are separate ints, both 0 by default, and nothing
         * here keeps the count within the stock.
         */
        private int productItemCount;
        private int productItemId;

        /**
         * Boxed Double, so an absent price stays null rather than 0.0; unboxing it while null
         * throws NullPointerException.
         */
        private Double productItemPrice;
        private String productItemPhoto;
        private int productItemStockAmount;
        /**
         * The cart row id is an int, so an unset value reads as 0.
         */
        private int systemShoppingCartId;

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public int getProductItemCount() {
            return productItemCount;
        }

        public void setProductItemCount(int productItemCount) {
            this.productItemCount = productItemCount;
        }

        public int getProductItemId() {
            return productItemId;
        }

        public void setProductItemId(int productItemId) {
            this.productItemId = productItemId;
        }

        public String getProductItemPhoto() {
            return productItemPhoto;
        }

        public void setProductItemPhoto(String productItemPhoto) {
            this.productItemPhoto = productItemPhoto;
        }

        public Double getProductItemPrice() {
            return productItemPrice;
        }

        public void setProductItemPrice(Double productItemPrice) {
            this.productItemPrice = productItemPrice;
        }

        public int getProductItemStockAmount() {
            return productItemStockAmount;
        }

        public void setProductItemStockAmount(int productItemStockAmount) {
            this.productItemStockAmount = productItemStockAmount;
        }

        public String getProductItemTitle() {
            return productItemTitle;
        }

        public void setProductItemTitle(String productItemTitle) {
            this.productItemTitle = productItemTitle;
        }

        public String getProductTitle() {
            return productTitle;
        }

        public void setProductTitle(String productTitle) {
            this.productTitle = productTitle;
        }

        public String getProductUrl() {
            return productUrl;
        }

        public void setProductUrl(String productUrl) {
            this.productUrl = productUrl;
        }

        public int getSystemShoppingCartId() {
            return systemShoppingCartId;
        }

        public void setSystemShoppingCartId(int systemShoppingCartId) {
            this.systemShoppingCartId = systemShoppingCartId;
        }

        /**
         * productItemTitle and productUrl are declared after the accessors that use them; Java
         * does not care about their position.
         */
        private String productItemTitle;

        private String productUrl;


    }

}
