package com.velmera.com.app.model.api;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

import retrofit2.HttpException;

/**
 * Turns a failed request into the message shown to the user: the server's own "message" when it
 * sent one, otherwise a short description of what went wrong.
 */
public class ErrorMessage {

    public static String getMessage(Throwable e) {
        if (e instanceof HttpException) {
            try {
                JsonObject body = new JsonParser().parse(((HttpException) e).response().errorBody().string()).getAsJsonObject();
                if (body.has("message")) {
                    return body.get("message").getAsString();
                }
            } catch (Exception ignored) {
            }
            return "服务器错误(" + ((HttpException) e).code() + ")";
        }
        if (e instanceof IOException) {
            return "网络连接失败";
        }
        return "数据错误";
    }
}
