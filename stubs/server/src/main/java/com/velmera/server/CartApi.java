// Stand-in for the backend's cart, reorder-cart, address, checkout and payment endpoints. Payment never
// takes money: every payment request leaves the orders unpaid.
package com.velmera.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The cart and the one-tap reorder cart, shipping addresses, checkout and (unpaid) payment. */
public class CartApi {
    /** Delivery methods: code, name, fee and the product flag that offers it. */
    private static final String[][] DELIVERY = {{"01", "商家配送", "5", "localDelivery"}, {"02", "用户自提", "0", "userSinceMention"},
            {"03", "物流", "20", "logistics"}, {"04", "快递", "10", "expressDelivery"}};
    /** Pay methods: code, name and the flag of productPayMethodVO that offers it. */
    private static final String[][] PAY = {{"01", "在线支付", "onlinePayment"}, {"02", "货到付款", "cashOnDelivery"}};
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static CartApi instance;
    private final Store store;
    /** Cart lines by buyer phone, then id; kind "cart", "repeat" (the reorder cart) or "now" (buy now). */
    private final Map<String, Map<Integer, JsonObject>> lines = new HashMap<>();
    private final Map<String, List<JsonObject>> addresses = new HashMap<>();
    private final Map<String, Integer> defaults = new HashMap<>();
    /** Web payments by virtual number: buyer phone, order numbers and amount in cents. */
    private final Map<String, JsonObject> payments = new HashMap<>();

    CartApi(Store store) {
        this.store = store;
        instance = this;
    }

