// Part of the stand-in for the app's API server.
package com.velmera.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/** One HTTP request: query, JSON body or multipart parts, and the Authorization token. */
public class Request {
    public final String method;
    public final String path;
    public final String token;
    public final Map<String, String> query = new HashMap<>();
    /** Multipart parts by name: file parts keep their bytes, others are read with part(). */
    public final Map<String, byte[]> parts = new HashMap<>();
    public final JsonElement body;

    Request(String method, String path, String rawQuery, String token, String contentType, byte[] raw) {
        this.method = method;
        this.path = path;
        this.token = token;
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
                }
            }
        }
        if (contentType != null && contentType.startsWith("multipart/")) {
            Multipart.parse(contentType, raw, parts);
            body = JsonNull.INSTANCE;
        } else if (raw.length > 0 && contentType != null && contentType.contains("json")) {
            body = new JsonParser().parse(new String(raw, StandardCharsets.UTF_8));
        } else {
            body = JsonNull.INSTANCE;
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    public String q(String name) {
        return query.get(name);
    }

    public int qi(String name, int otherwise) {
        String v = query.get(name);
        return v == null || v.isEmpty() ? otherwise : Integer.parseInt(v);
    }

    public JsonObject json() {
        return body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
    }

    /** A string field of the JSON body, or "" when absent. */
    public String s(String field) {
        JsonElement e = json().get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    public int i(String field) {
        JsonElement e = json().get(field);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    /**
     * The page asked for (query page, size) of the rows, each shown as the function makes it, as
     * {list}; past the last page null, which is how the screens end their load-more.
     */
    public <T> JsonObject page(List<T> rows, Function<T, ? extends JsonElement> as) {
        int size = qi("size", 10), from = Math.max(0, qi("page", 1) - 1) * size;
        if (from > 0 && from >= rows.size()) {
            return null;
        }
        JsonArray list = new JsonArray();
        for (T row : rows.subList(from, Math.min(rows.size(), from + size))) {
            list.add(as.apply(row));
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }

    public String part(String name) {
        byte[] b = parts.get(name);
        return b == null ? null : new String(b, StandardCharsets.UTF_8);
    }
}
