package auth;

/** The credentials a login sends. */
public class AuthData {
    public String username;
    public String password;
}
