package network;

/** A subscription request: the app key, the user and the date the subscription step falls on. */
public class SubscriptionRequest {
    public String appKey;
    public String username;
    public String date;
}
