package com.example.teldalio.followup;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.example.myapplication.R;
import com.example.teldalio.DashBoard;

import client.NetClientBuilder;
import config.AppConstants;
import delegate.BaseActivity;
import app.teldalio.listeners.ProfileMenuClickListener;
import network.ApiClient;
import network.ApiService;

/**
 * Follow-up screen; during create it builds an ApiService from the shared ApiClient builder.
 */
public class FollowUpActivity extends BaseActivity {

    public static final int requestCode = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SharedPreferences preference = getSharedPreferences("MyPreferences", MODE_PRIVATE);
        AppConstants.username = preference.getString("username", "");
        setContentView(R.layout.follow_up_activity);
        //Handeling click listener for back img in top layout
        findViewById(R.id.imgBack).setOnClickListener(new ProfileMenuClickListener(this, 5));
        //Init API Service
        ApiService apiService = ((NetClientBuilder) ApiClient.instance().builder).create(ApiService.class);
        throw null;
    }

    @Override
    public void onBackPressed()
    {
        // Back starts the dashboard without calling super, so this activity is not finished and
        // stays below it.
        Intent intent=new Intent(getApplicationContext(),DashBoard.class);
        startActivity(intent);
    }
}
