package app.installation;

import http.PostRequest;
import http.RequestBody;

import net.NetTask;

public interface InstallationApi {
    /**
     * POST to the add-installation path, with the request object sent as the body.
     */
    @PostRequest("/api/add-installation/")
    NetTask addInstallation(@RequestBody AddInstallationRequest addInstallationRequest);
}
