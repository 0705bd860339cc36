/*
 * Declares a single load that takes the token and an orderId.
 */
package com.velmera.com.presenter.presenter;

public interface TransResult {

    void loadTransResultInfo(String token, int orderId);

}
