/*
 * Lists the contact records as follow-ups. onCreate builds the API service from the shared
 * Retrofit instance and attaches an adapter holding an empty list. It then starts the asynchronous
 * request whose callback fills the rows.
 */
package com.example.teldalio.followup;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.fragment.app.ScreenCallback;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.myapplication.R;
import com.example.teldalio.DashBoard;

import config.AppConstants;
import delegate.BaseActivity;
import followup.FollowUpAdapter;
import app.teldalio.listeners.ProfileMenuClickListener;
import network.ApiClient;
import network.ApiService;
import retrofit2.Retrofit;

import java.util.ArrayList;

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
        ApiService apiService = ((Retrofit) ApiClient.instance().builder).create(ApiService.class);
        // One row per contact record, filled by ScreenCallback kind 10; a row opens its detail.
        RecyclerView followupList = findViewById(R.id.followup_list);
        followupList.setLayoutManager(new LinearLayoutManager(this));
        // An empty adapter is set first, so the list has an adapter before the response arrives.
        followupList.setAdapter(new FollowUpAdapter(new ArrayList<>()));
        apiService.contactRecords().enqueue(new ScreenCallback(10, this));
    }

    @Override
    public void onBackPressed()
    {
        // Opens the dashboard instead of calling super, so this method does not finish the
        // activity.
        Intent intent=new Intent(getApplicationContext(),DashBoard.class);
        startActivity(intent);
    }
}
