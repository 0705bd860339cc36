// Part of the stand-in for the app's API server: the account endpoints (login, profile, settings, seller application) and the WeChat web API.
package com.velmera.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/** Account: SMS codes, login (phone or WeChat), the buyer's profile, settings pages and the seller application; also the WeChat web API (sns/...). */
public class AccountApi {
    private final Store store;
    /** WeChat's side: auth codes already exchanged, and access_token -> openid. */
    private final Set<String> usedCodes = new HashSet<>();
    private final Map<String, String> wxTokens = new ConcurrentHashMap<>();
    /** oauth/login's encryptMessage for a new WeChat user -> the openid a phone is to be bound to. */
    private final Map<String, String> pendingBinds = new ConcurrentHashMap<>();

    AccountApi(Store store) {
        this.store = store;
    }

    void register(Api api) {
        api.route("PUT", "sms/sendVerification", r -> {
            String phone = r.s("cellphoneNumber");
            if (phone.isEmpty()) {
                // The phone is checked for emptiness before store.sendSms runs, so an empty number
                // never reaches the store.
                throw new ApiError("手机号码不能为空");
            }
            store.sendSms(phone);
            return message("验证码已发送");
        });
        api.route("PUT", "auth/login", r -> {
            // checkSms runs first, so any error it raises stops the request before a user is
            // looked up or a token is issued.
            store.checkSms(r.s("username"), r.s("verificationCode"));
            JsonObject data = new JsonObject(), u = store.userByPhone(r.s("username"));
            data.addProperty("token", store.newToken(u));
            data.add("userId", u.get("id"));
            return data;
        });
        api.route("PUT", "user/loginRecord", r -> {
            // store.user(r) resolves the caller from the request; the stored time is epoch
            // milliseconds.
            store.user(r).addProperty("lastLoginTime", System.currentTimeMillis());
            return null;
        });
        registerWeChat(api);
        registerProfile(api);
        registerSettings(api);
        registerSeller(api);
    }

