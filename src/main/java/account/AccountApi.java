package account;

import java.util.List;

import network.User;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/** Creates the back end account of a shop user, and lists the accounts there are. */
public interface AccountApi {
    @POST("base/api/create-account/")
    Call<Object> submit(@Body AccountRequest request);

    @GET("base/api/users/")
    Call<List<User>> users();
}
