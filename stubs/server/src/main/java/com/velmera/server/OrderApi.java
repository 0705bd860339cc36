// Part of the stand-in for the app's API server: orders and logistics.
package com.velmera.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/** Orders and logistics: lists, details, cancel, remind, tracking, receipt, buy again, delete. */
public class OrderApi {
    /** Order status codes per list tab (orderStatus / searchType 1..4; 0 = all). */
    private static final String[][] TABS = {null, {"01"}, {"02", "03"}, {"04"}, {"05"}};
    private final Store store;

    OrderApi(Store store) {
        this.store = store;
    }

    void register(Api api) {
        on(api, "GET", "order/orderList", r -> page(r, o -> inTab(o, r.qi("orderStatus", 0))));
        on(api, "GET", "order/searchOrder", r -> page(r, o -> inTab(o, r.qi("searchType", 0)) && matches(o, r.q("keyword"))));
        on(api, "GET", "order/orderDetails", r -> order(r, r.qi("orderId", 0)));
        on(api, "POST", "order/paymentPendingCancelOrder", r -> {
            JsonObject o = order(r, r.i("orderId"), "01");
            if (r.s("content").isEmpty()) throw new ApiError("请选择取消原因");
            o.addProperty("orderStatus", "06");
            return null;
        });
        on(api, "POST", "order/remindDelivery", r -> {
            order(r, r.i("orderId"), "02", "03");
            return null;
        });
        on(api, "GET", "order/logisticsInfo", r -> trail(order(r, r.qi("orderId", 0))));
        on(api, "GET", "order/confirmGoodsStep1", r -> {
            JsonObject o = order(r, r.qi("orderId", 0), "04", "07"), d = new JsonObject();
            double owed = owed(o), total = num(o, "paymentAmountAddDeliveryMoney");
            d.addProperty("canOfflinePay", offlineAllowed(o));
            d.addProperty("payMoney", total > owed ? Math.round((total - owed) * 100) / 100.0 : null);
            d.add("payTime", o.get("paymentTime"));
            d.addProperty("wait2PayMoney", owed);
            d.add("zhangqiExpireTime", vo(o, "zhangqiVO") == null ? null : vo(o, "zhangqiVO").get("zhangqiExpireTime"));
            return d;
        });
        on(api, "POST", "order/confirmGoodsStep2", r -> {
            JsonObject o = order(r, r.i("orderId"), "04", "07");
            if (r.i("payType") == 1) {
                if (!offlineAllowed(o)) throw new ApiError("该订单不支持线下支付");
                if (vo(o, "depositVO") != null) vo(o, "depositVO").addProperty("secondPayMethod", "02");
                o.addProperty("orderStatus", "08");
            } else {
                if (owed(o) > 0) throw new ApiError("订单还有待付款项，请先付款");
                o.addProperty("orderStatus", "05");
            }
            if (vo(o, "logisticsVO") == null) o.add("logisticsVO", new JsonObject());
            vo(o, "logisticsVO").addProperty("confirmReceiptTime", now());
            return null;
        });
        on(api, "PUT", "order/buyAgain", r -> {
            JsonObject user = store.user(r);
            for (JsonElement e : order(r, r.i("orderId")).getAsJsonArray("orderDetailsProductVOList")) {
                JsonObject p = e.getAsJsonObject();
                CartApi.add(store, user, p.get("productId").getAsInt(), p.get("productItemId").getAsInt(), p.get("productItemCount").getAsInt());
            }
            return null;
        });
        on(api, "POST", "order/deleteOrder", r -> {
            store.orders.remove(order(r, r.i("orderId"), "05", "06"));
            return null;
        });
    }

    /** Every handler runs under the store's lock (orders are shared with checkout and account). */
    private void on(Api api, String method, String path, Api.Handler h) {
        api.route(method, path, r -> {
            synchronized (store) {
                return h.handle(r);
            }
        });
    }

    /** The buyer's order of that id, refused when it is another buyer's, unknown, or not in one of the statuses given. */
    private JsonObject order(Request r, int id, String... statuses) {
        String phone = Store.phone(store.user(r));
        for (JsonObject o : store.orders) {
            if (o.get("systemOrderId").getAsInt() == id && phone.equals(str(o, "buyerPhone"))) {
                if (statuses.length > 0 && !List.of(statuses).contains(str(o, "orderStatus"))) {
                    throw new ApiError("当前订单状态不能进行此操作");
                }
                return o;
            }
        }
        throw new ApiError("订单不存在");
    }

    /** One page of the buyer's orders, newest first, as MyOrderListBean.data. */
    private Object page(Request r, Predicate<JsonObject> filter) {
        String phone = Store.phone(store.user(r));
        List<JsonObject> mine = new ArrayList<>();
        for (int i = store.orders.size() - 1; i >= 0; i--) {
            JsonObject o = store.orders.get(i);
            if (phone.equals(str(o, "buyerPhone")) && filter.test(o)) mine.add(o);
        }
        return r.page(mine, this::row);
    }

