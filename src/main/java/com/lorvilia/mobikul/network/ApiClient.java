/*
 * Keeps one Retrofit instance, built over its own OkHttpClient with Gson parsing and RxJava 2 call
 * adapters, and rebuilds both when the base URL system property changes. getClient reads the
 * property on every call under the class lock, so callers get a client for the current URL. api()
 * wraps that client in an ApiDetails proxy, and cancelAll acts on the client most recently built.
 */
package com.lorvilia.mobikul.network;

import android.content.Context;

import com.lorvilia.mobikul.helpers.SessionHelper;
import com.lorvilia.mobikul.models.OrderDetails;

import io.reactivex.Observable;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holder of the one client to the shop server (ApiClient2, ApiConnection and RetrofitClient use it).
 * The server's base URL is the system property "mobikul.baseUrl", by default the shop server on this machine.
 */
public final class ApiClient {

    public static final String BASE_URL_PROPERTY = "mobikul.baseUrl";
    /**
     * A value whose path does not end in a slash makes Retrofit's baseUrl throw when the client is
     * built.
     */
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8080/";
    public static final ApiClientCompanion Companion = new ApiClientCompanion();

    private static Retrofit retrofit;
    private static OkHttpClient okHttpClient;
    private static String baseUrl;

    public static synchronized Retrofit getClient() {
        String url = System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
        // An unchanged property reuses the cached instance; a changed one replaces the client, so
        // a later cancelAll no longer reaches requests started on the old one.
        if (retrofit == null || !url.equals(baseUrl)) {
            baseUrl = url;
            okHttpClient = new OkHttpClient();
            retrofit = new Retrofit.Builder().baseUrl(url).client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }

    public static Retrofit getRetrofit() {
        return getClient();
    }

    /** Cancels every request in flight. */
    public static synchronized void cancelAll() {
        if (okHttpClient != null) {
            okHttpClient.dispatcher().cancelAll();
        }
    }

    public static ApiDetails api() {
        // Retrofit makes a new proxy on each call, and every proxy uses the client current at that
        // moment.
        return getClient().create(ApiDetails.class);
    }

    public static Observable<OrderDetails> getShipmentDetailsData(Context context, String eTag, String incrementId) {
        return api().getShipmentDetailsData(eTag, SessionHelper.getStoreId(context), SessionHelper.getCustomerToken(context), incrementId);
    }

    public static final class ApiClientCompanion {
        public static Retrofit getClient() {
            return ApiClient.getClient();
        }
    }
}
