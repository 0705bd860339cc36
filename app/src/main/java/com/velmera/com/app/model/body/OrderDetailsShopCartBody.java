/*
 * Has the same three int fields as AddShopCartBody but is a separate class, so the two can
 * diverge. Each field defaults to 0 and takes any value.
 */
package com.velmera.com.app.model.body;

public class OrderDetailsShopCartBody {
    private int productId, productItemCount, productItemId;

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
}
