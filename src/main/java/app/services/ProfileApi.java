package app.services;

import java.util.List;

import network.Order;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** The shop's completed purchases, of one customer or of all when customer is null. */
public interface ProfileApi {
    @GET("wp-json/wc/v2/purchases")
    Call<List<Order>> load(@Query("customer") Integer customer);
}
