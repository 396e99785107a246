/*
 * Builds the app's ApiService lazily, once per process. A class lock makes concurrent first
 * callers share one instance. The OkHttp client adds a token header to every call, Gson decodes
 * the bodies, and the RxJava2 adapter lets service methods return the Observables that
 * BasePresenter.request subscribes to.
 */
package com.jalvivan.readingfamous.service;

import com.jalvivan.readingfamous.App;
import com.jalvivan.readingfamous.R;
import com.jalvivan.readingfamous.utils.MySharedPreferences;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one ApiService of the app. Its base URL is the base_url setting; every request carries the
 * stored token.
 */
public class RetrofitHelper {

    private static ApiService sApiService;

    /**
     * Needs App.onCreate to have run, because the first call reads both the preferences and the
     * base URL through App.getInstance().
     */
    public static synchronized ApiService getApiService() {
        if (sApiService == null) {
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    // The token is read on every request, not when the client is built, so a newly
                    // stored token applies to the next call; with none stored, the header is sent
                    // empty.
                    String token = (String) new MySharedPreferences(App.getInstance(), "Shared").getValue("token", "");
                    // header() replaces any token header that the request already had.
                    return chain.proceed(chain.request().newBuilder().header("token", token).build());
                }
            }).build();
            // Retrofit rejects a base URL whose path does not end in a slash, so base_url must end
            // with one.
            sApiService = new Retrofit.Builder()
                    .baseUrl(App.getInstance().getString(R.string.base_url))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return sApiService;
    }
}
