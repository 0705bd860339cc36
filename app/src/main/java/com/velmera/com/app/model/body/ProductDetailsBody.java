package com.velmera.com.app.model.body;

/** Names the product to show; posted sticky to ProductDetailsActivity. */
public class ProductDetailsBody {
    private int productId;
    private int sellerUserId;

    public int getProductId() { return productId; }
    public void setProductId(int productId) { this.productId = productId; }
    public int getSellerUserId() { return sellerUserId; }
    public void setSellerUserId(int sellerUserId) { this.sellerUserId = sellerUserId; }
}
