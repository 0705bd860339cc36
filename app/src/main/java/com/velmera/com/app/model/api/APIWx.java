/*
 * Retrofit interface with two GET calls, each wrapped in an RxJava Observable. The first exchanges
 * an authorization code for a token, and the second reads user info with an access token and
 * openid.
 */
package com.velmera.com.app.model.api;

import com.velmera.com.app.model.bean.WeiXinInfo;
import com.velmera.com.app.model.bean.WeiXinToken;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface APIWx {


    @GET("sns/oauth2/access_token")
    Observable<WeiXinToken> getWXLogin(@Query("appid") String appid, @Query("secret") String secret,
                                        @Query("code") String code, @Query("grant_type") String grant_type);

    @GET("sns/userinfo")
    Observable<WeiXinInfo> getWXInfo(@Query("access_token") String access_token, @Query("openid") String openid);

}
