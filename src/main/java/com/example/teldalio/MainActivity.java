/*
 * Reloads the saved username, shows the main layout, and after 3 seconds runs an ActivityHolder
 * task (selector 14) on the main thread through a Handler.
 */
package com.example.teldalio;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;

import androidx.activity.ActivityHolder;

import com.example.myapplication.R;

import delegate.BaseActivity;

import config.AppConstants;

public class MainActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences sp = getSharedPreferences("MyPreferences", MODE_PRIVATE);
        AppConstants.username = sp.getString("username", "");

        setContentView(R.layout.activity_main);

        new Handler().postDelayed(new ActivityHolder(14, this), 3 * 1000); // wait for 3 seconds
    }
}
