package auth;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/** Logs in to the back end with the app account's credentials. */
public interface LoginApi {
    @POST("base/api/login/")
    Call<Object> login(@Body AuthData authData);
}
