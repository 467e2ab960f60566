package app.teldalio.support;

import java.util.List;

import network.OfferingSubType;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * API endpoint listing the offering sub-types of application 4.
 */
public interface OfferingSubTypesApi {
    /**
     * Application 4 is fixed in the path, so any other application needs its own method.
     */
    @GET("/base/api/get-offering-sub-types-by-application/4/")
    Call<List<OfferingSubType>> fetchOfferingSubTypes();
}
