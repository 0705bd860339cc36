// Part of the stand-in for the app's API server: after-sale requests.
package com.velmera.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * After-sale service on order items: photo uploads, requests (ServiceDetailsBean.data shape plus "buyerId"), their list,
 * withdrawal, the buyer's return shipment, complaints and receipt of a replacement. Statuses: 0 withdrawn, 1 waiting for
 * the seller, 2 agreed, 3 refused, 4 returned by the buyer, 5 received by the seller, 6 replacement sent, 7 refunding,
 * 8 refunded, 9 exchanged, 10 timed out; types 1 return, 2 exchange, 3 refund. The seller's steps are not served here.
 */
public class ServiceApi {
    /** Every after-sale request by id (one server per JVM, so tests reach it here). */
    public static final Map<Integer, JsonObject> requests = new LinkedHashMap<>();
    /** Uploaded pictures: URL -> the uploading buyer's id. */
    private static final Map<String, Integer> pics = new HashMap<>();
    /** Complaints: ApplyFeedBackBody plus "buyerId" and "createTime". */
    public static final List<JsonObject> complaints = new ArrayList<>();
    private static final long HANDLE_DAYS = 7;
    private final Store store;

    ServiceApi(Store store) {
        this.store = store;
    }

    void register(Api api) {
        on(api, "POST", "user/uploadPics", r -> {
            int buyer = id(store.user(r));
            JsonArray list = new JsonArray();
            for (byte[] b : r.parts.values()) {
                String url = api.saveFile(b, b.length > 1 && b[0] == (byte) 0xFF ? "image/jpeg" : "image/png");
                pics.put(url, buyer);
                JsonObject o = new JsonObject();
                o.addProperty("url", url);
                list.add(o);
            }
            if (list.size() == 0) throw new ApiError("请选择图片");
            return list;
        });
        // a new request, or (with afterSaleId) the edit of one
        on(api, "PUT", "order/applyForAfterSale", r -> r.i("afterSaleId") == 0 ? apply(r, store.user(r)) : edit(r, id(store.user(r))));
        on(api, "GET", "order/afterSaleList", r -> {
            int buyer = id(store.user(r));
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject a : requests.values()) {
                if (a.get("buyerId").getAsInt() == buyer) mine.add(0, a);
            }
            return r.page(mine, ServiceApi::row);
        });
        on(api, "GET", "order/afterSaleDetails", r -> {
            JsonObject a = new JsonParser().parse(own(r, r.qi("afterSaleId", 0)).toString()).getAsJsonObject();
            long hours = Math.max(0, a.get("deadline").getAsLong() - System.currentTimeMillis()) / 3600000;
            a.addProperty("restHandleTime", "剩余" + hours / 24 + "天" + hours % 24 + "小时");
            return a;
        });
        on(api, "POST", "order/revokeAfterSale", r -> {
            JsonObject a = own(r, r.i("id"));
            if (!status(a).equals("1")) throw new ApiError("当前状态不能撤销申请");
            a.addProperty("closeTime", now());
            move(a, "0", "0");
            return null;
        });
        on(api, "POST", "order/uploadAfterSaleLogistics", r -> {
            JsonObject a = own(r, r.i("afterSaleId"));
            if (a.get("type").getAsString().equals("3") || !status(a).equals("2")) throw new ApiError("商家同意后才能填写物流");
            boolean self = r.s("deliveryMethod").equals("买家配送");
            if (!self && !r.s("deliveryMethod").equals("物流/快递")) throw new ApiError("配送方式错误");
            if (!self && (r.s("logisticsCompany").isEmpty() || r.s("logisticsNumber").isEmpty())) throw new ApiError("物流公司和运单编号不能为空");
            JsonObject l = new JsonObject();
            l.addProperty("deliveryMethod", r.s("deliveryMethod"));
            l.addProperty("deliveryTime", now());
            l.addProperty("logisticsCompany", self ? null : r.s("logisticsCompany"));
            l.addProperty("logisticsNumber", self ? null : r.s("logisticsNumber"));
            l.addProperty("memo", r.s("memo"));
            a.add("afterSaleBuyerLogisticsVO", l);
            a.addProperty("deadline", deadline());
            move(a, "4", null);
            return null;
        });
        // the body names no request: the buyer must have one of that type with that seller
        on(api, "PUT", "order/afterSaleComplaint", r -> {
            int buyer = id(store.user(r));
            if (r.s("complaintDetail").trim().isEmpty()) throw new ApiError("详细描述不能为空");
            boolean found = false;
            for (JsonObject a : requests.values()) {
                found |= a.get("buyerId").getAsInt() == buyer && a.get("type").getAsInt() == r.i("afterSaleType")
                        && a.getAsJsonObject("sellerUserVO").get("sellerUserId").getAsInt() == r.i("sellerUserId");
            }
            if (!found) throw new ApiError("没有该商家的售后申请");
            JsonObject c = r.json();
            c.add("photoUrlList", photos(c.get("photoUrlList"), buyer));
            c.addProperty("buyerId", buyer);
            c.addProperty("createTime", now());
            complaints.add(c);
            return null;
        });
        on(api, "POST", "order/confirmReceive", r -> {
            JsonObject a = own(r, r.i("id"));
            if (!a.get("type").getAsString().equals("2") || !status(a).equals("6")) throw new ApiError("商家发货后才能确认收货");
            a.addProperty("completeTime", now());
            move(a, "9", "3");
            return null;
        });
    }

    /** Every handler runs under the store's lock (orders are shared with the other areas). */
    private void on(Api api, String method, String path, Api.Handler h) {
        api.route(method, path, r -> {
            synchronized (store) {
                return h.handle(r);
            }
        });
    }

    /** A new request on an item of a completed order of the buyer's. */
    private Object apply(Request r, JsonObject u) {
        JsonObject order = null, item = null;
        for (JsonObject o : store.orders) {
            if (o.get("systemOrderId").getAsInt() == r.i("systemOrderId") && o.get("buyerPhone").getAsString().equals(Store.phone(u))) order = o;
        }
        if (order == null) throw new ApiError("订单不存在");
        for (JsonElement e : order.getAsJsonArray("orderDetailsProductVOList")) {
            if (e.getAsJsonObject().get("productItemId").getAsInt() == r.i("productItemId")) item = e.getAsJsonObject();
        }
        if (item == null) throw new ApiError("订单中没有该商品");
        if (!order.get("orderStatus").getAsString().equals("05")) throw new ApiError("订单完成后才能申请售后");
        if (!item.get("productStatus").getAsString().equals("0")) throw new ApiError("该商品不能申请售后");
        String type = r.s("type");
        if (!type.matches("[123]")) throw new ApiError("售后类型错误");
        int count = r.i("productItemCount");
        if (count < 1 || count > item.get("productItemCount").getAsInt()) throw new ApiError("售后数量错误");
        if (r.s("reason").isEmpty()) throw new ApiError("请选择售后原因");
        JsonElement price = item.get("modifyAmount") != null && !item.get("modifyAmount").isJsonNull() ? item.get("modifyAmount") : item.get("productItemPrice");
        // the refund is the paid price of the returned pieces; an exchange refunds nothing
        double refund = type.equals("2") ? 0 : Math.round(price.getAsDouble() * count * 100) / 100.0;
        int id = store.nextId();
        JsonObject a = new JsonObject(), p = new JsonObject(), seller = new JsonObject(), sold = order.getAsJsonObject("sellerInfoVO");
        a.addProperty("id", id);
        a.addProperty("buyerId", id(u));
        a.add("systemOrderId", order.get("systemOrderId"));
        a.addProperty("type", type);
        a.addProperty("refundMoney", refund);
        a.addProperty("createTime", now());
        a.add("closeTime", JsonNull.INSTANCE);
        a.add("completeTime", JsonNull.INSTANCE);
        a.addProperty("deadline", deadline());
        a.add("photoUrlList", photos(r.json().get("imageUrlList"), id(u)));
        p.addProperty("id", store.nextId());
        for (String f : new String[]{"productId", "productItemId", "productName", "productItemName", "productItemPhoto"}) p.add(f, item.get(f));
        p.addProperty("productItemCount", count);
        p.addProperty("reason", r.s("reason"));
        p.addProperty("problemDescription", r.s("problemDescription"));
        p.addProperty("status", "1");
        p.add("modifyAmount", price);
        p.addProperty("productRefundMoney", refund);
        a.add("afterSaleProductVO", p);
        for (String f : new String[]{"sellerUserId", "sellerAppkey", "shopTitle", "shopLogo", "shopUrl"}) seller.add(f, sold.get(f));
        a.add("sellerUserVO", seller);
        JsonObject to = order.getAsJsonObject("orderAddressVO");
        a.add("buyerAddressVO", address(to.get("buyerShoppingAddressUserName"), to.get("buyerShoppingAddressUserPhone"), to.get("buyerShoppingAddressCompleteAddress")));
        // returns go to the shop's own address
        JsonObject shop = store.shop(sold.get("sellerUserId").getAsInt());
        a.add("sellerAddressVO", address(shop.get("principal"), shop.get("cellphoneNumber"), shop.get("address")));
        a.add("afterSaleBuyerLogisticsVO", JsonNull.INSTANCE);
        a.add("afterSaleSellerLogisticsVO", JsonNull.INSTANCE);
        requests.put(id, a);
        item.addProperty("afterSaleId", id);
        move(a, "1", "2");
        return null;
    }

    /** The buyer's edit of a request the seller hasn't agreed to: it goes back to the seller. */
    private Object edit(Request r, int buyer) {
        JsonObject a = own(r, r.i("afterSaleId")), p = a.getAsJsonObject("afterSaleProductVO");
        if (!status(a).matches("[13]")) throw new ApiError("当前状态不能修改申请");
        if (r.s("reason").isEmpty()) throw new ApiError("请选择售后原因");
        p.addProperty("reason", r.s("reason"));
        p.addProperty("problemDescription", r.s("problemDescription"));
        // an edit without new photos keeps the old ones
        JsonElement photos = r.json().get("imageUrlList");
        if (photos != null && !photos.isJsonNull()) a.add("photoUrlList", photos(photos, buyer));
        a.add("closeTime", JsonNull.INSTANCE);
        a.addProperty("deadline", deadline());
        move(a, "1", null);
        return null;
    }

    /** Sets the request's status and its order item's afterSaleStatus (and productStatus when given). */
    private void move(JsonObject a, String status, String productStatus) {
        JsonObject p = a.getAsJsonObject("afterSaleProductVO");
        p.addProperty("status", status);
        for (JsonObject o : store.orders) {
            if (o.get("systemOrderId").getAsInt() != a.get("systemOrderId").getAsInt()) continue;
            for (JsonElement e : o.getAsJsonArray("orderDetailsProductVOList")) {
                JsonObject item = e.getAsJsonObject();
                if (item.get("productItemId").getAsInt() == p.get("productItemId").getAsInt() && item.get("afterSaleId").getAsInt() == a.get("id").getAsInt()) {
                    item.addProperty("afterSaleStatus", Integer.parseInt(status));
                    if (productStatus != null) item.addProperty("productStatus", productStatus);
                }
            }
        }
    }

    /** A list row (ServiceListBean's ServiceListArray). */
    private static JsonObject row(JsonObject a) {
        JsonObject o = new JsonObject(), s = new JsonObject(), p = new JsonObject(), ap = a.getAsJsonObject("afterSaleProductVO");
        JsonArray products = new JsonArray();
        o.add("id", a.get("id"));
        o.add("type", a.get("type"));
        for (String f : new String[]{"sellerAppkey", "shopLogo", "shopTitle"}) s.add(f, a.getAsJsonObject("sellerUserVO").get(f));
        o.add("sellerUserVO", s);
        p.add("productItemPhoto", ap.get("productItemPhoto"));
        p.add("count", ap.get("productItemCount"));
        p.add("status", ap.get("status"));
        products.add(p);
        o.add("productVOList", products);
        return o;
    }

    /** The photo URLs sent, each one a picture this buyer uploaded. */
    private static JsonArray photos(JsonElement list, int buyer) {
        JsonArray out = new JsonArray();
        if (list == null || list.isJsonNull()) return out;
        for (JsonElement e : list.getAsJsonArray()) {
            if (!Integer.valueOf(buyer).equals(pics.get(e.getAsString()))) throw new ApiError("图片不存在");
            out.add(e);
        }
        return out;
    }

    /** The request of that id, refused when it is unknown or another buyer's. */
    private JsonObject own(Request r, int id) {
        JsonObject a = requests.get(id);
        if (a == null || a.get("buyerId").getAsInt() != id(store.user(r))) throw new ApiError("售后申请不存在");
        return a;
    }

    private static String status(JsonObject a) {
        return a.getAsJsonObject("afterSaleProductVO").get("status").getAsString();
    }

    private static int id(JsonObject user) {
        return user.get("id").getAsInt();
    }

    private static JsonObject address(JsonElement recipient, JsonElement phone, JsonElement address) {
        JsonObject o = new JsonObject();
        o.add("recipient", recipient);
        o.add("cellphoneNumber", phone);
        o.add("address", address);
        return o;
    }

    /** When the seller's time to act on the request runs out. */
    private static long deadline() {
        return System.currentTimeMillis() + HANDLE_DAYS * 24 * 3600000;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
