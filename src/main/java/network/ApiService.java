/*
 * Retrofit declarations for the contact-us calls and the subscription post. The paths are
 * relative, so they resolve against the base URL of the Retrofit that ApiClient supplies.
 */
package network;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The back end's contact request (follow-up) and subscription calls.
 */
public interface ApiService {
    @GET("base/api/contact-us/")
    Call<List<ContactUsRecord>> contactRecords();

    @POST("base/api/contact-us/")
    Call<ContactUsRecord> addContact(@Body ContactUsRecord record);

    @POST("base/api/contact-us/status/")
    Call<ContactUsRecord> updateStatus(@Body ContactUsRecord record);

    @POST("base/api/contact-us/escalate/")
    Call<ContactUsRecord> escalate(@Body ContactUsRecord record);

    /**
     * When id is null, Retrofit leaves the query parameter out of the URL.
     */
    @GET("base/api/contact-us/history/")
    Call<List<String>> history(@Query("id") Integer id);

    /**
     * The reply body is left untyped, so the converter decides its shape.
     */
    @POST("base/api/add-subscription/")
    Call<Object> send(@Body SubscriptionRequest request);
}
