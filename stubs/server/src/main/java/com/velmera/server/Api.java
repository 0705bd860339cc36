// Part of the stand-in for the app's API server: the HTTP routing and the success/message/data envelope.
package com.velmera.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/** Routes "METHOD path" to handlers and wraps their result in the envelope success/message/data. */
public class Api {
    public interface Handler {
        Object handle(Request request);
    }

    /** A reply sent as it is, outside the envelope (HTML pages, the WeChat API, files). */
    public record Raw(String contentType, byte[] bytes) {
        public static Raw json(Object o) {
            return new Raw("application/json; charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
        }

        public static Raw html(String html) {
            return new Raw("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The picture served for every seeded image URL: one grey pixel. */
    private static final byte[] PLACEHOLDER_PNG = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGM4c+YMAATMAmU5mmUsAAAAAElFTkSuQmCC");
    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Raw> files = new HashMap<>();
    private final HttpServer server;
    final int port;
    public final Store store;

    Api(int port, Store store) throws IOException {
        this.port = port;
        this.store = store;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
        route("GET", "files", r -> files.get(r.q("id")));
        route("GET", "img", r -> new Raw("image/png", PLACEHOLDER_PNG));
    }

    public void route(String method, String path, Handler handler) {
        routes.put(method + " " + path, handler);
    }

    /** Keeps an uploaded file and returns the URL it is served at. */
    public String saveFile(byte[] bytes, String contentType) {
        String id = Integer.toString(files.size() + 1);
        files.put(id, new Raw(contentType, bytes));
        return "http://127.0.0.1:" + port + "/files?id=" + id;
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange ex) throws IOException {
        URI uri = ex.getRequestURI();
        String path = uri.getPath().substring(1).trim();
        Object result;
        int status = 200;
        try {
            Handler handler = routes.get(ex.getRequestMethod() + " " + path);
            if (handler == null) {
                throw new ApiError(404, "no such path: " + ex.getRequestMethod() + " " + path);
            }
            Request request = new Request(ex.getRequestMethod(), path, uri.getRawQuery(),
                    ex.getRequestHeaders().getFirst("Authorization"),
                    ex.getRequestHeaders().getFirst("Content-Type"), ex.getRequestBody().readAllBytes());
            result = handler.handle(request);
            if (!(result instanceof Raw)) {
                result = envelope(true, "操作成功", result);
            }
        } catch (ApiError e) {
            status = e.status;
            result = envelope(false, e.getMessage(), null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            result = envelope(false, "服务器错误: " + e, null);
        }
        Raw raw = result == null ? new Raw("text/plain", new byte[0]) : (Raw) result;
        ex.getResponseHeaders().set("Content-Type", raw.contentType());
        ex.sendResponseHeaders(status, raw.bytes().length == 0 ? -1 : raw.bytes().length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(raw.bytes());
        }
    }

    private static Raw envelope(boolean success, String message, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("success", success);
        o.addProperty("message", message);
        o.add("data", GSON.toJsonTree(data));
        return Raw.json(o);
    }
}