    void register(Api api) {
        api.route("POST", "order/shoppingCart", s(r -> {
            JsonObject user = store.user(r);
            add(user, "cart", r.i("productId"), r.i("productItemId"), r.i("productItemCount"));
            return null;
        }));
        api.route("POST", "order/buyNow", s(r -> {
            JsonObject user = store.user(r);
            lines(user).values().removeIf(l -> kind(l, "now"));
            return o("systemShoppingCartId", add(user, "now", r.i("productId"), r.i("productItemId"), r.i("productItemCount")).get("systemShoppingCartId").getAsString());
        }));
        api.route("GET", "repeat/shoppingCartList", s(r -> cart(store.user(r), "cart")));
        api.route("GET", "repeat/repeatShopCart", s(r -> cart(store.user(r), "repeat")));
        api.route("PUT", "repeat/productItemCount", s(r -> {
            JsonObject l = line(store.user(r), r.i("systemShoppingCartId"));
            stock(item(l), r.i("productItemCount"));
            l.addProperty("productItemCount", r.i("productItemCount"));
            return null;
        }));
        api.route("POST", "repeat/commonProductItem", s(r -> {
            remove(store.user(r), r.json().get("ids"));
            return null;
        }));
        api.route("DELETE", "repeat/shoppingCart", s(r -> clear(store.user(r), "cart")));
        api.route("DELETE", "repeat/removeShoppingCart", s(r -> clear(store.user(r), "repeat")));
        api.route("PUT", "shop/move2Favorite", s(r -> {
            JsonObject user = store.user(r);
            for (JsonObject l : remove(user, r.json().get("shoppingCartIds"))) store.favourites(user).add(l.get("productId").getAsInt());
            return null;
        }));
        api.route("GET", "repeat/shoppingCartProductItem", s(r -> {
            JsonObject l = line(store.user(r), r.qi("shoppingCartId", 0)), p = product(l);
            return o("productName", p.get("productName"), "originalImg", p.get("originalImg"), "price", p.get("price"), "stock", p.get("stock"),
                    "shoppingCartId", l.get("systemShoppingCartId"), "productItemVOS", p.get("productItemVOList"));
        }));
        api.route("PUT", "repeat/chooseProductCategory", s(r -> {
            JsonObject l = line(store.user(r), r.i("systemShoppingCartId"));
            stock(store.item(product(l), r.i("productItemId")), l.get("productItemCount").getAsInt());
            l.addProperty("productItemId", r.i("productItemId"));
            return null;
        }));
        api.route("POST", "repeat/buyAgain", s(r -> {
            JsonObject user = store.user(r);
            JsonArray items = order(user, r.i("orderId")).getAsJsonArray("orderDetailsProductVOList");
            for (int pass = 0; pass < 2; pass++) { // checks every item before adding any
                for (JsonElement e : items) {
                    JsonObject i = e.getAsJsonObject();
                    int id = i.get("productItemId").getAsInt(), count = i.get("productItemCount").getAsInt();
                    if (pass == 0) {
                        JsonObject old = find(user, "repeat", id);
                        stock(store.item(store.product(i.get("productId").getAsInt()), id), count + (old == null ? 0 : old.get("productItemCount").getAsInt()));
                    } else {
                        add(user, "repeat", i.get("productId").getAsInt(), id, count);
                    }
                }
            }
            return null;
        }));
        api.route("GET", "order/makeSureOrder", s(r -> {
            JsonObject user = store.user(r);
            JsonArray subs = new JsonArray();
            for (Map.Entry<Integer, List<JsonObject>> e : bySeller(user, r.q("systemShoppingCartStr")).entrySet()) {
                List<JsonObject> ls = e.getValue();
                String[] pay = pays(ls).get(0), delivery = deliveries(ls).get(0);
                int count = 0;
                StringBuilder ids = new StringBuilder();
                for (JsonObject l : ls) {
                    count += l.get("productItemCount").getAsInt();
                    ids.append(ids.length() == 0 ? "" : ",").append(l.get("systemShoppingCartId").getAsInt());
                }
                subs.add(o("sellerUserId", e.getKey(), "systemShoppingCartStr", ids.toString(), "productItemCount", count, "productItemMoneyCount", goods(ls),
                        "deliveryMethodVO", delivery(delivery), "payMethodVO", o("methodCode", pay[0], "methodName", pay[1], "choose", true)));
            }
            Integer id = defaults.get(Store.phone(user));
            return o("defaultAddressVO", id == null ? null : addressVO(address(user, id)), "subMakeSureOrderVOList", subs);
        }));
        api.route("GET", "order/showChooseDeliveryMode", s(r -> {
            JsonArray a = new JsonArray();
            for (String[] d : deliveries(bySeller(store.user(r), r.q("systemShoppingCartStr")).get(r.qi("sellerUserId", 0)))) a.add(delivery(d));
            return o("deliveryMethodVOList", a);
        }));
        api.route("GET", "order/showPayMethod", s(r -> {
            int seller = r.qi("sellerUserId", 0);
            store.shop(seller);
            JsonArray a = new JsonArray();
            for (String[] p : PAY) {
                boolean offered = false;
                for (JsonElement e : store.seedList("products")) {
                    JsonObject product = e.getAsJsonObject();
                    offered |= product.get("sellerUserId").getAsInt() == seller && offers(product, p);
                }
                a.add(o("methodCode", p[0], "methodName", p[1], "choose", offered));
            }
            return a;
        }));
        api.route("POST", "order/submitOrder", s(r -> {
            JsonObject user = store.user(r);
            JsonObject address = address(user, r.i("defaultAddressId"));
            JsonArray subs = r.json().getAsJsonArray("subSubmitOrderDTOList");
            if (subs == null || subs.size() == 0) throw new ApiError("请选择要购买的商品");
            List<JsonObject> made = new ArrayList<>(), used = new ArrayList<>();
            for (JsonElement e : subs) { // every seller's order is checked before any is kept
                made.add(newOrder(user, address, e.getAsJsonObject(), used));
            }
            lines(user).values().removeAll(used);
            JsonArray need = new JsonArray();
            for (JsonObject order : made) {
                store.orders.add(order);
                if (due(order) > 0 && (order.get("paymentMethod").getAsString().equals("01") || !order.get("orderType").getAsString().equals("01"))) need.add(order.get("orderNumber").getAsString());
            }
            return o("needPaymentOrderNumber", need);
        }));
        api.route("PUT", "order/confirmPayment", s(r -> {
            JsonObject user = store.user(r);
            long cents = 0;
            StringBuilder numbers = new StringBuilder();
            for (JsonObject order : payable(user, r.json().get("orderNumberList"))) {
                cents += Math.round(due(order) * 100);
                numbers.append(numbers.length() == 0 ? "" : "、").append(order.get("orderNumber").getAsString());
            }
            String number = "VN" + store.nextId();
            payments.put(number, o("buyerPhone", Store.phone(user), "orderNumbers", numbers.toString(), "cents", cents));
            return o("virtualNumber", number, "payAmount", Long.toString(cents));
        }));
        api.route("POST", "order/confirmPayment", s(r -> {
            double total = 0;
            StringBuilder numbers = new StringBuilder();
            for (JsonObject order : payable(store.user(r), r.json().get("needPaymentOrderNumber"))) {
                total += due(order);
                numbers.append(numbers.length() == 0 ? "" : ",").append(order.get("orderNumber").getAsString());
            }
            String amount = String.format("%.2f", total);
            if (r.s("paymentMethod").equals("alipay")) {
                String biz = o("out_trade_no", numbers.toString(), "total_amount", amount, "subject", "订单支付").toString();
                // The orderInfo built here has app_id standin and an empty sign, and no call goes
                // to Alipay, so the app gets an order string Alipay would not accept, unlike a
                // real Alipay app-pay string, which Alipay issues against a registered app and
                // which carries an RSA2 signature.
                return o("orderInfo", "app_id=standin&method=alipay.trade.app.pay&charset=utf-8&biz_content="
                        + URLEncoder.encode(biz, StandardCharsets.UTF_8) + "&sign_type=RSA2&sign=");
            }
            if (r.s("paymentMethod").equals("wechatPay")) {
                // The prepayid and noncestr come from the store's counter and sign is empty, and
                // no prepay order is created with WeChat Pay, whose prepayid is issued by WeChat
                // Pay's own order API and whose app payment parameters must be signed.
                return o("orderInfo", o("partnerid", "standin", "prepayid", "wx" + store.nextId(), "noncestr", "n" + store.nextId(),
                        "timestamp", Long.toString(System.currentTimeMillis() / 1000), "sign", "").toString());
            }
            throw new ApiError("不支持的支付方式");
        }));
        api.route("GET", "pay/kuaiqianPay", s(r -> {
            JsonObject p = payments.get(r.q("virtualNumber"));
            String body;
            if (p == null) {
                body = "<p>支付单不存在</p>";
            } else if (!p.get("cents").getAsString().equals(r.q("payAmountCent"))) {
                body = "<p>支付金额与支付单不符</p>";
            } else {
                body = "<p>支付单号：" + r.q("virtualNumber") + "</p><p>订单：" + p.get("orderNumbers").getAsString() + "</p><p>应付金额：¥ "
                        + String.format("%.2f", p.get("cents").getAsLong() / 100.0) + "</p><p>此环境不能收款，未扣任何款项，订单仍为待付款。</p>";
            }
            return Api.Raw.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>快钱支付</title></head><body><h3>快钱支付</h3>" + body + "</body></html>");
        }));
        api.route("GET", "user/getBuyerShoppingAddress", s(r -> addresses(store.user(r))));
        api.route("POST", "user/saveOrUpdateBuyerShoppingAddress", s(r -> {
            JsonObject user = store.user(r);
            if (r.s("userName").isEmpty() || r.s("userPhone").isEmpty() || r.s("province").isEmpty() || r.s("detailedAddress").isEmpty()) throw new ApiError("请填写完整的收货地址");
            JsonObject a = r.i("id") == 0 ? o("id", store.nextId()) : address(user, r.i("id"));
            for (String f : new String[]{"userName", "userPhone", "province", "city", "area", "detailedAddress"}) a.addProperty(f, r.s(f));
            a.addProperty("fullAddress", r.s("province") + r.s("city") + r.s("area") + r.s("detailedAddress"));
            if (r.i("id") == 0) {
                addresses(user).add(a);
                defaults.putIfAbsent(Store.phone(user), a.get("id").getAsInt());
            }
            return null;
        }));
        api.route("POST", "user/delBuyerShoppingAddress", s(r -> {
            JsonObject user = store.user(r);
            List<JsonObject> list = addresses(user);
            list.remove(address(user, r.i("shoppingAddressId")));
            if (Integer.valueOf(r.i("shoppingAddressId")).equals(defaults.get(Store.phone(user)))) {
                defaults.remove(Store.phone(user));
                if (!list.isEmpty()) defaults.put(Store.phone(user), list.get(0).get("id").getAsInt());
            }
            return null;
        }));
        api.route("PUT", "order/chooseDefaultAddress", s(r -> {
            JsonObject user = store.user(r), a = address(user, r.i("defaultAddressId"));
            defaults.put(Store.phone(user), r.i("defaultAddressId"));
            return o("defaultAddressVO", addressVO(a));
        }));
    }

