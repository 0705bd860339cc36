/*
 * Carries an item id and a cart entry id as two ints. Both default to 0 when unset and accept any
 * value, including negatives, without checks.
 */
package com.velmera.com.app.model.body;

public class ChooseCategoryBody {
    private int productItemId, systemShoppingCartId;

    public int getProductItemId() {
        return productItemId;
    }

    public void setProductItemId(int productItemId) {
        this.productItemId = productItemId;
    }

    public int getSystemShoppingCartId() {
        return systemShoppingCartId;
    }

    public void setSystemShoppingCartId(int systemShoppingCartId) {
        this.systemShoppingCartId = systemShoppingCartId;
    }
}
