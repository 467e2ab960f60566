/*
 * Shows the user's referrals. A RecyclerView gets a ReferralAdapter over a list that starts empty,
 * with this activity as its ReferralListener. A profile request for the reloaded username is then
 * handled by ProfileCallback with selector 1, which also receives this activity. The back and
 * refer views send their clicks to ReferralNavListener with selectors 0 and 1.
 */
package com.example.teldalio;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.fragment.app.ProfileCallback;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import referrals.ReferralAdapter;
import referrals.ReferralListener;

import com.example.myapplication.R;

import delegate.BaseActivity;

import client.ApiClient;

import config.AppConstants;

import app.teldalio.listeners.ReferralNavListener;

import java.util.ArrayList;

public class MyReferrals extends BaseActivity implements ReferralListener {
    /**
     * Captured when the object is constructed, before onCreate reloads the name from preferences.
     * The profile request below uses the reloaded name instead.
     */
    public final String username = AppConstants.username;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences sp = getSharedPreferences("MyPreferences", MODE_PRIVATE);
        AppConstants.username = sp.getString("username", "");

        setContentView(R.layout.activity_my_referrals);
        findViewById(R.id.imgBack).setOnClickListener(new ReferralNavListener(this, 0));
        findViewById(R.id.refer).setOnClickListener(new ReferralNavListener(this, 1));

        RecyclerView recyclerView = findViewById(R.id.recyler_refer);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built over this list, and the list is empty when the adapter is attached.
        ArrayList referrals1 = new ArrayList<>();
        recyclerView.setAdapter(new ReferralAdapter(referrals1, this));
        String username = AppConstants.username;
        ApiClient.get().service().fetchProfile(username).enqueue(new ProfileCallback(1, this));
    }
}
