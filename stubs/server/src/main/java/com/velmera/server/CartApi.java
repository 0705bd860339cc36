package com.velmera.server;

/** The cart and the one-tap reorder cart. */
public class CartApi {
    private final Store store;

    CartApi(Store store) {
        this.store = store;
    }

    void register(Api api) {
    }
}
