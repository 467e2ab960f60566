/*
 * Retrofit endpoints for purchases. A GET lists purchases with installations that are not yet
 * activated, and a POST sends one purchase as the body.
 */
package app.installation;

import java.util.List;

import network.Purchase;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface PurchaseApi {
    /**
     * The activated=0 filter is fixed in the path, so this call cannot list activated purchases.
     */
    @GET("/api/get-purchases-with-installation/?activated=0")
    Call<List<Purchase>> getUnactivatedPurchases();

    /**
     * Marks the purchase's installation as activated.
     */
    @POST("/api/activate-purchase/")
    Call<Object> activate(@Body Purchase purchase);
}
