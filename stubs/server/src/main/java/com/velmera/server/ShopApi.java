// Part of the stand-in for the app's API server: home, news, search, push messages, QR codes, shops, products, favourites.
package com.velmera.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Home, news, search, push messages, QR scan, shops, products and favourites. */
public class ShopApi {
    /** A seller's QR code holds the URL "<base_url>shop?sellerUserId=N" (as circle/promotionCodeUrl makes it). */
    private static final Pattern QR = Pattern.compile("https?://[^?#]*/shop\\?sellerUserId=(\\d{1,9})");
    private static final Comparator<JsonObject> NEWEST = Comparator.comparing((JsonObject o) -> o.get("createTime").getAsString()).reversed();
    private final Store store;

    ShopApi(Store store) {
        this.store = store;
    }

    void register(Api api) {
        api.route("GET", "index/banner", r -> one("bannerVOList", store.seedList("banners")));
        api.route("GET", "index/lastNews", r -> {
            List<JsonObject> latest = news(0);
            JsonArray a = new JsonArray();
            for (JsonObject n : latest.subList(0, Math.min(5, latest.size()))) {
                JsonObject o = pick(n, "title");
                o.add("typeName", rows("newsTypes", t -> t.get("id").equals(n.get("typeId"))).get(0).get("name"));
                a.add(o);
            }
            return a;
        });
        api.route("GET", "index/lastOrder", r -> lastOrder(Store.phone(buyer(r))));
        api.route("GET", "index/attentionShop", r -> {
            Set<Integer> follows = store.follows(buyer(r));
            if (follows.isEmpty()) {
                throw new ApiError("暂无关注的商户");
            }
            JsonArray a = new JsonArray();
            for (int id : follows) {
                a.add(shopCard(store.shop(id)));
            }
            return one("shopLogoVOList", a);
        });
        api.route("GET", "index/hotSale", r -> r.page(products(p -> true, "1"), p -> {
            JsonObject o = pick(p, "sellerUserId", "productName", "price");
            o.add("productId", p.get("id"));
            o.add("photoUrl", p.get("originalImg"));
            o.addProperty("productAddress", p.get("province").getAsString() + p.get("city").getAsString());
            return o;
        }));
        api.route("GET", "index/getSellerInfo", r -> shopCard(store.shop(r.qi("sellerUserId", 0))));
        api.route("GET", "index/newsTypeList", r -> store.seedList("newsTypes"));
        api.route("GET", "index/moreNews", r -> r.page(news(r.qi("typeId", 0)), n -> pick(n, "id", "title", "introduction", "photo", "createTime")));
        api.route("GET", "index/news", r -> {
            for (JsonObject n : news(0)) {
                if (n.get("id").getAsInt() == r.qi("newsId", 0)) {
                    return Api.Raw.html("<html><body><h3>" + n.get("title").getAsString() + "</h3><p>"
                            + n.get("createTime").getAsString() + "</p>" + n.get("content").getAsString() + "</body></html>");
                }
            }
            throw new ApiError(404, "资讯不存在");
        });
        api.route("GET", "shop/searchProductLikeName", r -> {
            String key = r.q("keyword") == null ? "" : r.q("keyword").trim();
            return r.page(products(p -> p.get("productName").getAsString().contains(key), r.q("orderType")), this::card);
        });
        api.route("GET", "user/getPushMessageList", r -> {
            Set<Integer> follows = store.follows(store.user(r));
            List<JsonObject> messages = rows("pushMessages", m -> follows.contains(m.get("sellerUserId").getAsInt()));
            messages.sort(NEWEST);
            JsonArray a = new JsonArray();
            for (JsonObject m : messages) {
                JsonObject o = pick(m, "content", "createTime");
                o.add("sellerInfoVO", pick(store.shop(m.get("sellerUserId").getAsInt()), "shopLogo", "shopTitle"));
                a.add(o);
            }
            return a;
        });
        api.route("GET", "common/scanQrCode", r -> {
            JsonObject user = store.user(r);
            Matcher m = QR.matcher(r.q("url") == null ? "" : r.q("url"));
            if (!m.matches()) {
                throw new ApiError("无法识别的二维码");
            }
            JsonObject shop = store.shop(Integer.parseInt(m.group(1)));
            store.follows(user).add(shop.get("sellerUserId").getAsInt());
            return shopCard(shop);
        });
        api.route("GET", "shop/getShopInfo", r -> {
            int seller = r.qi("sellerUserId", 0);
            JsonObject s = copy(store.shop(seller));
            s.remove("categories");
            int count = 0;
            double amount = 0;
            for (JsonObject o : new ArrayList<>(store.orders)) {
                if ("05".equals(o.get("orderStatus").getAsString()) && o.getAsJsonObject("sellerInfoVO").get("sellerUserId").getAsInt() == seller) {
                    count++;
                    amount += o.get("paymentAmountAddDeliveryMoney").getAsDouble();
                }
            }
            s.addProperty("transactionCount", count);
            s.addProperty("transactionAmount", amount);
            return s;
        });
        api.route("GET", "shop/recommendProductList", r -> cards(products(seller(r).and(p -> p.get("recommend").getAsBoolean()), "0")));
        api.route("GET", "shop/getHotProduct", r -> cards(products(seller(r), "1")));
        api.route("GET", "shop/getProductList", r -> {
            int category = r.qi("categoryId", 0);
            return r.page(products(seller(r).and(p -> category == 0 || p.get("categoryId").getAsInt() == category), r.q("orderType")), this::card);
        });
        api.route("GET", "shop/getProductCategory", r -> one("parentCategoryVOList", store.shop(r.qi("sellerUserId", 0)).get("categories")));
        api.route("GET", "shop/getProduct", r -> {
            JsonObject p;
            try {
                p = copy(store.product(r.qi("productId", 0)));
            } catch (ApiError e) {
                throw new ApiError(404, "商品不存在");
            }
            JsonObject user;
            try {
                user = store.user(r);
            } catch (ApiError guest) {
                user = null;
            }
            p.addProperty("hasFavourite", user != null && store.favourites(user).contains(p.get("id").getAsInt()));
            return p;
        });
        api.route("POST", "shop/favourite", r -> {
            JsonObject user = store.user(r);
            if (!store.favourites(user).add(store.product(r.i("productId")).get("id").getAsInt())) {
                throw new ApiError("已收藏该商品");
            }
            return null;
        });
        api.route("DELETE", "shop/delFavourite", r -> {
            if (!store.favourites(store.user(r)).remove(r.qi("productId", 0))) {
                throw new ApiError("未收藏该商品");
            }
            return null;
        });
        api.route("GET", "shop/getFavouriteProduct", r -> {
            JsonArray a = new JsonArray();
            for (int id : store.favourites(store.user(r))) {
                a.add(card(store.product(id)));
            }
            return a;
        });
    }

