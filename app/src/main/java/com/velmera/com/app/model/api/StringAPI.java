/*
 * Retrofit interface whose three GET calls return the raw response body as an Observable of String
 * rather than a mapped bean. Each call sends its first argument as the Authorization header.
 */
package com.velmera.com.app.model.api;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

import rx.Observable;

public interface StringAPI {


    /**
     * The caller must parse the returned String itself, since no converter maps it to a type.
     */
    @GET("pay/payOrder")
    Observable<String> getPay(
            @Header("Authorization") String id,
            @Query("orderNumber") String orderNumber
    );

    /**
     * 快钱
     */
    @GET("pay/kuaiqianPay")
    Observable<String> getPay2(
            @Header("Authorization") String id,
            @Query("virtualNumber") String orderNumber,
            @Query("payAmountCent") String payAmountCent
    );

    /**
     * newsId is an int, so Retrofit sends its decimal text as the query value, for example 42
     * becomes newsId=42.
     */
    @GET("index/news")
    Observable<String> getNewsDetails(@Header("Authorization") String id,
                                      @Query("newsId") int newsId);

}
