/*
 * Wraps one int address id, which defaults to 0 when unset and accepts any value.
 */
package com.velmera.com.app.model.body;

public class DeleteAdressBody {
    private int shoppingAddressId;

    public int getShoppingAddressId() {
        return shoppingAddressId;
    }

    public void setShoppingAddressId(int shoppingAddressId) {
        this.shoppingAddressId = shoppingAddressId;
    }
}
