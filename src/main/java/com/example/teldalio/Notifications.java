/*
 * Shows the notifications layout after copying the saved username, or an empty string when it is
 * missing, into the static AppConstants.username. It has no other code.
 */
package com.example.teldalio;

import android.content.SharedPreferences;
import android.os.Bundle;

import com.example.myapplication.R;

import delegate.BaseActivity;

import config.AppConstants;

public class Notifications extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences sp = getSharedPreferences("MyPreferences", MODE_PRIVATE);
        AppConstants.username=sp.getString("username", "");
        setContentView(R.layout.activity_notifications);
    }
}
