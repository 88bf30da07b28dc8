/*
 * Builds the same kind of client as SaathiClient but against the SuvidhaApp.svc base URL, still
 * exposing the SaathiApi interface. Its static fields are separate from SaathiClient's, so each
 * class builds, caches and configures its own Retrofit instance, Gson and interceptor, and
 * clearing one cache leaves the other untouched.
 */
package app.api;

import android.util.Log;

import app.search.AppUtils;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.LongSerializationPolicy;
import com.google.gson.internal.Excluder;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

import retrofit2.converter.gson.GsonConverterFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public abstract class SuvidhaClient {

    public static SaathiApi api = null;
    public static Gson gson;
    public static Interceptor authInterceptor;

    static {
        ArrayList factories = new ArrayList<>();
        ArrayList extraFactories = new ArrayList<>();
        ArrayList allFactories = new ArrayList<>();
        allFactories.addAll(factories);
        Collections.reverse(allFactories);
        allFactories.addAll(extraFactories);
        // lenient Gson, otherwise default settings
        gson = new GsonBuilder().setLenient().create();
        authInterceptor = (Interceptor.Chain chain) -> {
            // The header value is computed again on every request, so each request uses whatever
            // AppUtils.basicAuthHeader returns at that moment.
            String auth = AppUtils.basicAuthHeader("API_USERNAME", "API_PASSWORD");
            Request original = chain.request();
            HttpUrl originalHttpUrl = original.url();
            original.headers().newBuilder();
            Request.Builder requestBuilder = original.newBuilder();
            // Headers are set on a builder copy, so the original Request stays unchanged and the
            // modified one is what proceed sends on.
            requestBuilder.addHeader("Authorization", auth);
            // form-encoded Content-Type header
            requestBuilder.header("Content-Type", "application/x-www-form-urlencoded");
            Log.e("Header  ppp  :", requestBuilder.toString() );
            return chain.proceed(requestBuilder.build());
        };
    };


    public static SaathiApi getApi() {
        // Returns the cached api once it is built; only the first call pays for building the
        // client, converters and service proxy.
        if (api != null) return api;


        Retrofit.Builder apiBuilder = new Retrofit.Builder()
                .baseUrl(AppUtils.serverUrl("https://api.service.example/SuvidhaApp.svc/"));
        HttpLoggingInterceptor logger = new HttpLoggingInterceptor();
        // BASIC logs the request line and the response status with size and timing, but no headers
        // or bodies, so the Authorization value does not appear in these logs.
        logger.setLevel(HttpLoggingInterceptor.Level.BASIC);

        final OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.addInterceptor(logger);
        httpClient.addInterceptor(authInterceptor);
        httpClient.connectTimeout(50, TimeUnit.SECONDS);
        httpClient.readTimeout(50, TimeUnit.SECONDS);
        httpClient.writeTimeout(50, TimeUnit.SECONDS);
        // Lets OkHttp retry on certain connection failures without telling the caller, so one
        // call's request may be sent more than once.
        httpClient.retryOnConnectionFailure(true);
        apiBuilder.client(httpClient.build());

        apiBuilder.addConverterFactory(GsonConverterFactory.create());
        apiBuilder.addConverterFactory(GsonConverterFactory.create(gson));
        api = apiBuilder.build().create(SaathiApi.class);

        return api;
    }
}
