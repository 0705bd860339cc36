package com.velmera.server;

/** The merchant circle, followed sellers, groups and QR codes. */
public class CircleApi {
    private final Store store;

    CircleApi(Store store) {
        this.store = store;
    }

    void register(Api api) {
    }
}
