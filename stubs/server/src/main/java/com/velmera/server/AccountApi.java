package com.velmera.server;

import com.google.gson.JsonObject;

/** Account: SMS codes, login, login records and the buyer's profile. */
public class AccountApi {
    private final Store store;

    AccountApi(Store store) {
        this.store = store;
    }

    void register(Api api) {
        api.route("PUT", "sms/sendVerification", r -> {
            String phone = r.s("cellphoneNumber");
            if (phone.isEmpty()) {
                throw new ApiError("手机号码不能为空");
            }
            store.sendSms(phone);
            return message("验证码已发送");
        });
        api.route("PUT", "auth/login", r -> {
            store.checkSms(r.s("username"), r.s("verificationCode"));
            JsonObject data = new JsonObject();
            data.addProperty("token", store.newToken(store.userByPhone(r.s("username"))));
            return data;
        });
        api.route("PUT", "user/loginRecord", r -> {
            store.user(r).addProperty("lastLoginTime", System.currentTimeMillis());
            return null;
        });
    }

    static JsonObject message(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("message", message);
        return o;
    }
}
