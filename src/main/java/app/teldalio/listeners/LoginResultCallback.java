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
    public final String username;

    public LoginResultCallback(LoginActivity loginActivity, String str, int i) {
        this.action = i;
        this.loginActivity = loginActivity;
        this.username = str;
    }

    @Override
    public final void onFailure(Call success, Throwable th) {
        switch (this.action) {
            case 0:
                Log.d("Error", String.valueOf(th.getMessage()));
                return;
            case 1:
                return;
            default:
                if (!AppConstants.username.equals(UserConstants.guestUsername)) {
                    this.loginActivity.errorText.setText(th.toString());
                    return;
                }
                return;
        }
    }

    @Override
    public final void onResponse(Call success, Response netResult) {
        LoginActivity loginActivity = this.loginActivity;
        switch (this.action) {
            case 0:
                if (netResult.isSuccessful()) {
                    // The logged-in user's shop customer id, for the purchase tabs.
                    for (User user : (List<User>) netResult.body()) {
                        if (loginActivity.username.equals(user.username)) {
                            UserSession.customerId = user.id;
                        }
                    }
                }
                return;
            case 1:
                try {
                    if (netResult.code() == 200) {
                        AppConstants.loginState = 1;
                        LoginActivity.login(loginActivity, this.username, loginActivity.password);
                        Toast.makeText(loginActivity, "Login Successful", Toast.LENGTH_SHORT).show();
                    } else {
                        ResponseBody errorBody = netResult.errorBody();
                        JSONObject object = new JSONObject(errorBody.string().toString());
                        if (object.keys() != null) {
                            Iterator<String> keys = object.keys();
                            int i2 = -1;
                            while (keys.hasNext()) {
                                String str = keys.next();
                                JSONArray jSONArray = object.getJSONArray(str);
                                int length = jSONArray.length();
                                for (int i = 0; i < length; i++) {
                                    String string = jSONArray.getString(i);
                                    // a line break goes before every message except the very first one
                                    if ((i > 0 || ++i2 > 0) && !AppConstants.username.equals(UserConstants.guestUsername)) {
                                        loginActivity.errorText.setText(loginActivity.errorText.getText() + "\n");
                                    }
                                    if (!AppConstants.username.equals(UserConstants.guestUsername)) {
                                        loginActivity.errorText.setText(loginActivity.errorText.getText() + str + ": " + string);
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e2) {
                    if (!AppConstants.username.equals(UserConstants.guestUsername)) {
                        loginActivity.errorText.setText(e2.toString());
                    }
                    e2.printStackTrace();
                }
                return;
            default:
                try {
                    if (netResult.code() == 200) {
                        new Handler().postDelayed(new ActivityHolder(13, this), 4000L);
                    } else {
                        ResponseBody errorBody = netResult.errorBody();
                        JSONObject object = new JSONObject(errorBody.string().toString());
                        if (object.keys() != null) {
                            Iterator<String> keys = object.keys();
                            int i3 = -1;
                            while (keys.hasNext()) {
                                String str = keys.next();
                                JSONArray jSONArray = object.getJSONArray(str);
                                int length = jSONArray.length();
                                for (int i = 0; i < length; i++) {
                                    String string2 = jSONArray.getString(i);
                                    // a line break goes before every message except the very first one
                                    if ((i > 0 || ++i3 > 0) && !AppConstants.username.equals(UserConstants.guestUsername)) {
                                        loginActivity.errorText.setText(loginActivity.errorText.getText() + "\n");
                                    }
                                    if (!AppConstants.username.equals(UserConstants.guestUsername)) {
                                        loginActivity.errorText.setText(loginActivity.errorText.getText() + str + ": " + string2);
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e22) {
                    if (!AppConstants.username.equals(UserConstants.guestUsername)) {
                        loginActivity.errorText.setText(e22.toString());
                    }
                    e22.printStackTrace();
                }
                return;
        }
    }
}
