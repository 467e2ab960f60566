/*
 * Handles the login screen's two buttons, chosen by the action number. Action 0 copies the typed
 * username and password into the login activity and shows a cancelable loading dialog. It then
 * sends the credentials to the login endpoint through a lazily created shared AuthClient, and
 * LoginResponseCallback with action 1 handles the reply. Any other action marks empty fields with
 * an error and opens the web registration screen.
 */
package app.teldalio.listeners;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import auth.AuthClient;
import auth.AuthData;
import auth.LoginApi;

import app.delegate.MultiTypeHolder;

import com.example.myapplication.R;
import com.example.teldalio.LoginActivity;
import com.example.teldalio.WebRegister;

import retrofit2.Retrofit;

public final class LoginButtonClickListener implements View.OnClickListener {
    public final int action;
    public final LoginActivity loginActivity;

    public LoginButtonClickListener(LoginActivity loginActivity, int i) {
        this.action = i;
        this.loginActivity = loginActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                // The credentials are stored on the activity because the response callbacks read
                // them back from there rather than from the request.
                this.loginActivity.username = this.loginActivity.usernameInput.getText().toString();
                this.loginActivity.password = this.loginActivity.passwordInput.getText().toString();
                Log.v("EditText", this.loginActivity.usernameInput.getText().toString());
                MultiTypeHolder loadingDialog = this.loginActivity.dialogHolder;
                // The holder's data field must be the owning Activity, because the dialog is built
                // from it and its layout is inflated with that Activity's inflater.
                AlertDialog.Builder builder = new AlertDialog.Builder((Activity) loadingDialog.data);
                builder.setView(((Activity) loadingDialog.data).getLayoutInflater().inflate(R.layout.loading, null));
                builder.setCancelable(true);
                Dialog dialog = builder.create();
                // Keeping the dialog in the holder's extra field lets the login callbacks dismiss
                // it later, where they cast it to AlertDialog.
                loadingDialog.extra = dialog;
                dialog.show();
                AuthData request = new AuthData();
                request.username = this.loginActivity.username;
                request.password = this.loginActivity.password;
                AuthClient client;
                // lazily create the shared client
                synchronized (AuthClient.class) {
                    // The check runs under the class lock, so two taps at the same moment cannot
                    // build two clients.
                    if (AuthClient.instance == null) {
                        AuthClient.instance = new AuthClient();
                    }
                    client = AuthClient.instance;
                }
                ((Retrofit) client.retrofit).create(LoginApi.class).login(request).enqueue(new LoginResponseCallback(this.loginActivity, 1));
                // Retrofit's enqueue runs the call asynchronously, so onClick returns at once
                // while the dialog stays on screen.
                return;
            }
            default:
                // Empty fields are only flagged, and the registration screen opens whatever was
                // typed.
                if (TextUtils.isEmpty(this.loginActivity.usernameInput.getText())) {
                    this.loginActivity.usernameInput.setError("Username  is required!");
                }
                if (TextUtils.isEmpty(this.loginActivity.passwordInput.getText())) {
                    this.loginActivity.passwordInput.setError("Password  is required!");
                }
                this.loginActivity.startActivity(new Intent(this.loginActivity.getApplicationContext(), WebRegister.class));
                return;
        }
    }
}
