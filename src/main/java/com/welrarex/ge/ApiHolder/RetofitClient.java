/*
 * Builds one shared Retrofit instance lazily. The first call to getInstance fixes the base URL,
 * the HTTP client and the converters, and every later call returns that same object.
 */
package com.welrarex.ge.ApiHolder;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetofitClient {
    private static Retrofit OurInstance;

    public static Retrofit getInstance(String baseUrl) {

        // Only the first caller's baseUrl takes effect; a later call with a different URL still
        // gets the original instance.
        if (OurInstance == null)
        {

            HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
            // At level NONE the interceptor logs nothing.
            httpLoggingInterceptor.level(HttpLoggingInterceptor.Level.NONE);

            OkHttpClient httpClient = new OkHttpClient.Builder()
                    .retryOnConnectionFailure(true)
                    .addInterceptor(httpLoggingInterceptor)
                    .build();

            OurInstance = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(httpClient)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }

        return OurInstance;
    }

}
