package com.velmera.server;

/** After-sale requests. */
public class ServiceApi {
    private final Store store;

    ServiceApi(Store store) {
        this.store = store;
    }

    void register(Api api) {
    }
}