    /** Puts an order item into the buyer's cart (order/buyAgain of the orders area). */
    static void add(Store store, JsonObject user, int productId, int itemId, int count) {
        synchronized (store) {
            instance.add(user, "cart", productId, itemId, count);
        }
    }

    /** Runs the handler under the store's lock, as the orders area does (orders are shared). */
    private Api.Handler s(Api.Handler h) {
        return r -> {
            synchronized (store) {
                return h.handle(r);
            }
        };
    }

    /** A JSON object from name, value pairs. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], Api.GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static double num(JsonObject o, String name) {
        return str(o, name).isEmpty() ? 0 : o.get(name).getAsDouble();
    }

    private static double round(double money) {
        return Math.round(money * 100) / 100.0;
    }

    private Map<Integer, JsonObject> lines(JsonObject user) {
        return lines.computeIfAbsent(Store.phone(user), p -> new LinkedHashMap<>());
    }

    private static boolean kind(JsonObject line, String kind) {
        return line.get("kind").getAsString().equals(kind);
    }

    private JsonObject line(JsonObject user, int id) {
        JsonObject l = lines(user).get(id);
        if (l == null) throw new ApiError("购物车中没有该商品");
        return l;
    }

    private JsonObject product(JsonObject line) {
        return store.product(line.get("productId").getAsInt());
    }

    private JsonObject item(JsonObject line) {
        return store.item(product(line), line.get("productItemId").getAsInt());
    }

    private static void stock(JsonObject item, int count) {
        if (count < 1) throw new ApiError("商品数量不正确");
        if (count > item.get("productItemStockAmount").getAsInt()) throw new ApiError("您购买的数量已超过库存");
    }

    private JsonObject find(JsonObject user, String kind, int itemId) {
        for (JsonObject l : lines(user).values()) if (kind(l, kind) && l.get("productItemId").getAsInt() == itemId) return l;
        return null;
    }

    /** Puts count of the SKU into the buyer's lines of that kind, onto a line of the same SKU when there is one. */
    private JsonObject add(JsonObject user, String kind, int productId, int itemId, int count) {
        JsonObject item = store.item(store.product(productId), itemId), l = find(user, kind, itemId);
        stock(item, count);
        if (l == null) {
            l = o("systemShoppingCartId", store.nextId(), "kind", kind, "productId", productId, "productItemId", itemId, "productItemCount", 0);
            lines(user).put(l.get("systemShoppingCartId").getAsInt(), l);
        }
        stock(item, count + l.get("productItemCount").getAsInt());
        l.addProperty("productItemCount", count + l.get("productItemCount").getAsInt());
        return l;
    }

