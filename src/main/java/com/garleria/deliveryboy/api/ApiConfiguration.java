package com.garleria.deliveryboy.api;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the one Retrofit instance, built on first use on Urls.BASE_URL with Gson and an OkHttp
 * client that refuses requests while the device is offline.
 */
public class ApiConfiguration {
    private static ApiConfiguration ourInstance = new ApiConfiguration();
    private Retrofit retrofit;

    public static ApiConfiguration getInstance() {
        return ourInstance;
    }

    public synchronized Retrofit getApiBuilder() {
        if (retrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new ConnectivityInterceptor())
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(Urls.BASE_URL)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
