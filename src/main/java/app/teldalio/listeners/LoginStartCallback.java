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
    public final String username;
    public final String password;

    public LoginStartCallback(LoginActivity loginActivity, String str, String str2, int i) {
        this.action = i;
        this.loginActivity = loginActivity;
        this.username = str;
        this.password = str2;
    }

    @Override
    public final void onFailure(Call success, Throwable th) {
        switch (this.action) {
            case 0:
                ((AlertDialog) this.loginActivity.loginCallback.extra).dismiss();
                Toast.makeText(this.loginActivity, "Login failed", Toast.LENGTH_SHORT).show();
                return;
            default:
                Log.d("Error", String.valueOf(th.getMessage()));
                return;
        }
    }

    @Override
    public final void onResponse(Call success, Response netResult) {
        switch (this.action) {
            case 0:
                if (netResult.isSuccessful()) {
                    List list = (List) netResult.body();
                    Iterator iterator = list.iterator();
                    while (iterator.hasNext()) {
                        User user = (User) iterator.next();
                        // Records which back end accounts exist.
                        this.loginActivity.pendingRequests.add(user.username);
                    }
                }
                if (!this.loginActivity.pendingRequests.contains(this.username)) {
                    LoginActivity loginActivity = this.loginActivity;
                    String str = this.username;
                    AccountRequest request = new AccountRequest();
                    request.username = str;
                    request.password = this.password;
                    AccountClient client;
                    // lazily create the shared client
                    synchronized (AccountClient.class) {
                        if (AccountClient.instance == null) {
                            AccountClient.instance = new AccountClient();
                        }
                        client = AccountClient.instance;
                    }
                    ((Retrofit) client.retrofit).create(AccountApi.class).submit(request).enqueue(new LoginResultCallback(loginActivity, str, 1));
                } else {
                    LoginActivity.login(this.loginActivity, this.username, this.password);
                }
                return;
            default:
                if (netResult.code() == 200) {
                    if (((List) netResult.body()).size() > 0) {
                        this.loginActivity.lastErrorCode = Integer.valueOf(2);
                    } else {
                        this.loginActivity.lastErrorCode = Integer.valueOf(1);
                    }
                    ((Retrofit) ProfileClient.getInstance().retrofit).create(ProfileApi.class).update(null, null, null, this.loginActivity.lastErrorCode).enqueue(new LoginResultCallback(this.loginActivity, this.username, 2));
                    ((Retrofit) ProfileClient.getInstance().retrofit).create(UserTypeApi.class).send(UserConstants.apiToken, this.loginActivity.username, this.loginActivity.lastErrorCode).enqueue(new LoginResponseCallback(this.loginActivity, 0));
                }
                return;
        }
    }
}
