package config;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * User names and lookup tables. purposeMap maps a contact purpose code to its label (the dashboard
 * passes 3 for a demo, 2 for a service, 1 for a complaint); statusMap maps a follow-up status code to its label.
 */
public final class UserConstants {
    public static final String adminName = "admin";
    public static final String guestUsername = "guest";
    public static final String apiToken = "teldalio-token";
    public static final String baseUrl = AppConstants.baseUrl;
    public static final Map<String, String> purposeMap = new LinkedHashMap<>();
    public static final Map<String, String> statusMap = new LinkedHashMap<>();

    static {
        purposeMap.put("1", "Complaint");
        purposeMap.put("2", "Book Service");
        purposeMap.put("3", "Book Demo");
        statusMap.put("0", "Pending");
        statusMap.put("1", "In Progress");
        statusMap.put("2", "Resolved");
    }
}
