/*
 * Builds the Retrofit instance that turns APIInterface methods into HTTP calls, with full body
 * logging, 30-second timeouts and Gson JSON conversion. When the bluemena.baseUrl system property
 * is set, an interceptor sends every request, absolute URLs included, to that host.
 */
package com.app.bluemena.data.Network;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class APIClient {
    private static Retrofit retrofit = null;
    public static final String BaseUrl = System.getProperty("bluemena.baseUrl", "http://203.0.113.10:8080/novaws/");

    public static Retrofit getClient() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder builder = new  OkHttpClient.Builder()
                .callTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS);
        // Only scheme, host and port are swapped while path and query stay, so the geocoding call
        // goes to /maps/api/geocode/json on the set host.
        if (System.getProperty("bluemena.baseUrl") != null) {
            // the set host also stands in for the absolute outside URLs (geocoding)
            HttpUrl base = HttpUrl.get(BaseUrl);
            builder.addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                    .url(chain.request().url().newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build())
                    .build()));
        }
        OkHttpClient okHttpClient = builder.build();

        // Each call builds a new client and Retrofit, and Retrofit throws unless the base URL ends
        // in '/'.
        retrofit = new Retrofit.Builder()
                .baseUrl(BaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build();
        return retrofit;
    }
}
