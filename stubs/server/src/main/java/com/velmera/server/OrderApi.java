package com.velmera.server;

/** Checkout, payment, orders and logistics. */
public class OrderApi {
    private final Store store;

    OrderApi(Store store) {
        this.store = store;
    }

    void register(Api api) {
    }
}
