/*
 * Handles the replies of three login-related calls; the code that enqueues each call picks the
 * action number. Action 1 receives the first login request. On HTTP 200 it records the credentials
 * in AppConstants, starts a user lookup, saves the login in shared preferences and opens the
 * dashboard. On any other code it retries the same credentials against a second login endpoint
 * with action 2. Action 2, on success, fetches the back-end account list for LoginStartCallback;
 * on failure it closes the loading dialog and reports invalid credentials. Action 0 handles the
 * user-type call made by LoginStartCallback.
 */
package app.teldalio.listeners;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.widget.Toast;

import androidx.activity.ActivityHolder;

import account.AccountApi;
import account.AccountClient;

import app.api.ApiFactory;

import auth.AuthClient;
import auth.AuthData;
import auth.SecondaryLoginApi;

import com.example.teldalio.DashBoard;
import com.example.teldalio.LoginActivity;

import config.UserConstants;

import java.util.Iterator;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import service.UserService;

import config.AppConstants;

public final class LoginResponseCallback implements Callback {
    /**
     * Fixed for each instance: 1 for the first login call, 0 for the user-type call, and any other
     * value for the second login call.
     */
    public final int action;
    public final LoginActivity loginActivity;

    public LoginResponseCallback(LoginActivity loginActivity, int action) {
        this.action = action;
        this.loginActivity = loginActivity;
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        switch (this.action) {
            case 0:
                // The error text is written only when the current username differs from the guest
                // name; the dialog is dismissed and the toast shown in either case.
                if (!AppConstants.username.equals(UserConstants.guestUsername)) {
                    this.loginActivity.errorText.setText(th.toString());
                }
                ((AlertDialog) this.loginActivity.dialogHolder.extra).dismiss();
                Toast.makeText(this.loginActivity, "Request failed", Toast.LENGTH_SHORT).show();
                return;
            case 1:
                ((AlertDialog) this.loginActivity.dialogHolder.extra).dismiss();
                // A network failure on the first login ends the attempt here; unlike a non-200
                // reply, it does not try the second endpoint.
                Toast.makeText(this.loginActivity, "Login failed", Toast.LENGTH_SHORT).show();
                return;
            default:
                // A failure of the second login call only shows a toast.
                Toast.makeText(this.loginActivity, "Login failed", Toast.LENGTH_SHORT).show();
                return;
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        LoginActivity loginActivity = this.loginActivity;
        switch (this.action) {
            case 0:
                try {
                    if (response.code() == 200) {
                        // On success the next step runs after a 4000 ms delay through a Handler;
                        // ActivityHolder, given 12 and this callback, decides what that step does.
                        new Handler().postDelayed(new ActivityHolder(12, this), 4000L);
                    } else {
                        ResponseBody errorBody = response.errorBody();
                        // The error body is read as a JSON object that maps each field name to an
                        // array of message strings; any other shape throws and lands in the catch
                        // below.
                        JSONObject object = new JSONObject(errorBody.string());
                        if (object.keys() != null) {
                            Iterator<String> keys = object.keys();
                            // Only the first message of each field increments this, so it reaches
                            // 0 at the very first message; e.g. fields a:[x] then b:[y,z] give "a:
                            // x", then a break before "b: y" and before "b: z". Messages are
                            // appended to whatever errorText already shows.
                            int messageCount = -1;
                            while (keys.hasNext()) {
                                String field = keys.next();
                                JSONArray messages = object.getJSONArray(field);
                                int length = messages.length();
                                for (int i = 0; i < length; i++) {
                                    String string = messages.getString(i);
                                    // a line break goes before every message except the very first one
                                    if ((i > 0 || ++messageCount > 0) && !AppConstants.username.equals(UserConstants.guestUsername)) {
                                        loginActivity.errorText.setText(loginActivity.errorText.getText() + "\n");
                                    }
                                    if (!AppConstants.username.equals(UserConstants.guestUsername)) {
                                        loginActivity.errorText.setText(loginActivity.errorText.getText() + field + ": " + string);
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // A missing or malformed error body ends up here, and for users other than the
                    // guest the exception text replaces the messages shown so far.
                    if (!AppConstants.username.equals(UserConstants.guestUsername)) {
                        loginActivity.errorText.setText(e.toString());
                    }
                    e.printStackTrace();
                }
                return;
            case 1: {
                if (response.code() == 200) {
                    // The credentials become global only after the server has accepted them.
                    AppConstants.username = loginActivity.username;
                    String savedPassword = AppConstants.password = loginActivity.password;
                    ((UserService) ApiFactory.createService(UserService.class)).fetch(null).enqueue(new LoginResultCallback(loginActivity, savedPassword, 0));
                    // The user lookup enqueued above runs asynchronously, so the state flag, the
                    // preferences and the dashboard launch below do not wait for it.
                    AppConstants.loginState = 1;
                    // Stores the username, password and logged-in flag in the private
                    // "MyPreferences" file; apply writes them in the background.
                    SharedPreferences.Editor edit = loginActivity.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE).edit();
                    edit.putString("username", loginActivity.username);
                    edit.putString("password", AppConstants.password);
                    edit.putBoolean("isLoggedIn", true);
                    edit.apply();
                    loginActivity.startActivity(new Intent(loginActivity, DashBoard.class));
                }
                // Any non-200 reply, not only a credentials error, retries the same username and
                // password against the second login endpoint, with the reply handled as action 2.
                if (response.code() != 200) {
                    AuthData request = new AuthData();
                    request.username = loginActivity.username;
                    request.password = loginActivity.password;
                    AuthClient client;
                    // lazily create the shared client
                    synchronized (AuthClient.class) {
                        if (AuthClient.instance == null) {
                            AuthClient.instance = new AuthClient();
                        }
                        client = AuthClient.instance;
                    }
                    ((Retrofit) client.retrofit).create(SecondaryLoginApi.class).login(request).enqueue(new LoginResponseCallback(loginActivity, 2));
                }
                return;
            }
            default:
                // Action 2 and any other value: the reply of the second login endpoint.
                if (response.code() == 200) {
                    // The shop login worked: fetch the back end accounts, then create the missing one or log in.
                    ((Retrofit) new AccountClient().retrofit).create(AccountApi.class).users().enqueue(new LoginStartCallback(loginActivity, loginActivity.username, loginActivity.password, 0));
                }
                // A rejection here is final: the dialog closes and a fixed message replaces the
                // error text.
                if (response.code() != 200) {
                    ((AlertDialog) loginActivity.dialogHolder.extra).dismiss();
                    loginActivity.errorText.setText("Invalid username or password");
                }
                return;
        }
    }
}
