/*
 * Wraps one int after-sale id, which is 0 when unset.
 */
package com.velmera.com.app.model.body;

public class ServiceDetailsBody {
    private int afterSaleId;

    public int getAfterSaleId() {
        return afterSaleId;
    }

    public void setAfterSaleId(int afterSaleId) {
        this.afterSaleId = afterSaleId;
    }
}
