/*
 * Chooses where the app goes at start. It reads the isLoggedIn flag, which is false when absent,
 * and starts DashBoard when the flag is set or LoginActivity when it is not. Unlike the other
 * screens it does not reload AppConstants.username.
 */
package com.example.teldalio;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.example.myapplication.R;

import delegate.BaseActivity;

public class SplashActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        SharedPreferences sp = getSharedPreferences("MyPreferences", MODE_PRIVATE);
        boolean isLogged = sp.getBoolean("isLoggedIn", false);
        Intent nextActivity = null;
        if (isLogged) {
            nextActivity = new Intent(getApplicationContext(), DashBoard.class);
        } else {
            nextActivity = new Intent(getApplicationContext(), LoginActivity.class);
        }
        startActivity(nextActivity);
    }
}
