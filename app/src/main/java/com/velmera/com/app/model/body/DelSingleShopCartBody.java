/*
 * Carries the ids of the cart entries to delete, as an int array.
 */
package com.velmera.com.app.model.body;

public class DelSingleShopCartBody {
    private int[] ids;

    public void setIds(int[] ids) { this.ids = ids; }
}
