/*
 * Creates Retrofit service proxies from one shared static Retrofit instance, built at class load
 * with a Gson converter and a base URL from ServerConfig.url. createService turns the built-in key
 * and secret into a Basic authorization token and passes it to createServiceWithAuth. That method
 * adds an interceptor with the token to the shared OkHttp builder and rebuilds the Retrofit
 * instance around the resulting client.
 */
package app.api;

import android.text.TextUtils;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.OkHttpClient;
import okio.ByteString;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import server.ServerConfig;

public abstract class ApiFactory {

    public static final OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
    public static final Retrofit.Builder retrofitBuilder;
    /**
     * After class load it is reassigned only in createServiceWithAuth, when an interceptor is
     * added. Services created before that stay bound to the earlier instance.
     */
    public static Retrofit retrofit;

    static {
        final Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(ServerConfig.url("https://shop.example/"));
        builder.addConverterFactory(GsonConverterFactory.create());
        retrofitBuilder = builder;
        retrofit = retrofitBuilder.build();
    }

    public static <S> S createService(Class<S> serviceClass) {
        String authToken = null;
        if (!TextUtils.isEmpty("YOUR_CONSUMER_KEY") && !TextUtils.isEmpty("YOUR_CONSUMER_SECRET")) {
            Charset charset = StandardCharsets.ISO_8859_1;
            if (charset == null) {
                throw new IllegalArgumentException("charset == null");
            }
            // basic auth header from key and secret
            authToken = "Basic ".concat(ByteString.of("YOUR_CONSUMER_KEY:YOUR_CONSUMER_SECRET".getBytes(charset)).base64());
        }
        // For example, key K and secret S yield "Basic " plus the Base64 of the bytes of "K:S".
        return createServiceWithAuth(serviceClass, authToken);
    }

    public static <S> S createServiceWithAuth(Class<S> serviceClass, String authToken) {
        if (!TextUtils.isEmpty(authToken)) {
            final AuthenticationInterceptor authenticationInterceptor = new AuthenticationInterceptor(0, authToken);
            // List.contains compares with equals. If an equal interceptor is found, nothing is
            // added and the current shared instance is reused as it is.
            if (!httpClient.interceptors().contains(authenticationInterceptor)) {
                httpClient.interceptors().add(authenticationInterceptor);
                OkHttpClient client = httpClient.build();
                retrofitBuilder.client(client);
                retrofit = retrofitBuilder.build();
            }
        }
        return retrofit.create(serviceClass);
    }

}
