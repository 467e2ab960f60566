/*
 * Declares the back end calls for profile, referral and order status. Each method returns a
 * Retrofit Call that the caller enqueues.
 */
package api;

import java.util.List;

import network.Order;
import network.Profile;
import network.Referral;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The back end's profile, referral and order status calls.
 */
public interface ApiService {
    /**
     * The username is sent as a query parameter.
     */
    @GET("base/api/get-profile/")
    Call<Profile> fetchProfile(@Query("username") String username);

    @POST("base/api/update-profile/")
    Call<Profile> updateProfile(@Body Profile profile);

    @POST("base/api/add-referral/")
    Call<Referral> addReferral(@Body Referral referral);

    /**
     * Retrofit skips a null query value, so a null customer sends the request without that
     * parameter.
     */
    @GET("base/api/order-status/")
    Call<List<Order>> orderStatus(@Query("customer") Integer customer);
}
