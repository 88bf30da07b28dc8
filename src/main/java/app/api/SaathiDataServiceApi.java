/*
 * Builds the Retrofit client for SaathiApi once and returns that same instance on every later
 * call. A static block prepares a lenient Gson and an interceptor that adds Basic authorization
 * and sets a form Content-Type on every request. getApi joins these with logging, timeouts and the
 * server base URL on its first call.
 */
package app.api;

import android.util.Log;

import app.search.AppUtils;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.LongSerializationPolicy;
import com.google.gson.internal.Excluder;

import okhttp3.Credentials;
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

public class SaathiDataServiceApi {
    /**
     * Null until the first getApi call; after that, getApi returns it without building anything.
     */
    public static SaathiApi api;

    public static Gson gson;

    public static Interceptor authInterceptor;

    static {
        Excluder exclusions = Excluder.DEFAULT;
        LongSerializationPolicy longPolicy = LongSerializationPolicy.DEFAULT;
        FieldNamingPolicy namingPolicy = FieldNamingPolicy.IDENTITY;
        HashMap typeAdapters = new HashMap<>();
        ArrayList factories = new ArrayList<>();
        ArrayList hierarchyFactories = new ArrayList<>();
        ArrayList allFactories = new ArrayList<>();
        allFactories.addAll(factories);
        Collections.reverse(allFactories);
        allFactories.addAll(hierarchyFactories);
        gson = new GsonBuilder().setLenient().create();

        // Runs for every call made through the client and rebuilds the outgoing request from the
        // chain's current one.
        authInterceptor = (Interceptor.Chain chain) -> {
            String authorization = Credentials.basic("<username>", "<password>");
            Request request = chain.request();
            HttpUrl url = request.url();
            request.headers().newBuilder();
            Interceptor.Chain realChain = chain;
            Request original = realChain.request();

            Request.Builder requestBuilder = original.newBuilder();
            // addHeader appends rather than replaces, unlike the header call below.
            requestBuilder.addHeader("Authorization", authorization);
            // replace any existing Content-Type with the form encoding
            requestBuilder.header("Content-Type", "application/x-www-form-urlencoded");
            Log.e("Header  ppp  :", requestBuilder.toString());
            return realChain.proceed(requestBuilder.build());
        };
    }

    public static SaathiApi getApi() {
        if (api != null) return api;

        Retrofit.Builder builder = new Retrofit.Builder();
        // Retrofit requires the base URL that serverUrl returns to end with a slash.
        builder.baseUrl(AppUtils.serverUrl("https://203.0.113.10/DataService/Saathi.svc/"));

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);

        OkHttpClient.Builder client = new OkHttpClient.Builder();
        // Application interceptors run in the order they are added, so logging sees each request
        // before the authorization header is added.
        client.addInterceptor(logging);
        client.addInterceptor(authInterceptor);
        TimeUnit unit = TimeUnit.SECONDS;
        // Connect, read and write each get 50 seconds.
        client.connectTimeout(50L, unit);
        client.readTimeout(50L, unit);
        client.writeTimeout(50L, unit);
        client.retryOnConnectionFailure(true);
        builder.client(client.build());

        // Retrofit asks converter factories in the order they were added.
        builder.addConverterFactory(GsonConverterFactory.create());
        builder.addConverterFactory(GsonConverterFactory.create(gson));
        api = builder.build().create(SaathiApi.class);
        return api;
    }
}
