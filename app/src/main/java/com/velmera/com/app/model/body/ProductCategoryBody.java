/*
 * Identifies a product, one of its items and a system shopping cart entry by id; all three are
 * ints, set through setters and never read here.
 */
package com.velmera.com.app.model.body;

public class ProductCategoryBody {
    private int productId;
    private int productItemId;
    private int systemShoppingCartId;

    public void setProductId(int productId) { this.productId = productId; }
    public void setProductItemId(int productItemId) { this.productItemId = productItemId; }
    public void setSystemShoppingCartId(int systemShoppingCartId) { this.systemShoppingCartId = systemShoppingCartId; }
}