    private void registerWeChat(Api api) {
        // Stands in for WeChat's code-for-token exchange, which the app calls after the WeChat SDK
        // returns an auth code; the token is made before the lock, as it needs no shared state.
        api.route("GET", "sns/oauth2/access_token", r -> {
            String code = r.q("code"), openid, token = UUID.randomUUID().toString().replace("-", "");
            // The lock makes the used-code check, the openid lookup and the token entry one step,
            // so two requests with the same code cannot both get a token.
            synchronized (this) {
                if (code == null || code.isEmpty()) return wxError(41008, "missing code");
                // Set.add is false for a code already seen, so each code is exchanged once and a
                // repeat gets errcode 40163.
                if (!usedCodes.add(code)) return wxError(40163, "code been used");
                // An openid is "o" plus the first 27 of a UUID's 32 hex digits, 28 characters in
                // all; store.wxCodes keeps one openid per code.
                openid = store.wxCodes.computeIfAbsent(code, c -> "o" + UUID.randomUUID().toString().replace("-", "").substring(0, 27));
                wxTokens.put(token, openid);
            }
            JsonObject o = new JsonObject();
            o.addProperty("access_token", token);
            o.addProperty("expires_in", 7200);
            o.addProperty("openid", openid);
            o.addProperty("scope", "snsapi_userinfo");
            // Like every WeChat-side reply in this class, it is sent through Api.Raw.json, while
            // the app's own endpoints return plain data or null.
            return Api.Raw.json(o);
        });
        api.route("GET", "sns/userinfo", r -> {
            String openid = r.q("access_token") == null ? null : wxTokens.get(r.q("access_token"));
            // The token must map to an openid and that openid must equal the one in the query; a
            // missing or unknown token gives errcode 40001.
            if (openid == null || !openid.equals(r.q("openid"))) return wxError(40001, "invalid credential, access_token is invalid");
            JsonObject o = new JsonObject();
            o.addProperty("openid", openid);
            o.addProperty("nickname", wxName(openid));
            o.addProperty("headimgurl", "");
            return Api.Raw.json(o);
        });
        api.route("POST", "oauth/login", r -> {
            // wxOpenid throws unless the access token was issued by sns/oauth2/access_token for
            // exactly this openid.
            String openid = wxOpenid(r.s("accessToken"), r.s("openid"));
            JsonObject u = byField("wechatOauthOpenid", openid), d = new JsonObject();
            // A buyer already bound to this openid is signed in at once; otherwise a random key is
            // handed back as encryptMessage for auth/oauthBindPhone.
            if (u != null) {
                d.addProperty("token", store.newToken(u));
                d.add("userId", u.get("id"));
                d.addProperty("username", Store.phone(u));
            } else {
                String key = UUID.randomUUID().toString();
                pendingBinds.put(key, openid);
                d.addProperty("encryptMessage", key);
            }
            return d;
        });
        api.route("POST", "auth/oauthBindPhone", r -> {
            String openid = pendingBinds.get(r.s("encryptMessage")), phone = r.s("username");
            if (openid == null) throw new ApiError("授权已失效，请重新登录");
            JsonObject old = store.users.get(phone);
            // A phone whose buyer already has a WeChat openid is refused before the SMS code is
            // checked.
            if (old != null && old.has("wechatOauthOpenid")) throw new ApiError("该手机号已绑定其他微信");
            store.checkSms(phone, r.s("verificationCode"));
            // The pending key is removed only after checkSms, so a wrong code leaves it usable for
            // another try.
            pendingBinds.remove(r.s("encryptMessage"));
            JsonObject u = store.userByPhone(phone), d = new JsonObject();
            // The buyer for this phone (userByPhone) gets the openid and a nickname made from it.
            bindWechat(u, openid);
            d.addProperty("token", store.newToken(u));
            d.add("userId", u.get("id"));
            return d;
        });
        api.route("POST", "user/bundleWechat", r -> {
            JsonObject u = store.user(r);
            String openid = wxOpenid(r.s("accessToken"), r.s("openid"));
            JsonObject other = byField("wechatOauthOpenid", openid);
            // Only another account holding this openid blocks the bind; the caller's own account
            // may bind it again, which rewrites the name.
            if (other != null && other != u) throw new ApiError("该微信已绑定其他账号");
            bindWechat(u, openid);
            return null;
        });
        api.route("POST", "user/bundleQQ", r -> {
            JsonObject u = store.user(r);
            String openid = r.s("openid");
            // QQ is not asked here: any non-empty openid and access token are accepted.
            if (openid.isEmpty() || r.s("accessToken").isEmpty()) throw new ApiError("QQ授权失败");
            JsonObject other = byField("qqOauthOpenid", openid);
            if (other != null && other != u) throw new ApiError("该QQ已绑定其他账号");
            u.addProperty("qqOauthOpenid", openid);
            // The name ends with the last four characters of the openid; Math.max keeps short ids
            // whole, so "AB" gives "QQ用户AB".
            u.addProperty("qqOauthName", "QQ用户" + openid.substring(Math.max(0, openid.length() - 4)));
            return null;
        });
        api.route("POST", "user/unboundOauth", r -> {
            JsonObject u = store.user(r);
            // "QQ" selects the qqOauth fields and "WeChat" the wechatOauth ones; any other value,
            // null included, leaves prefix null and is refused.
            String type = r.s("unBoundType"), prefix = "QQ".equals(type) ? "qqOauth" : "WeChat".equals(type) ? "wechatOauth" : null;
            if (prefix == null) throw new ApiError("解绑类型错误");
            // The openId sent must equal the stored one, so a buyer cannot unbind an account other
            // than their own.
            if (!u.has(prefix + "Openid") || !u.get(prefix + "Openid").getAsString().equals(r.s("openId"))) throw new ApiError("未绑定该账号");
            u.remove(prefix + "Openid");
            u.remove(prefix + "Name");
            // the app tells a QQ unbind from a WeChat one by this message
            return ok("QQ".equals(type) ? "解绑QQ成功" : "解绑微信成功");
        });
    }

    private void registerProfile(Api api) {
        api.route("GET", "user/info", r -> {
            JsonObject u = store.user(r), d = new JsonObject();
            d.addProperty("username", Store.phone(u));
            for (String f : new String[]{"name", "face", "buyerAppKey", "realName", "idCard", "qqOauthName", "qqOauthOpenid", "wechatOauthName", "wechatOauthOpenid"}) {
                // Gson's add turns a missing field's null into JsonNull, so absent fields come
                // back as null rather than being left out.
                d.add(f, u.get(f));
            }
            // The flag set by user/updateName comes back as "1", or "0" while the name has not
            // been changed.
            d.addProperty("updatedName", u.has("updatedName") ? "1" : "0");
            return d;
        });
        api.route("POST", "user/uploadLogo", r -> {
            JsonObject u = store.user(r), d = upload(api, r, "logo");
            // The saved image path becomes the buyer's face, and the same imagePath reply goes
            // back to the app.
            u.add("face", d.get("imagePath"));
            return d;
        });
        api.route("POST", "user/updateName", r -> {
            JsonObject u = store.user(r);
            // The checks run in this order: a second change is refused before the name is looked
            // at, and the trimmed name must not be empty.
            if (u.has("updatedName")) throw new ApiError("昵称只能修改一次");
            if (r.s("name").trim().isEmpty()) throw new ApiError("昵称不能为空");
            u.addProperty("name", r.s("name").trim());
            u.addProperty("updatedName", true);
            return null;
        });
        api.route("PUT", "sms/sendUpdateCellphoneNumberVerification", r -> {
            // The new number is vetted before any code is sent to it.
            newPhone(store.user(r), r.s("cellphoneNumber"));
            store.sendSms(r.s("cellphoneNumber"));
            return message("验证码已发送");
        });
        api.route("POST", "user/updateCellphoneNumber", r -> {
            JsonObject u = store.user(r);
            String phone = r.s("username");
            // newPhone runs again because the number may have been taken between sending the code
            // and confirming it.
            newPhone(u, phone);
            store.checkSms(phone, r.s("verificationCode"));
            store.changePhone(u, phone);
            return null;
        });
        api.route("POST", "user/certification", r -> {
            JsonObject u = store.user(r);
            if (u.has("idCard")) throw new ApiError("已完成实名认证");
            if (r.s("realName").trim().isEmpty()) throw new ApiError("姓名不能为空");
            // The ID number must be 18 characters: 17 digits, then a digit or X or x.
            if (!r.s("idCard").matches("\\d{17}[\\dXx]")) throw new ApiError("身份证号码不合法");
            u.addProperty("realName", r.s("realName").trim());
            u.addProperty("idCard", r.s("idCard"));
            return null;
        });
    }

