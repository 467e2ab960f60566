package session;

/**
 * The logged-in customer's shop id, set from the users list at login and from the profile; the
 * purchase tabs list this customer's orders.
 */
public final class UserSession {
    public static Integer customerId;
}