    /** The home page's buyer; a guest is refused in the answer's body, which the home page reads. */
    private JsonObject buyer(Request r) {
        try {
            return store.user(r);
        } catch (ApiError e) {
            throw new ApiError(e.getMessage());
        }
    }

    /** The buyer's latest order (orders are kept in the order they were made), as HomeOrderBean.data. */
    private JsonObject lastOrder(String phone) {
        JsonObject last = null;
        for (JsonObject o : new ArrayList<>(store.orders)) {
            if (phone.equals(o.get("buyerPhone").getAsString())) {
                last = o;
            }
        }
        if (last == null) {
            throw new ApiError("暂无订单");
        }
        JsonObject h = pick(last, "systemOrderId", "orderNumber", "orderStatus", "productCount");
        h.add("actualPaymentAmount", last.get("paymentAmountAddDeliveryMoney"));
        h.add("sellerInfoVO", pick(last.getAsJsonObject("sellerInfoVO"), "sellerAppkey", "sellerUserId", "shopTitle", "shopLogo"));
        JsonArray items = new JsonArray();
        for (JsonElement e : last.getAsJsonArray("orderDetailsProductVOList")) {
            JsonObject i = pick(e.getAsJsonObject(), "productItemPhoto");
            i.add("count", e.getAsJsonObject().get("productItemCount"));
            items.add(i);
        }
        h.add("productVOList", items);
        return h;
    }

    /** Sort codes of the screens: "1" sales, "2" price (low first), "3" newest; "0" (mult) keeps the catalogue order. */
    private List<JsonObject> products(Predicate<JsonObject> which, String orderType) {
        List<JsonObject> l = rows("products", which);
        switch (orderType == null ? "0" : orderType) {
            case "1" -> l.sort(Comparator.comparingInt(p -> -p.get("sales").getAsInt()));
            case "2" -> l.sort(Comparator.comparingDouble(p -> p.get("price").getAsDouble()));
            case "3" -> l.sort(NEWEST);
            default -> { }
        }
        return l;
    }

    private Predicate<JsonObject> seller(Request r) {
        int seller = store.shop(r.qi("sellerUserId", 0)).get("sellerUserId").getAsInt();
        return p -> p.get("sellerUserId").getAsInt() == seller;
    }

    /** The news of a type (0: all), newest first. */
    private List<JsonObject> news(int typeId) {
        List<JsonObject> l = rows("news", n -> typeId == 0 || n.get("typeId").getAsInt() == typeId);
        l.sort(NEWEST);
        return l;
    }

    private List<JsonObject> rows(String seed, Predicate<JsonObject> which) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : store.seedList(seed)) {
            if (which.test(e.getAsJsonObject())) {
                l.add(e.getAsJsonObject());
            }
        }
        return l;
    }

    /** A product as SellerShopHomeBean.data lists it. */
    private JsonObject card(JsonObject p) {
        return pick(p, "id", "sellerUserId", "productName", "originalImg", "price", "province", "city");
    }

    private JsonArray cards(List<JsonObject> products) {
        JsonArray a = new JsonArray();
        for (JsonObject p : products) {
            a.add(card(p));
        }
        return a;
    }

    /** A shop as SellerShopBean, FavoriteShopBean and ZxingStartBean read it. */
    private static JsonObject shopCard(JsonObject s) {
        JsonObject o = pick(s, "sellerUserId", "sellerUserInfoId", "shopTitle", "shopLogo", "certificationLevel");
        o.add("logoUrl", s.get("shopLogo"));
        o.add("sellerAppKey", s.get("sellerAppkey"));
        return o;
    }

    private static JsonObject pick(JsonObject from, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) {
            o.add(k, from.get(k));
        }
        return o;
    }

    private static JsonObject one(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    private static JsonObject copy(JsonObject o) {
        return new JsonParser().parse(o.toString()).getAsJsonObject();
    }
}