    /** An order as a row of the order list. */
    private JsonObject row(JsonObject o) {
        JsonObject row = new JsonObject(), seller = vo(o, "sellerInfoVO"), s = new JsonObject();
        for (String k : new String[]{"systemOrderId", "orderNumber", "orderStatus", "deliveryMethod", "productCount"}) row.add(k, o.get(k));
        row.add("actualPaymentAmount", o.get("paymentAmountAddDeliveryMoney"));
        row.addProperty("wait2Payment", "01".equals(str(o, "orderStatus")) ? payNow(o) : owed(o));
        for (String k : new String[]{"sellerAppkey", "shopLogo", "shopTitle"}) s.add(k, seller.get(k));
        row.add("sellerInfoVO", s);
        JsonArray products = new JsonArray();
        for (JsonElement e : o.getAsJsonArray("orderDetailsProductVOList")) {
            JsonObject p = new JsonObject();
            p.add("productItemPhoto", e.getAsJsonObject().get("productItemPhoto"));
            p.add("count", e.getAsJsonObject().get("productItemCount"));
            products.add(p);
        }
        row.add("productVOList", products);
        return row;
    }

    private static boolean inTab(JsonObject o, int tab) {
        return tab <= 0 || tab >= TABS.length || List.of(TABS[tab]).contains(str(o, "orderStatus"));
    }

    /** The keyword is in the order number, the shop's title or a product's name. */
    private static boolean matches(JsonObject o, String keyword) {
        String k = keyword == null ? "" : keyword.trim();
        boolean hit = str(o, "orderNumber").contains(k) || str(vo(o, "sellerInfoVO"), "shopTitle").contains(k);
        for (JsonElement e : o.getAsJsonArray("orderDetailsProductVOList")) {
            hit |= str(e.getAsJsonObject(), "productName").contains(k);
        }
        return hit;
    }

    /** What an unpaid order asks now: the deposit, the first instalment of a 账期 order, or the whole. */
    private static double payNow(JsonObject o) {
        JsonObject vo = vo(o, "depositVO") != null ? vo(o, "depositVO") : vo(o, "zhangqiVO");
        return vo != null ? num(vo, "firstPaymentMoney") : num(o, "paymentAmountAddDeliveryMoney");
    }

    /** What is still owed at receipt: the deposit's balance, the 账期 balance, or an unpaid (cash on delivery) total. */
    private static double owed(JsonObject o) {
        JsonObject deposit = vo(o, "depositVO"), zhangqi = vo(o, "zhangqiVO");
        if (deposit != null) return "06".equals(str(deposit, "secondPaymentStatus")) ? 0 : num(deposit, "secondPaymentMoney");
        if (zhangqi != null) return "10".equals(str(zhangqi, "balancePaymentStatus")) ? 0 : num(zhangqi, "balancePaymentMoney");
        return "02".equals(str(o, "paymentStatus")) ? 0 : num(o, "paymentAmountAddDeliveryMoney");
    }

    /** Cash on delivery, 账期 and deposit orders allowing it may be paid offline. */
    private static boolean offlineAllowed(JsonObject o) {
        JsonObject deposit = vo(o, "depositVO");
        return !"01".equals(str(o, "paymentMethod")) || vo(o, "zhangqiVO") != null
                || deposit != null && "1".equals(str(deposit, "offlinePayment"));
    }

    /** The shipment's trail, newest first: picked up at delivery time, signed for at receipt. */
    private static JsonObject trail(JsonObject o) {
        JsonObject l = vo(o, "logisticsVO"), d = new JsonObject();
        if (l == null || str(l, "logisticsNumber").isEmpty()) throw new ApiError("暂无物流信息");
        JsonArray steps = new JsonArray();
        if (!str(l, "confirmReceiptTime").isEmpty()) steps.add(step("已签收，签收人：" + str(vo(o, "orderAddressVO"), "buyerShoppingAddressUserName"), str(l, "confirmReceiptTime")));
        steps.add(step(str(l, "logisticsCompany") + "已揽收，商家已发货", str(l, "deliveryTime")));
        d.add("logisticsCompany", l.get("logisticsCompany"));
        d.add("logisticsNumber", l.get("logisticsNumber"));
        d.add("logisticsContextVOList", steps);
        return d;
    }

    private static JsonObject step(String context, String time) {
        JsonObject s = new JsonObject();
        s.addProperty("context", context);
        s.addProperty("time", time);
        return s;
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    /** A nested object, or null when absent or JSON null. */
    private static JsonObject vo(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || !e.isJsonObject() ? null : e.getAsJsonObject();
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static double num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? 0 : e.getAsDouble();
    }
}
