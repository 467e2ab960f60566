package service;

import java.util.List;

import network.User;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** The shop's customers, optionally filtered by a search text. */
public interface UserService {
    @GET("wp-json/wc/v2/customers")
    Call<List<User>> fetch(@Query("search") String search);
}
