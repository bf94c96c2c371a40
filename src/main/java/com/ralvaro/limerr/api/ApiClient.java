package com.ralvaro.limerr.api;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one ApiInterface of the app, on APIConstants.BASE_URL unless the system property
 * limerr.api names another server.
 */
public class ApiClient {
    public static final ApiInterface client = new Retrofit.Builder()
            .baseUrl(System.getProperty("limerr.api", APIConstants.BASE_URL))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiInterface.class);

    public static ApiInterface getClient() {
        return client;
    }
}
