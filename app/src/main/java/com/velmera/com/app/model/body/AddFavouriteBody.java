/*
 * Request body carrying only the id of the product to favourite.
 */
package com.velmera.com.app.model.body;

public class AddFavouriteBody {
    private int productId;

    public void setProductId(int productId) { this.productId = productId; }
}
