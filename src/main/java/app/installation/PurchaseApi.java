package app.installation;

import http.GetRequest;

import net.NetTask;

public interface PurchaseApi {
    /**
     * The fixed query asks only for purchases whose activated flag is 0.
     */
    @GetRequest("/api/get-purchases-with-installation/?activated=0")
    NetTask getUnactivatedPurchases();
}