    private void registerSettings(Api api) {
        api.route("POST", "app/checkUpdate", r -> {
            JsonObject latest = store.seed.getAsJsonObject("appVersion");
            // The digit check lets parseInt see only digits; a code equal to or above the seed's
            // appVersion code is refused, so with latest 6, code 5 gets appVersion and code 6 gets
            // an error.
            if (!r.s("code").matches("\\d+")) throw new ApiError("版本号错误");
            if (Integer.parseInt(r.s("code")) >= latest.get("code").getAsInt()) throw new ApiError("已是最新版本");
            return latest;
        });
        api.route("GET", "system/getAboutMeInfo", r -> store.seed.get("about"));
        api.route("GET", "getHelpList", r -> {
            List<JsonElement> all = new ArrayList<>();
            // The seed list is copied into a List so that r.page can take it, with each entry
            // passed through as it is.
            store.seedList("help").forEach(all::add);
            return r.page(all, h -> h);
        });
        api.route("POST", "app/suggest", r -> {
            JsonObject u = store.user(r);
            if (r.s("suggest").trim().isEmpty()) throw new ApiError("投诉建议不能为空");
            // The suggestions array is made on the first suggestion and grows by one trimmed entry
            // per call.
            if (!u.has("suggestions")) u.add("suggestions", new JsonArray());
            u.getAsJsonArray("suggestions").add(r.s("suggest").trim());
            return null;
        });
        api.route("GET", "user/getProvinceCityArea", r -> {
            JsonArray list = store.seedList("areas");
            // The walk goes down one level per id given: provinceId selects that province's
            // cities, then cityId that city's areas; the loop stops at the first missing id, so a
            // cityId without a provinceId is ignored and the provinces come back.
            for (String level : new String[]{"provinceId", "cityId"}) {
                String id = r.q(level);
                if (id == null || id.isEmpty()) break;
                list = byId(list, id, "地区不存在").getAsJsonArray(level.equals("provinceId") ? "cities" : "areas");
            }
            return names(list);
        });
    }

    private void registerSeller(Api api) {
        // Only the top-level categories' ids and names are sent; user/getDefiniteSystemCategory
        // gives the children of one of them.
        api.route("GET", "user/getParentSystemCategory", r -> names(store.seedList("systemCategories")));
        api.route("POST", "user/getDefiniteSystemCategory", r ->
                names(byId(store.seedList("systemCategories"), r.s("systemCategoryId"), "分类不存在").getAsJsonArray("children")));
        api.route("POST", "user/uploadPic", r -> {
            // The user is looked up and dropped, so whatever store.user enforces for the caller
            // still applies to uploads.
            store.user(r);
            return upload(api, r, "file");
        });
        api.route("GET", "user/merchantSettledStep1", r -> {
            // application throws when there is no application, so this never answers for a buyer
            // who has not applied.
            JsonObject a = application(store.user(r)), d = new JsonObject();
            d.add("shopTitle", a.get("shopTitle"));
            d.add("status", a.get("status"));
            return d;
        });
        api.route("GET", "user/getSellerUserInfo", r -> application(store.user(r)));
        api.route("POST", "user/merchantSettledStep2", r -> {
            // b is the request's JSON body and becomes the stored application as it is, with the
            // fields set below written over it.
            JsonObject u = store.user(r), a = u.getAsJsonObject("sellerApplication"), b = r.json();
            int id = r.i("sellerUserInfoId");
            // An id of 0 means a new application, allowed only if none exists; any other id must
            // match the stored application's sellerUserInfoId.
            if (id == 0 && a != null) throw new ApiError("已提交入驻申请");
            if (id != 0 && (a == null || a.get("sellerUserInfoId").getAsInt() != id)) throw new ApiError("入驻申请不存在");
            // as in the app, only a rejected application ("04") may be edited
            if (id != 0 && !a.get("status").getAsString().equals("04")) throw new ApiError("当前状态不能修改入驻信息");
            // The category is checked before the shop title, so a request with both wrong reports
            // the category.
            JsonObject category = byId(store.seedList("systemCategories"), r.s("systemCategoryId"), "主营分类不存在");
            if (r.s("shopTitle").isEmpty()) throw new ApiError("店铺名称不能为空");
            // A new application gets store.nextId(); an edit keeps its id.
            b.addProperty("sellerUserInfoId", id == 0 ? store.nextId() : id);
            b.add("systemCategoryName", category.get("name"));
            // No reviewer here: a new or edited application stays in review ("00"); only a review would move it on.
            b.addProperty("status", "00");
            b.add("failureReason", JsonNull.INSTANCE);
            u.add("sellerApplication", b);
            return null;
        });
    }