    /** Takes the lines of those ids out of the buyer's carts. */
    private List<JsonObject> remove(JsonObject user, JsonElement ids) {
        if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().size() == 0) throw new ApiError("请选择商品");
        List<JsonObject> gone = new ArrayList<>();
        for (JsonElement id : ids.getAsJsonArray()) gone.add(line(user, id.getAsInt()));
        lines(user).values().removeAll(gone);
        return gone;
    }

    private Object clear(JsonObject user, String kind) {
        lines(user).values().removeIf(l -> kind(l, kind));
        return null;
    }

    /** The buyer's lines of that kind as ShopCartBean.data, one entry per seller; an empty cart is refused. */
    private JsonObject cart(JsonObject user, String kind) {
        Map<Integer, JsonObject> sellers = new LinkedHashMap<>();
        for (JsonObject l : lines(user).values()) {
            if (kind(l, kind)) {
                JsonObject p = product(l), i = item(l);
                sellers.computeIfAbsent(p.get("sellerUserId").getAsInt(), k -> o("sellerInfoVO", p.get("sellerUserVO"), "cartProductVOList", new JsonArray()))
                        .getAsJsonArray("cartProductVOList").add(o("systemShoppingCartId", l.get("systemShoppingCartId"), "productId", p.get("id"),
                                "productName", p.get("productName"), "productItemId", i.get("id"), "productItemName", i.get("productItemName"),
                                "productItemPhoto", i.get("productItemPhoto"), "productItemPrice", i.get("productItemPrice"),
                                "productItemStockAmount", i.get("productItemStockAmount"), "productItemCount", l.get("productItemCount")));
            }
        }
        if (sellers.isEmpty()) throw new ApiError("购物车暂无商品");
        return o("cartVOList", sellers.values());
    }

    /** The buyer's lines named in "id,id,...", grouped by seller in the order they first appear. */
    private Map<Integer, List<JsonObject>> bySeller(JsonObject user, String ids) {
        Map<Integer, List<JsonObject>> m = new LinkedHashMap<>();
        for (String id : (ids == null ? "" : ids).split(",")) {
            JsonObject l;
            try {
                l = line(user, Integer.parseInt(id.trim()));
            } catch (NumberFormatException e) {
                throw new ApiError("请选择要购买的商品");
            }
            m.computeIfAbsent(product(l).get("sellerUserId").getAsInt(), k -> new ArrayList<>()).add(l);
        }
        return m;
    }

    private double goods(List<JsonObject> ls) {
        double sum = 0;
        for (JsonObject l : ls) sum += item(l).get("productItemPrice").getAsDouble() * l.get("productItemCount").getAsInt();
        return round(sum);
    }

    private static JsonObject delivery(String[] d) {
        return o("deliveryMethodCode", d[0], "deliveryMethodName", d[1], "deliveryMethodMoney", Double.parseDouble(d[2]));
    }

    /** The delivery methods every product of these lines offers. */
    private List<String[]> deliveries(List<JsonObject> ls) {
        if (ls == null) throw new ApiError("该商家没有所选商品");
        List<String[]> r = new ArrayList<>();
        for (String[] d : DELIVERY) {
            boolean all = true;
            for (JsonObject l : ls) all &= str(product(l), d[3]).equals("1");
            if (all) r.add(d);
        }
        if (r.isEmpty()) throw new ApiError("所选商品没有共同的配送方式");
        return r;
    }

    private static boolean offers(JsonObject product, String[] pay) {
        return product.get("productPayMethodVO").isJsonObject() && str(product.getAsJsonObject("productPayMethodVO"), pay[2]).equals("1");
    }

    /** The pay methods every product of these lines offers. */
    private List<String[]> pays(List<JsonObject> ls) {
        List<String[]> r = new ArrayList<>();
        for (String[] p : PAY) {
            boolean all = true;
            for (JsonObject l : ls) all &= offers(product(l), p);
            if (all) r.add(p);
        }
        if (r.isEmpty()) throw new ApiError("所选商品没有共同的支付方式");
        return r;
    }

    private List<JsonObject> addresses(JsonObject user) {
        return addresses.computeIfAbsent(Store.phone(user), p -> new ArrayList<>());
    }

    private JsonObject address(JsonObject user, int id) {
        for (JsonObject a : addresses(user)) if (a.get("id").getAsInt() == id) return a;
        throw new ApiError("请选择收货地址");
    }

    private static JsonObject addressVO(JsonObject a) {
        return o("defaultAddressId", a.get("id"), "defaultAddressUserName", a.get("userName"), "defaultAddressCellPhone", a.get("userPhone"),
                "defaultAddress", a.get("fullAddress"));
    }

    /** The buyer's order of that systemOrderId. */
    private JsonObject order(JsonObject user, int id) {
        for (JsonObject o : store.orders) if (o.get("systemOrderId").getAsInt() == id && str(o, "buyerPhone").equals(Store.phone(user))) return o;
        throw new ApiError("订单不存在");
    }

    /** The buyer's orders of those numbers, each with money still to pay. */
    private List<JsonObject> payable(JsonObject user, JsonElement numbers) {
        if (numbers == null || !numbers.isJsonArray() || numbers.getAsJsonArray().size() == 0) throw new ApiError("请选择要支付的订单");
        List<JsonObject> r = new ArrayList<>();
        for (JsonElement n : numbers.getAsJsonArray()) {
            JsonObject found = null;
            for (JsonObject o : store.orders) if (str(o, "orderNumber").equals(n.getAsString()) && str(o, "buyerPhone").equals(Store.phone(user))) found = o;
            if (found == null) throw new ApiError("订单不存在");
            if (due(found) <= 0) throw new ApiError("订单无需支付");
            r.add(found);
        }
        return r;
    }

    /** What the order's payment status asks to be paid now. */
    private static double due(JsonObject o) {
        if (str(o, "orderStatus").equals("06")) return 0;
        switch (str(o, "paymentStatus")) {
            case "01":
                return o.get("paymentAmountAddDeliveryMoney").getAsDouble();
            case "03":
                return o.getAsJsonObject("depositVO").get("firstPaymentMoney").getAsDouble();
            case "05":
                return o.getAsJsonObject("depositVO").get("secondPaymentMoney").getAsDouble();
            case "07":
                return o.getAsJsonObject("zhangqiVO").get("firstPaymentMoney").getAsDouble();
            case "09":
                return Double.parseDouble(str(o.getAsJsonObject("zhangqiVO"), "balancePaymentMoney"));
            default:
                return 0;
        }
    }

    /** One seller's order from the checkout screen's entry, in the shape of OrderDetailsBean.data plus buyerPhone. */
    private JsonObject newOrder(JsonObject user, JsonObject address, JsonObject sub, List<JsonObject> used) {
        Map<Integer, List<JsonObject>> bySeller = bySeller(user, str(sub, "systemShoppingCartStr"));
        List<JsonObject> ls = bySeller.get((int) num(sub, "sellerUserId"));
        if (ls == null || bySeller.size() != 1) throw new ApiError("商品与商家不符");
        for (JsonObject l : ls) {
            if (used.contains(l)) throw new ApiError("商品重复提交");
            stock(item(l), l.get("productItemCount").getAsInt());
            used.add(l);
        }
        String pay = str(sub, "paymentMethod"), code = str(sub, "deliveryMethod"), arrival = str(sub, "arrivalMethod");
        String[] delivery = null;
        for (String[] d : deliveries(ls)) delivery = d[0].equals(code) ? d : delivery;
        boolean payable = false;
        for (String[] p : pays(ls)) payable |= p[0].equals(pay);
        if (delivery == null || !payable) throw new ApiError("所选商品不支持该" + (payable ? "配送" : "支付") + "方式");
        if (pay.equals("02") && code.equals("03")) throw new ApiError("物流不能选择货到付款");
        if (!arrival.equals("01") && !arrival.equals("02")) throw new ApiError("请选择到账方式");
        JsonObject invoice = null;
        if (str(sub, "invoice").equals("01")) {
            if (str(sub, "invoiceType").isEmpty() || str(sub, "invoiceContent").isEmpty() || (str(sub, "invoiceTitleType").equals("01")
                    ? str(sub, "personalName").isEmpty() : str(sub, "enterpriseName").isEmpty() || str(sub, "enterpriseTaxId").isEmpty())) {
                throw new ApiError("发票信息不完整");
            }
            invoice = o("invoiceType", sub.get("invoiceType"), "invoiceTitleType", sub.get("invoiceTitleType"), "invoiceContent", sub.get("invoiceContent"),
                    "personalName", sub.get("personalName"), "enterpriseName", sub.get("enterpriseName"), "enterpriseTaxId", sub.get("enterpriseTaxId"));
        }
        boolean credit = str(sub, "applyAccount").equals("01");
        double goods = goods(ls), fee = Double.parseDouble(delivery[2]), total = round(goods + fee), deposit = 0;
        int count = 0;
        JsonArray items = new JsonArray();
        for (JsonObject l : ls) {
            JsonObject p = product(l), i = item(l);
            int n = l.get("productItemCount").getAsInt();
            double price = i.get("productItemPrice").getAsDouble(), rate = num(p, "depositRate"), d = credit ? 0 : round(price * n * rate);
            deposit += d;
            count += n;
            // the order's depositRate is a percentage (OrderDetailsAdapter divides it by 100); the product's is a fraction
            items.add(o("productId", p.get("id"), "productName", p.get("productName"), "productUrl", p.get("originalImg"), "productItemId", i.get("id"),
                    "productItemName", i.get("productItemName"), "productItemPhoto", i.get("productItemPhoto"), "productItemPrice", price,
                    "modifyAmount", price, "productItemCount", n, "depositRate", round(rate * 100), "depositAmount", d, "productStatus", "0",
                    "afterSaleId", 0, "afterSaleStatus", 0));
        }
        String now = LocalDateTime.now().format(TIME);
        JsonObject zhangqi = null, depositVO = null;
        if (credit) {
            double money = num(sub, "accountPrice");
            int days = (int) num(sub, "accountTime");
            if (money <= 0 || days <= 0) throw new ApiError("请填写账期金额和时间");
            if (money > total) throw new ApiError("申请的账期不能大于本次应付的金额");
            zhangqi = o("id", store.nextId(), "status", "01", "createTime", now, "zhangqiMoney", money, "zhangqiDay", Integer.toString(days),
                    "zhangqiExpireTime", LocalDate.now().plusDays(days).toString(), "productPriceAddDeliveryMoney", total,
                    "firstPaymentStatus", "07", "firstPaymentMoney", round(total - money), "firstPaymentTime", null,
                    "balancePaymentStatus", "09", "balancePaymentMoney", String.format("%.2f", money), "balancePaymentTime", null);
        } else if (deposit > 0) {
            depositVO = o("id", store.nextId(), "firstPaymentStatus", "03", "firstPaymentMoney", round(deposit), "firstPaymentTime", null,
                    "secondPaymentStatus", "05", "secondPaymentMoney", round(total - deposit), "secondPaymentTime", null,
                    "secondPayMethod", pay, "offlinePayment", pay.equals("02") ? "1" : "0");
        }
        int id = store.nextId();
        return o("systemOrderId", id, "orderNumber", "SO" + LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE) + id,
                "orderType", credit ? "03" : deposit > 0 ? "02" : "01", "orderStatus", "01", "paymentStatus", credit ? "07" : deposit > 0 ? "03" : "01",
                "paymentMethod", pay, "deliveryMethod", code, "arrivalMethod", arrival, "buyerMessage", str(sub, "buyerMessage"),
                "createTime", now, "paymentTime", null, "paymentTimeRest", "请在" + LocalDateTime.now().plusDays(1).format(TIME) + "前付款",
                "productCount", count, "modifyPaymentAmount", goods, "modifyDeliveryMethodMoney", fee, "paymentAmountAddDeliveryMoney", total,
                "modifyOrderContent", null, "modifyOrderTime", null, "sellerInfoVO", product(ls.get(0)).get("sellerUserVO"),
                "buyerUserVO", o("buyerUserId", user.get("id").getAsString(), "buyerName", user.get("name"), "buyerAppkey", user.get("buyerAppKey"), "face", user.get("face")),
                "orderAddressVO", o("buyerShoppingAddressId", address.get("id"), "buyerShoppingAddressUserName", address.get("userName"),
                        "buyerShoppingAddressUserPhone", address.get("userPhone"), "buyerShoppingAddressCompleteAddress", address.get("fullAddress")),
                "orderDetailsProductVOList", items, "logisticsVO", null, "invoiceVO", invoice, "depositVO", depositVO, "zhangqiVO", zhangqi,
                "buyerPhone", Store.phone(user));
    }
}
