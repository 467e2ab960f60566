/*
 * Drives the account step after the second login succeeds, and a later user-type step. Action 0
 * receives the back-end account list and adds each username to the activity's accountNames. If the
 * typed name is not among them, it creates the account and hands the reply to LoginResultCallback
 * action 1; otherwise it logs in directly through LoginActivity.login. Any other action receives a
 * list whose size sets the user type. It then sends that type as a profile update and to a
 * user-type endpoint, and LoginResultCallback action 2 and LoginResponseCallback action 0 handle
 * the replies.
 */
package app.teldalio.listeners;

import android.app.AlertDialog;
import android.util.Log;
import android.widget.Toast;

import account.AccountApi;
import account.AccountClient;
import account.AccountRequest;

import com.example.teldalio.LoginActivity;

import config.UserConstants;

import java.util.Iterator;
import java.util.List;

import network.User;

import profile.ProfileApi;
import profile.ProfileClient;
import profile.UserTypeApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public final class LoginStartCallback implements Callback {
    public final int action;
    public final LoginActivity loginActivity;
    /**
     * Credentials for this attempt, fixed when the callback is created and used instead of
     * re-reading the activity's fields in action 0.
     */
    public final String username;
    public final String password;

    public LoginStartCallback(LoginActivity loginActivity, String username, String password, int action) {
        this.action = action;
        this.loginActivity = loginActivity;
        this.username = username;
        this.password = password;
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        switch (this.action) {
            case 0:
                ((AlertDialog) this.loginActivity.dialogHolder.extra).dismiss();
                Toast.makeText(this.loginActivity, "Login failed", Toast.LENGTH_SHORT).show();
                return;
            default:
                // Failures of the user-type lookup are only logged.
                Log.d("Error", String.valueOf(th.getMessage()));
                return;
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        switch (this.action) {
            case 0:
                if (response.isSuccessful()) {
                    List list = (List) response.body();
                    Iterator iterator = list.iterator();
                    while (iterator.hasNext()) {
                        User user = (User) iterator.next();
                        // Records which back end accounts exist.
                        this.loginActivity.accountNames.add(user.username);
                    }
                }
                // This check runs even when the list reply was unsuccessful, and in that case only
                // names added earlier count, so any other name leads to an account creation.
                if (!this.loginActivity.accountNames.contains(this.username)) {
                    LoginActivity loginActivity = this.loginActivity;
                    String name = this.username;
                    AccountRequest request = new AccountRequest();
                    request.username = name;
                    request.password = this.password;
                    AccountClient client;
                    // lazily create the shared client
                    synchronized (AccountClient.class) {
                        // The check runs under the class lock, so concurrent callers share one
                        // client.
                        if (AccountClient.instance == null) {
                            AccountClient.instance = new AccountClient();
                        }
                        client = AccountClient.instance;
                    }
                    ((Retrofit) client.retrofit).create(AccountApi.class).submit(request).enqueue(new LoginResultCallback(loginActivity, name, 1));
                } else {
                    // The account already exists, so the login finishes at once with the captured
                    // credentials.
                    LoginActivity.login(this.loginActivity, this.username, this.password);
                }
                return;
            default:
                // A non-200 reply leaves userType unchanged and sends nothing. On success both
                // follow-up calls carry the same userType and run independently, so their replies
                // can arrive in either order.
                if (response.code() == 200) {
                    // A non-empty list gives user type 2 and an empty one gives type 1; e.g. a
                    // list of three entries gives 2.
                    if (((List) response.body()).size() > 0) {
                        this.loginActivity.userType = Integer.valueOf(2);
                    } else {
                        this.loginActivity.userType = Integer.valueOf(1);
                    }
                    ((Retrofit) ProfileClient.getInstance().retrofit).create(ProfileApi.class).update(null, null, null, this.loginActivity.userType).enqueue(new LoginResultCallback(this.loginActivity, this.username, 2));
                    ((Retrofit) ProfileClient.getInstance().retrofit).create(UserTypeApi.class).send(UserConstants.apiToken, this.loginActivity.username, this.loginActivity.userType).enqueue(new LoginResponseCallback(this.loginActivity, 0));
                }
                return;
        }
    }
}
