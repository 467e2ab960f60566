package client;

import api.ApiService;
import app.api.ApiFactory;
import app.api.OrderApi;
import app.teldalio.support.TypefaceCompatImpl;

import retrofit2.Retrofit;

/**
 * Gives the back end's service, on the shared back end client, and the shop's order API.
 */
public final class ApiClient {
    public static ApiClient instance;

    public static synchronized ApiClient get() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    public static ApiClient getInstance() {
        return get();
    }

    public ApiService service() {
        return ((Retrofit) TypefaceCompatImpl.getInstance().store).create(ApiService.class);
    }

    public OrderApi getOrderApi() {
        return ApiFactory.createService(OrderApi.class);
    }
}
