package config;

/**
 * Values shared by every screen: the logged-in user's name and password, the login state, the app key
 * sent with subscription requests, and the back end's base URL.
 */
public final class AppConstants {
    public static String username = "";
    public static String password = "";
    public static int loginState;
    public static final String appKey = "teldalio-app";
    public static final String baseUrl = "https://base.backend.example/";
}
