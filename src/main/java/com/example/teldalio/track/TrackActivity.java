/*
 * Order-tracking screen. It copies the stored username into AppConstants, shows a list backed by
 * an empty TrackAdapter, and requests the order status for UserSession.customerId through
 * Retrofit, with ScreenCallback kind 9 handling the reply. The back button and the back image both
 * leave through handlers in this file or in ProfileMenuClickListener kind 7.
 */
package com.example.teldalio.track;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.ScreenCallback;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.myapplication.R;
import com.example.teldalio.DashBoard;

import api.ApiService;
import api.ClientProvider;
import app.delegate.DelegateActivity;
import app.teldalio.listeners.ProfileMenuClickListener;

import config.AppConstants;

import retrofit2.Retrofit;

import session.UserSession;

import java.util.ArrayList;

public class TrackActivity extends DelegateActivity {

    public static final int DEFAULT = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing username becomes the empty string.
        AppConstants.username = getSharedPreferences("MyPreferences", Context.MODE_PRIVATE).getString("username", "");
        setContentView(R.layout.activity_track);
        findViewById(R.id.imgBack).setOnClickListener(new ProfileMenuClickListener(this, 7));

        ApiService apiService = ((Retrofit) ClientProvider.getInstance().client).create(ApiService.class);
        // One row per order of the session's customer: product name and status, filled by ScreenCallback kind 9.
        RecyclerView trackList = findViewById(R.id.track_list);
        trackList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts empty, so the list is shown before the request returns.
        trackList.setAdapter(new TrackAdapter(new ArrayList<>()));
        apiService.orderStatus(UserSession.customerId).enqueue(new ScreenCallback(9, this));
    }

    @Override
    public final void onBackPressed() {
        Intent intent = new Intent(getApplicationContext(), DashBoard.class);
        // Starts DashBoard without finishing, so this activity stays on the back stack beneath it.
        startActivity(intent);
    }
}
