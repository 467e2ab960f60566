/*
 * Retrofit interface with one GET call that lists orders, filtered by the customer query
 * parameter.
 */
package app.api;

import java.util.List;

import network.Order;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface OrderApi {
    @GET("wp-json/wc/v2/orders")
    Call<List<Order>> listOrders(@Query("customer") Integer customer);
}
