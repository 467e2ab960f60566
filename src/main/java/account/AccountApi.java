package account;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/** Creates the back end account of a shop user. */
public interface AccountApi {
    @POST("base/api/create-account/")
    Call<Object> submit(@Body AccountRequest request);
}
