// Part of the stand-in for the app's API server: its in-memory state.
package com.velmera.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.Map;
import java.util.UUID;

/** The server's in-memory state, seeded from seed.json. */
public class Store {
    public final JsonObject seed;
    /** Buyers by phone number. */
    public final Map<String, JsonObject> users = new HashMap<>();
    /** Every buyer's orders, in the shape of OrderDetailsBean.data plus "buyerPhone". */
    public final List<JsonObject> orders = new ArrayList<>();
    /** Favourite product ids, by buyer phone. */
    public final Map<String, Set<Integer>> favourites = new HashMap<>();
    /** Followed shops (sellerUserId), by buyer phone. */
    public final Map<String, Set<Integer>> follows = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    /** The last code sent to each phone (the "SMS" a tester reads). */
    public final Map<String, String> smsCodes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int lastId = 1000;

    /** base: the address the stand-in serves on, which the seed's URLs ("{base}img?name=p1") start with. */
    Store(String base) throws IOException {
        try (InputStream in = Store.class.getResourceAsStream("/seed.json")) {
            seed = new JsonParser().parse(new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("{base}", base)).getAsJsonObject();
        }
    }

    public synchronized int nextId() {
        return ++lastId;
    }

    public JsonArray seedList(String name) {
        return seed.getAsJsonArray(name);
    }

    /** A seeded shop (seed "shops") by its sellerUserId. */
    public JsonObject shop(int sellerUserId) {
        return find("shops", "sellerUserId", sellerUserId);
    }

    /** A seeded product (seed "products", in the shape of ProductDetailsBean.data) by id. */
    public JsonObject product(int id) {
        return find("products", "id", id);
    }

    /** The SKU of that id, from the productItemVOList of its product. */
    public JsonObject item(JsonObject product, int itemId) {
        for (var e : product.getAsJsonArray("productItemVOList")) {
            if (e.getAsJsonObject().get("id").getAsInt() == itemId) {
                return e.getAsJsonObject();
            }
        }
        throw new ApiError("商品规格不存在");
    }

    private JsonObject find(String list, String key, int id) {
        for (var e : seedList(list)) {
            if (e.getAsJsonObject().get(key).getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        throw new ApiError("不存在: " + key + "=" + id);
    }

    /** Makes a fresh SMS code for the phone; the "SMS" is this console line. */
    public synchronized String sendSms(String phone) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone, code);
        System.out.println("[SMS] verification code for " + phone + ": " + code);
        return code;
    }

    /** Accepts the last code sent to the phone, once. */
    public synchronized void checkSms(String phone, String code) {
        if (phone.isEmpty() || code.isEmpty() || !code.equals(smsCodes.get(phone))) {
            throw new ApiError("验证码错误");
        }
        smsCodes.remove(phone);
    }

    /** The buyer of that phone, made on first use. */
    public synchronized JsonObject userByPhone(String phone) {
        return users.computeIfAbsent(phone, p -> {
            JsonObject u = new JsonObject();
            u.addProperty("id", nextId());
            u.addProperty("cellphoneNumber", p);
            u.addProperty("name", "用户" + p.substring(Math.max(0, p.length() - 4)));
            u.addProperty("buyerAppKey", "buyer" + p);
            return u;
        });
    }

    /** The phone of a buyer (the key of the per-buyer maps). */
    public static String phone(JsonObject user) {
        return user.get("cellphoneNumber").getAsString();
    }

    public synchronized Set<Integer> favourites(JsonObject user) {
        return favourites.computeIfAbsent(phone(user), p -> new java.util.LinkedHashSet<>());
    }

    public synchronized Set<Integer> follows(JsonObject user) {
        return follows.computeIfAbsent(phone(user), p -> new java.util.LinkedHashSet<>());
    }

    public synchronized String newToken(JsonObject user) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, user.get("cellphoneNumber").getAsString());
        return token;
    }

    /** The buyer the request's token belongs to; refused when the token is unknown. */
    public synchronized JsonObject user(Request r) {
        String phone = r.token == null ? null : tokens.get(r.token);
        if (phone == null) {
            throw new ApiError(401, "请先登录");
        }
        return users.get(phone);
    }

    /** WeChat's side: auth code -> openid of the WeChat account it was issued to (a code not in it is a new account's). */
    public final Map<String, String> wxCodes = new HashMap<>();

    /** Moves a buyer to a new phone number: the per-buyer maps, tokens and orders follow. */
    public synchronized void changePhone(JsonObject user, String phone) {
        String old = phone(user);
        users.put(phone, users.remove(old));
        tokens.replaceAll((t, p) -> p.equals(old) ? phone : p);
        if (favourites.containsKey(old)) favourites.put(phone, favourites.remove(old));
        if (follows.containsKey(old)) follows.put(phone, follows.remove(old));
        for (JsonObject o : orders) {
            if (o.has("buyerPhone") && o.get("buyerPhone").getAsString().equals(old)) o.addProperty("buyerPhone", phone);
        }
        user.addProperty("cellphoneNumber", phone);
    }
}
