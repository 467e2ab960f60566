package profile;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

/** Updates a back end user; userType is 2 for a customer with orders, else 1. */
public interface ProfileApi {
    @POST("base/api/update-user/")
    Call<Object> update(@Query("username") String username, @Query("email") String email,
                        @Query("password") String password, @Query("user_type") Integer userType);
}
