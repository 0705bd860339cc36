/*
 * Pairs a new item count with a cart entry id. The setter accepts 0 or negative counts, so any
 * lower bound must be enforced by whoever fills this object.
 */
package com.velmera.com.app.model.body;

public class UpdateProductCountBody {
    private int productItemCount, systemShoppingCartId;

    public int getProductItemCount() {
        return productItemCount;
    }

    public void setProductItemCount(int productItemCount) {
        this.productItemCount = productItemCount;
    }

    public int getSystemShoppingCartId() {
        return systemShoppingCartId;
    }

    public void setSystemShoppingCartId(int systemShoppingCartId) {
        this.systemShoppingCartId = systemShoppingCartId;
    }
}
