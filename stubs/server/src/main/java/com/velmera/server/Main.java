// Stand-in for the app's HTTP API server (the real backend can't be had): serves the paths of
// APIService, StringAPI and APIWx on 127.0.0.1 from in-memory state seeded by seed.json.
package com.velmera.server;

import java.io.IOException;

public class Main {
    private static Api running;

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        start(port);
        System.out.println("API stand-in listening on http://127.0.0.1:" + port + "/");
    }

    /** Starts the server once per JVM; later calls return the running one. */
    public static synchronized Api start(int port) throws IOException {
        if (running == null) {
            Store store = new Store("http://127.0.0.1:" + port + "/");
            running = new Api(port, store);
            new AccountApi(store).register(running);
            new ShopApi(store).register(running);
            new CartApi(store).register(running);
            new OrderApi(store).register(running);
            new ServiceApi(store).register(running);
            new CircleApi(store).register(running);
        }
        return running;
    }
}
