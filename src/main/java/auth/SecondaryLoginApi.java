package auth;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/** Logs in with the shop account's credentials, for users the back end does not know yet. */
public interface SecondaryLoginApi {
    @POST("base/api/shop-login/")
    Call<Object> login(@Body AuthData authData);
}
