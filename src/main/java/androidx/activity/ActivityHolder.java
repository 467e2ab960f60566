package androidx.activity;

import android.app.Activity;
import android.content.Intent;

import app.teldalio.listeners.LoginResponseCallback;
import app.teldalio.listeners.LoginResultCallback;
import app.teldalio.listeners.PageFinishedWebClient;

import auth.AuthClient;
import auth.AuthData;
import auth.LoginApi;

import com.example.teldalio.DashBoard;
import com.example.teldalio.LoginActivity;
import com.example.teldalio.RegisterActivity;
import com.example.teldalio.SplashActivity;
import com.example.teldalio.WebRegister;
import com.example.teldalio.WebStoreActivity;
import com.example.teldalio.myProfile.MyProfile;

import retrofit2.Retrofit;

/**
 * A task posted to a Handler; kind picks what it does with target:
 * 11 syncs the dashboard's drawer indicator, 12 and 13 log in again after the account steps
 * (target is the LoginResponseCallback or LoginResultCallback), 14 opens the splash screen from the
 * launcher, 15/17/18 give the RegisterActivity, WebRegister or WebStoreActivity WebView its
 * PageFinishedWebClient (modes 0, 1 and 2), 16 opens My profile from SplashMyprofile.
 */
public class ActivityHolder implements Runnable {
    public final int kind;
    public final Object target;

    public ActivityHolder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 11:
                ((DashBoard) this.target).drawerToggle.syncState();
                return;
            case 12:
                login(((LoginResponseCallback) this.target).loginActivity);
                return;
            case 13:
                login(((LoginResultCallback) this.target).loginActivity);
                return;
            case 14: {
                Activity main = (Activity) this.target;
                main.startActivity(new Intent(main, SplashActivity.class));
                main.finish();
                return;
            }
            case 15:
                ((RegisterActivity) this.target).webView.setWebViewClient(new PageFinishedWebClient(this, 0));
                return;
            case 16: {
                Activity splash = (Activity) this.target;
                splash.startActivity(new Intent(splash, MyProfile.class));
                splash.finish();
                return;
            }
            case 17:
                ((WebRegister) this.target).webView.setWebViewClient(new PageFinishedWebClient(this, 1));
                return;
            default:
                ((WebStoreActivity) this.target).webView.setWebViewClient(new PageFinishedWebClient(this, 2));
                return;
        }
    }

    /**
     * Sends the primary login with the credentials the activity holds, as the login button does.
     */
    private static void login(LoginActivity loginActivity) {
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
        ((Retrofit) client.retrofit).create(LoginApi.class).login(request).enqueue(new LoginResponseCallback(loginActivity, 1));
    }
}
