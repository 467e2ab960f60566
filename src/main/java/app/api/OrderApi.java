package app.api;

import net.NetTask;

import request.GetRequest;
import request.QueryParam;

/**
 * The path is relative to the ApiFactory base URL. The customer id is sent as the "customer" query
 * value.
 */
public interface OrderApi {
    @GetRequest("wp-json/wc/v2/orders")
    NetTask listOrders(@QueryParam("customer") Integer customer);
}
