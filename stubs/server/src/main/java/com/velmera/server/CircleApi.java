// Part of the stand-in for the app's API server: the merchant circle, followed sellers and groups.
package com.velmera.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

/** The merchant circle (seed "circle" posts, likes, comments), followed sellers, their groups and promotion URLs. */
public class CircleApi {
    private final Store store;
    /** Ids of the buyers who like each post, by post id. */
    private final Map<Integer, Set<Integer>> likes = new HashMap<>();
    /** Every comment in posting order: id, post, content, createTime, fromId/fromName, targetId/targetName of a reply. */
    private final List<JsonObject> comments = new ArrayList<>();
    /** Each buyer's groups (id, tagName, sellers: sellerUserIds), by buyer id. */
    private final Map<Integer, List<JsonObject>> groups = new HashMap<>();

    CircleApi(Store store) {
        this.store = store;
    }

    void register(Api api) {
        route(api, "GET", "circle/friend", r -> {
            Set<Integer> follows = store.follows(store.user(r));
            return page(r, store.user(r), p -> follows.contains(seller(p)));
        });
        route(api, "GET", "shop/getFriendCircle", r -> {
            int id = store.shop(r.qi("sellerUserId", 0)).get("sellerUserId").getAsInt();
            return page(r, store.user(r), p -> seller(p) == id);
        });
        route(api, "POST", "circle/like", r -> {
            int me = id(store.user(r)), post = id(post(r.i("sellerFriendGroupId")));
            Set<Integer> s = likes.computeIfAbsent(post, k -> new HashSet<>());
            if (!s.remove(me)) {
                s.add(me);
            }
            JsonObject d = new JsonObject();
            d.addProperty("likeCount", s.size());
            return d;
        });
        route(api, "POST", "circle/comment", r -> {
            JsonObject me = store.user(r);
            int post = id(post(r.i("sellerFriendGroupId")));
            if (r.s("content").trim().isEmpty()) {
                throw new ApiError("评论内容不能为空");
            }
            JsonObject c = new JsonObject();
            c.addProperty("id", store.nextId());
            c.addProperty("post", post);
            c.addProperty("content", r.s("content").trim());
            c.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            c.addProperty("fromId", id(me));
            c.addProperty("fromName", me.get("name").getAsString());
            if (r.i("commentId") != 0) {
                JsonObject to = comments.stream().filter(o -> id(o) == r.i("commentId") && o.get("post").getAsInt() == post)
                        .findFirst().orElseThrow(() -> new ApiError("评论不存在"));
                c.add("targetId", to.get("fromId"));
                c.add("targetName", to.get("fromName"));
            }
            comments.add(c);
            JsonObject d = new JsonObject();
            d.add("commentId", c.get("id"));
            d.addProperty("commentaryCount", commentsOn(post).size());
            return d;
        });
        route(api, "GET", "circle/getCommentList", r -> {
            int me = id(store.user(r));
            List<JsonObject> mine = new ArrayList<>();
            for (int i = comments.size() - 1; i >= 0; i--) {
                JsonObject c = comments.get(i);
                if (!c.has("targetId") || c.get("targetId").getAsInt() != me) {
                    continue;
                }
                JsonObject p = post(c.get("post").getAsInt()), o = new JsonObject(), base = new JsonObject(), from = new JsonObject(), vo = new JsonObject();
                o.add("commentId", c.get("id"));
                o.add("createTime", c.get("createTime"));
                vo.add("content", c.get("content"));
                vo.addProperty("fromSource", "buyer");
                o.add("commentVO", vo);
                from.add("buyerName", c.get("fromName"));
                from.addProperty("face", "");
                o.add("buyerUserVO", from);
                o.add("sellerUserVO", sellerInfo(seller(p)));
                for (String k : new String[]{"id", "content", "releaseTime", "merchantCircleMultimediaVOList"}) {
                    base.add(k, p.get(k));
                }
                o.add("merchantCircleBaseInfoVO", base);
                mine.add(o);
            }
            return r.page(mine, c -> c);
        });
        route(api, "GET", "circle/concernedMerchant", r -> {
            JsonObject me = store.user(r), d = new JsonObject();
            JsonArray list = new JsonArray();
            for (int id : store.follows(me)) {
                list.add(customer(me, id));
            }
            d.addProperty("groupingCount", groups(me).size());
            d.add("shoppingChatVOList", list);
            return d;
        });
        route(api, "GET", "circle/promotionCodeUrl", r ->
                "http://127.0.0.1:" + api.port + "/shop?sellerUserId=" + store.shop(r.qi("sellerUserId", 0)).get("sellerUserId").getAsInt());
        route(api, "GET", "circle/listSystemGroupping", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject g : groups(store.user(r))) {
                JsonObject o = new JsonObject();
                o.add("id", g.get("id"));
                o.add("tagName", g.get("tagName"));
                o.addProperty("count", g.getAsJsonArray("sellers").size());
                o.addProperty("modify", true);
                list.add(o);
            }
            return list;
        });
        route(api, "POST", "circle/deleteSystemGroupping", r -> {
            groups(store.user(r)).remove(group(r, r.i("id")));
            return null;
        });
        route(api, "POST", "circle/saveOrUpdateSystemGroupping", r -> {
            JsonObject me = store.user(r), g = r.i("tagId") == 0 ? new JsonObject() : group(r, r.i("tagId"));
            String name = r.s("tagName").trim();
            if (name.isEmpty()) {
                throw new ApiError("分组名称不能为空");
            }
            for (JsonObject o : groups(me)) {
                if (o != g && o.get("tagName").getAsString().equals(name)) {
                    throw new ApiError("分组名称已存在");
                }
            }
            JsonArray sellers = new JsonArray();
            for (JsonElement e : r.json().getAsJsonArray("sellerUserIdList")) {
                if (!store.follows(me).contains(e.getAsInt())) {
                    throw new ApiError("只能添加已关注的店铺");
                }
                sellers.add(e);
            }
            if (!g.has("id")) {
                g.addProperty("id", store.nextId());
                groups(me).add(g);
            }
            g.addProperty("tagName", name);
            g.add("sellers", sellers);
            return null;
        });
        route(api, "GET", "circle/detailList", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : group(r, r.qi("systemGrouppingId", 0)).getAsJsonArray("sellers")) {
                list.add(customer(store.user(r), e.getAsInt()));
            }
            return list;
        });
        route(api, "PUT", "message/removeCustomer", r -> {
            Set<Integer> ids = new HashSet<>();
            r.json().getAsJsonArray("userIdList").forEach(e -> ids.add(e.getAsInt()));
            JsonObject g = group(r, r.i("systemGrouppingId"));
            JsonArray left = new JsonArray();
            for (JsonElement e : g.getAsJsonArray("sellers")) {
                if (!ids.contains(store.shop(e.getAsInt()).get("sellerUserInfoId").getAsInt())) {
                    left.add(e);
                }
            }
            g.add("sellers", left);
            return null;
        });
    }

    /** Every handler runs under the store's lock, as the other areas' do. */
    private void route(Api api, String method, String path, Api.Handler h) {
        api.route(method, path, r -> {
            synchronized (store) {
                return h.handle(r);
            }
        });
    }

    private static int id(JsonObject o) {
        return o.get("id").getAsInt();
    }

    private static int seller(JsonObject post) {
        return post.get("sellerUserId").getAsInt();
    }

    private JsonObject post(int id) {
        for (JsonElement e : store.seedList("circle")) {
            if (id(e.getAsJsonObject()) == id) {
                return e.getAsJsonObject();
            }
        }
        throw new ApiError("动态不存在");
    }

    private List<JsonObject> commentsOn(int post) {
        List<JsonObject> list = new ArrayList<>();
        comments.stream().filter(c -> c.get("post").getAsInt() == post).forEach(list::add);
        return list;
    }

    /** One page of the posts that pass the filter, newest first, as CircleBean.data. */
    private JsonObject page(Request r, JsonObject me, Predicate<JsonObject> filter) {
        List<JsonObject> posts = new ArrayList<>();
        for (JsonElement e : store.seedList("circle")) {
            JsonObject p = e.getAsJsonObject();
            if (filter.test(p)) {
                Set<Integer> s = likes.getOrDefault(id(p), new HashSet<>());
                JsonObject o = new JsonObject();
                JsonArray list = new JsonArray();
                for (Map.Entry<String, JsonElement> f : p.entrySet()) {
                    o.add(f.getKey(), f.getValue());
                }
                for (JsonObject c : commentsOn(id(p))) {
                    JsonObject vo = new JsonObject();
                    for (String k : new String[]{"id", "content", "fromName", "targetName"}) {
                        vo.add(k, c.get(k));
                    }
                    list.add(vo);
                }
                o.addProperty("likeCount", s.size());
                o.addProperty("like", s.contains(id(me)));
                o.addProperty("commentaryCount", list.size());
                o.add("commentVOList", list);
                o.add("sellerInfoVO", sellerInfo(seller(p)));
                posts.add(o);
            }
        }
        posts.sort(Comparator.comparing((JsonObject p) -> p.get("releaseTime").getAsString()).reversed());
        return r.page(posts, p -> p);
    }

    private JsonObject sellerInfo(int sellerUserId) {
        JsonObject shop = store.shop(sellerUserId), o = new JsonObject();
        for (String k : new String[]{"sellerUserId", "shopLogo", "shopTitle"}) {
            o.add(k, shop.get(k));
        }
        return o;
    }

    /** A seller as the buyer's contact lists show it, with the buyer's completed ("05") orders from it. */
    private JsonObject customer(JsonObject me, int sellerUserId) {
        JsonObject shop = store.shop(sellerUserId), o = sellerInfo(sellerUserId);
        int count = 0;
        double amount = 0;
        for (JsonObject order : store.orders) {
            if (Store.phone(me).equals(order.get("buyerPhone").getAsString()) && "05".equals(order.get("orderStatus").getAsString())
                    && order.getAsJsonObject("sellerInfoVO").get("sellerUserId").getAsInt() == sellerUserId) {
                count++;
                amount += order.get("paymentAmountAddDeliveryMoney").getAsDouble();
            }
        }
        o.addProperty("sellerUserInfoId", shop.get("sellerUserInfoId").getAsInt());
        o.add("sellerAppkey", shop.get("sellerAppkey"));
        o.add("certificationLevel", shop.get("certificationLevel"));
        o.addProperty("shoppingCount", count);
        o.addProperty("shoppingAmount", amount);
        return o;
    }

    private List<JsonObject> groups(JsonObject me) {
        return groups.computeIfAbsent(id(me), k -> new ArrayList<>());
    }

    private JsonObject group(Request r, int id) {
        return groups(store.user(r)).stream().filter(g -> id(g) == id).findFirst().orElseThrow(() -> new ApiError("分组不存在"));
    }
}
