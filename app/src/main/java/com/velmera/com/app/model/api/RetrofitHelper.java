/*
 * Hands out Retrofit service proxies built on one cached Retrofit instance, which is rebuilt when
 * the base_url string no longer matches the cached base URL.
 */
package com.velmera.com.app.model.api;

import com.velmera.com.R;
import com.velmera.com.app.BaseApplication;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * The Retrofit services of the app's API, all on one base URL: the string resource base_url.
 */
public class RetrofitHelper {
    private static Retrofit retrofit;

    public static APIService getApiData() {
        // Each call creates a new proxy; the Retrofit behind it is shared.
        return getRetrofit().create(APIService.class);
    }

    public static StringAPI getStringData() {
        return getRetrofit().create(StringAPI.class);
    }

    public static APIWx getWxApiData() {
        return getRetrofit().create(APIWx.class);
    }

    public static String getBaseUrl() {
        return BaseApplication.getAppContext().getString(R.string.base_url);
    }

    /**
     * Synchronized so two threads cannot both find it missing or stale and build it twice.
     */
    private static synchronized Retrofit getRetrofit() {
        if (retrofit == null || !retrofit.baseUrl().toString().equals(getBaseUrl())) {
            // Scalars is added before Gson, so String bodies go through it first; Retrofit asks
            // converter factories in the order added.
            retrofit = new Retrofit.Builder()
                    .baseUrl(getBaseUrl())
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
