/*
 * Does not extend BaseView; its one callback passes a position with String product and sku ids.
 */
package com.velmera.com.view;

public interface ShopCartChildView {

    void addCallBackInfo(int position, String productId, String skuId);

}
