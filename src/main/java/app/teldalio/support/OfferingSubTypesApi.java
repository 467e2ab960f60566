package app.teldalio.support;

import w3.h_2;

import y3.f_2;

/**
 * API endpoint listing the offering sub-types of application 4.
 */
public interface OfferingSubTypesApi {
    /**
     * Application 4 is fixed in the path, so any other application needs its own method.
     */
    @f_2("/base/api/get-offering-sub-types-by-application/4/")
    h_2 fetchOfferingSubTypes();
}
