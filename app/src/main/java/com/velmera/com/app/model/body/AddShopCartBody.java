/*
 * Holds three integer fields for a product, a count and an item, set one by one with no checks. A
 * field that is never set reads back as 0, so 0 cannot be told apart from an unset value.
 */
package com.velmera.com.app.model.body;

public class AddShopCartBody {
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
