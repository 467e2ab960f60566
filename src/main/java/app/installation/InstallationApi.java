/*
 * Retrofit endpoint that POSTs an AddInstallationRequest as the body to add an installation.
 */
package app.installation;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface InstallationApi {
    @POST("/api/add-installation/")
    Call<Object> addInstallation(@Body AddInstallationRequest addInstallationRequest);
}
