/*
 * Runs the login screen. onCreate reloads the saved username and finds the username, password,
 * error and signup views. It starts an offering sub-types request handled by ResponseCallback with
 * selector 0, and sends login and signup clicks to LoginButtonClickListener with selectors 0 and
 * 1. The static login method starts the credential check. It lists orders through OrderApi and
 * passes the typed username and password on to LoginStartCallback together with this activity.
 */
package com.example.teldalio;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.example.myapplication.R;

import app.api.ApiFactory;
import app.api.OrderApi;
import delegate.BaseActivity;
import app.delegate.MultiTypeHolder;

import app.teldalio.listeners.LoginButtonClickListener;
import app.teldalio.listeners.LoginStartCallback;

import app.teldalio.support.OfferingSubTypesApi;
import app.teldalio.support.TypefaceCompatImpl;

import config.AppConstants;

import config.UserConstants;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import server.ServerConfig;

import java.util.ArrayList;

import callbacks.ResponseCallback;

public class LoginActivity extends BaseActivity {
    public EditText usernameInput;
    public EditText passwordInput;
    public TextView errorText;
    public Button loginButton;
    public TextView signupLink;
    public String username;
    public String password;
    public Integer userType;
    /**
     * This is final and created empty in the constructor, so it is never null, even before
     * onCreate runs.
     */
    public final ArrayList<Object> accountNames;
    public MultiTypeHolder dialogHolder;

    public LoginActivity() {
        accountNames = new ArrayList<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences sp = getSharedPreferences("MyPreferences", MODE_PRIVATE);
        AppConstants.username=sp.getString("username", "");

        setContentView(R.layout.login);

        usernameInput = (EditText) findViewById(R.id.useranme);
        loginButton = (Button) findViewById(R.id.login);
        signupLink = (TextView) findViewById(R.id.signup);
        passwordInput = (EditText) findViewById(R.id.loginpassword);
        errorText = (TextView) findViewById(R.id.error1);
        ((Retrofit) TypefaceCompatImpl.getInstance().store).create(OfferingSubTypesApi.class)
                .fetchOfferingSubTypes().enqueue(new ResponseCallback(0));
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(ServerConfig.url(UserConstants.baseUrl));
        builder.addConverterFactory(GsonConverterFactory.create());
        builder.build();

        // The dialog holder is built once per onCreate with selector 9 and kept in a field, where
        // other code that holds this activity can reach it.
        this.dialogHolder = new MultiTypeHolder(this, 9);

        loginButton.setOnClickListener(new LoginButtonClickListener(this, 0));
        signupLink.setOnClickListener(new LoginButtonClickListener(this, 1));

    }

    /**
     * This method is static and takes the activity as an argument. The credentials are not part of
     * the listOrders request; they reach only LoginStartCallback, which uses selector 1.
     */
    public static void login(LoginActivity loginActivity, String username, String password) {
        OrderApi orderApi = ApiFactory.createService(OrderApi.class);
        orderApi.listOrders(null).enqueue(new LoginStartCallback(loginActivity, username, password, 1));
    }

}