    private JsonObject application(JsonObject u) {
        // Every seller endpoint that reads the application goes through here, so none of them
        // needs a null check.
        if (!u.has("sellerApplication")) throw new ApiError("未提交入驻申请");
        return u.getAsJsonObject("sellerApplication");
    }

    private static JsonObject upload(Api api, Request r, String part) {
        byte[] file = r.parts.get(part);
        if (file == null || file.length == 0) throw new ApiError("请选择图片");
        JsonObject d = new JsonObject();
        // Every upload is saved as image/png, whatever its bytes are; an empty or missing part is
        // refused first.
        d.addProperty("imagePath", api.saveFile(file, "image/png"));
        return d;
    }

    /** A new phone for this buyer: not the current one, not another buyer's. */
    private void newPhone(JsonObject u, String phone) {
        // The order is: empty number, then the buyer's own number, then any number in store.users,
        // whose keys are phones.
        if (phone.isEmpty()) throw new ApiError("手机号码不能为空");
        if (phone.equals(Store.phone(u))) throw new ApiError("新手机号不能与原手机号相同");
        if (store.users.containsKey(phone)) throw new ApiError("该手机号已被注册");
    }

    /** The openid of a WeChat access token, refused unless it is the one claimed. */
    private String wxOpenid(String accessToken, String openid) {
        String real = wxTokens.get(accessToken);
        // A token unknown to wxTokens, or one issued for another openid, is refused the same way.
        if (real == null || !real.equals(openid)) throw new ApiError("微信授权已失效");
        return real;
    }

    private static String wxName(String openid) {
        // Openids made here have 28 characters, so the last four always exist.
        return "微信用户" + openid.substring(openid.length() - 4);
    }

    private void bindWechat(JsonObject u, String openid) {
        // Any earlier WeChat binding on this buyer is overwritten, name included.
        u.addProperty("wechatOauthOpenid", openid);
        u.addProperty("wechatOauthName", wxName(openid));
    }

    private JsonObject byField(String field, String value) {
        // The store stays locked while its users are iterated; the first buyer whose field equals
        // the value is returned, otherwise null.
        synchronized (store) {
            for (JsonObject u : store.users.values()) {
                if (u.has(field) && u.get(field).getAsString().equals(value)) return u;
            }
        }
        return null;
    }

    private static JsonObject byId(JsonArray list, String id, String missing) {
        for (JsonElement e : list) {
            // Ids are compared as strings, and the first match wins; when none matches, the
            // caller's own message is thrown, so callers never get null.
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        throw new ApiError(missing);
    }

    /** The id and name of each entry (without its sub-lists). */
    private static JsonArray names(JsonArray list) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list) {
            JsonObject o = new JsonObject();
            o.add("id", e.getAsJsonObject().get("id"));
            o.add("name", e.getAsJsonObject().get("name"));
            out.add(o);
        }
        return out;
    }

    static JsonObject message(String message) {
        // Used by the SMS endpoints to return a bare message as their data.
        JsonObject o = new JsonObject();
        o.addProperty("message", message);
        return o;
    }

    /** A success reply with its own message. */
    private static Api.Raw ok(String message) {
        JsonObject o = new JsonObject();
        // The reply is built by hand as success true, the message, and a null data field, so the
        // unbind endpoint can set its own message.
        o.addProperty("success", true);
        o.addProperty("message", message);
        o.add("data", JsonNull.INSTANCE);
        return Api.Raw.json(o);
    }

    private static Api.Raw wxError(int code, String message) {
        // WeChat-style error shape: errcode and errmsg, with no success field.
        JsonObject o = new JsonObject();
        o.addProperty("errcode", code);
        o.addProperty("errmsg", message);
        return Api.Raw.json(o);
    }
}
