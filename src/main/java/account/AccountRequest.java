package account;

/** The account the back end creates for a shop user at first login. */
public class AccountRequest {
    public String username;
    public String password;
}
