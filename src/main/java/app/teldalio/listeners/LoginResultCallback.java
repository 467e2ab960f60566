/*
 * Handles the replies of three later login steps, selected by the action number. Action 0 receives
 * the user list fetched after a successful first login and stores the matching user's id in
 * UserSession. Action 1 receives the result of creating a missing back-end account for
 * LoginStartCallback, and on HTTP 200 completes the login through LoginActivity.login. Any other
 * action receives the profile update sent after the user type is found, and on success it
 * schedules a delayed step. For actions other than 0, error bodies are shown as field-by-field
 * messages in the login screen's error text.
 */
package app.teldalio.listeners;

import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import androidx.activity.ActivityHolder;

import com.example.teldalio.LoginActivity;

import config.UserConstants;

import java.util.Iterator;
import java.util.List;

import network.User;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import config.AppConstants;

import session.UserSession;

public final class LoginResultCallback implements Callback {
    public final int action;
    public final LoginActivity loginActivity;
    /**
     * Of the code shown, only action 1 reads this, as the name passed to LoginActivity.login.
     */
    public final String username;

    public LoginResultCallback(LoginActivity loginActivity, String username, int action) {
        this.action = action;
        this.loginActivity = loginActivity;
        this.username = username;
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        switch (this.action) {
            case 0:
                // A failed user lookup is only logged; the dashboard has already been opened
                // without the customer id.
                Log.d("Error", String.valueOf(th.getMessage()));
                return;
            case 1:
                // Nothing is shown when the account-creation call fails.
                return;
            default:
                // For the profile update, the failure text is shown unless the current user is the
                // guest.
                if (!AppConstants.username.equals(UserConstants.guestUsername)) {
                    this.loginActivity.errorText.setText(th.toString());
                    return;
                }
                return;
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        LoginActivity loginActivity = this.loginActivity;
        switch (this.action) {
            case 0:
                // Each user whose username equals the typed one overwrites the id, so with
                // duplicates the last match wins, and with no match the id keeps its earlier
                // value.
                if (response.isSuccessful()) {
                    // The logged-in user's shop customer id, for the purchase tabs.
                    for (User user : (List<User>) response.body()) {
                        if (loginActivity.username.equals(user.username)) {
                            UserSession.customerId = user.id;
                        }
                    }
                }
                return;
            case 1:
                try {
                    if (response.code() == 200) {
                        // The account was created, so the new account's name and the typed
                        // password complete the login.
                        AppConstants.loginState = 1;
                        LoginActivity.login(loginActivity, this.username, loginActivity.password);
                        Toast.makeText(loginActivity, "Login Successful", Toast.LENGTH_SHORT).show();
                    } else {
                        ResponseBody errorBody = response.errorBody();
                        // The error body has the same field-to-messages format the other login
                        // callbacks use, and each message is appended as "field: message".
                        JSONObject object = new JSONObject(errorBody.string());
                        if (object.keys() != null) {
                            Iterator<String> keys = object.keys();
                            // Starts at -1 and only a field's first message increments it, so only
                            // the very first message is written without a preceding line break.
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
                    // A missing or malformed error body lands here, and for users other than the
                    // guest the exception text replaces the messages.
                    if (!AppConstants.username.equals(UserConstants.guestUsername)) {
                        loginActivity.errorText.setText(e.toString());
                    }
                    e.printStackTrace();
                }
                return;
            default:
                try {
                    if (response.code() == 200) {
                        // After a successful profile update the next step runs 4000 ms later;
                        // ActivityHolder, given 13 and this callback, decides what it does.
                        new Handler().postDelayed(new ActivityHolder(13, this), 4000L);
                    } else {
                        ResponseBody errorBody = response.errorBody();
                        JSONObject object = new JSONObject(errorBody.string());
                        if (object.keys() != null) {
                            Iterator<String> keys = object.keys();
                            // Uses the same counting as in action 1: only the first message
                            // overall is written without a preceding line break.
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
                    if (!AppConstants.username.equals(UserConstants.guestUsername)) {
                        loginActivity.errorText.setText(e.toString());
                    }
                    e.printStackTrace();
                }
                return;
        }
    }
}
