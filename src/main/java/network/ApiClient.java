/*
 * A lazily created singleton that turns the Retrofit held in TypefaceCompatImpl's store into an
 * ApiService.
 */
package network;

import app.teldalio.support.TypefaceCompatImpl;

import retrofit2.Retrofit;

/**
 * Gives the follow-up and subscription service on the shared back end client.
 */
public final class ApiClient {
    public static ApiClient instance;
    /**
     * Read once, when the singleton is built; getService's cast fails if store is not a Retrofit.
     */
    public final Object builder = TypefaceCompatImpl.getInstance().store;

    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    public static ApiClient instance() {
        return getInstance();
    }

    /**
     * Retrofit makes a new service proxy on each call.
     */
    public ApiService getService() {
        return ((Retrofit) builder).create(ApiService.class);
    }
}
