/*
 * Pairs an int address id with a single string describing cart entries. The string is kept exactly
 * as given, so any joining or formatting of several cart ids into it is not done here.
 */
package com.velmera.com.app.model.body;

public class MakeOrderSelectAddressBody {
    private int defaultAddressId;
    private String systemShoppingCartStr;

    public int getDefaultAddressId() {
        return defaultAddressId;
    }

    public void setDefaultAddressId(int defaultAddressId) {
        this.defaultAddressId = defaultAddressId;
    }

    public String getSystemShoppingCartStr() {
        return systemShoppingCartStr;
    }

    public void setSystemShoppingCartStr(String systemShoppingCartStr) {
        this.systemShoppingCartStr = systemShoppingCartStr;
    }
}
