package profile;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

/** Sets a user's type, authorised by the app's API token. */
public interface UserTypeApi {
    @POST("base/api/set-user-type/")
    Call<Object> send(@Query("token") String token, @Query("username") String username,
                      @Query("user_type") Integer userType);
}
