package com.velmera.server;

/** Home, news, search, shops, products and favourites. */
public class ShopApi {
    private final Store store;

    ShopApi(Store store) {
        this.store = store;
    }

    void register(Api api) {
    }
}
