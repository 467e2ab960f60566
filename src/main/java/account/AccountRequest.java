package account;

/** The account the back end creates for a shop user at first login, or from the registration form. */
public class AccountRequest {
    public String username;
    public String password;
    public String firstName;
    public String lastName;
    public String email;
    public String phone;
    public String referCode;
}
