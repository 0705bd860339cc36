/*
 * Holds an int array of cart ids by reference. A null or empty array is stored as is.
 */
package com.velmera.com.app.model.body;

public class MoreFavoriteBody {
    private int[] shoppingCartIds;

    public int[] getShoppingCartIds() {
        return shoppingCartIds;
    }

    public void setShoppingCartIds(int[] shoppingCartIds) {
        this.shoppingCartIds = shoppingCartIds;
    }
}
