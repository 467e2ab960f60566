/*
 * Builds the main dashboard shown after login. It reloads the saved username into the shared
 * AppConstants.username, sets up the toolbar and navigation drawer, and starts an offering
 * sub-types request and a profile request. It also gives each card and button its own
 * DashboardClickListener, told apart by an integer selector. This activity implements both
 * ReminderListener and ServiceListener, so it acts as the listener for the two reminder lists.
 * Which cards are visible depends on the username read at the start of onCreate.
 */
package com.example.teldalio;

import delegate.BaseActivity;
import app.delegate.DrawerToggle;
import app.teldalio.listeners.DashboardClickListener;
import app.teldalio.support.OfferingSubTypesApi;
import app.teldalio.support.TypefaceCompatImpl;

import reminder.ReminderAdapter;
import reminder.ReminderListener;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.ActivityHolder;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.ProfileCallback;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.myapplication.R;
import com.example.teldalio.foreground.ForegroundService;
import com.google.android.material.navigation.NavigationView;

import service.ServiceListener;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;

import config.AppConstants;

import config.UserConstants;

import client.ApiClient;

import navigation.NavigationItemListener;

import retrofit2.Retrofit;

import callbacks.ResponseCallback;

import java.util.ArrayList;

public class DashBoard extends BaseActivity implements ReminderListener, ServiceListener {

    public DrawerLayout drawerLayout;
    public DrawerToggle drawerToggle;
    public CardView followupCard;
    public CardView purchasesCard;
    public CardView referralCard;
    public CardView installationCard;
    public Button referButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The username is read before the layout is inflated. getString falls back to an empty
        // string when the key is absent, so the later toUpperCase and equals calls always get a
        // non-null value.
        SharedPreferences sp = getSharedPreferences("MyPreferences", MODE_PRIVATE);
        AppConstants.username = sp.getString("username", "");
        setContentView(R.layout.activity_dash_board);

        Context context = getApplicationContext();
        drawerLayout = findViewById(R.id.drawerLayout_dash);
        Toolbar toolbar = findViewById(R.id.toolbar_dash);
        setSupportActionBar(toolbar);
        drawerToggle = new DrawerToggle(this, drawerLayout, toolbar);
        drawerLayout.addDrawerListener(drawerToggle);

        DrawerArrowDrawable arrowDrawable = drawerToggle.arrowDrawable;
        // This tints the drawer arrow icon black. invalidateSelf is called only when the paint
        // colour really changes, so no redraw is asked for when the arrow is already black.
        int black = getResources().getColor(R.color.black);
        Paint paint = arrowDrawable.getPaint();
        if (black != paint.getColor()) {
            paint.setColor(black);
            arrowDrawable.invalidateSelf();
        }

        // syncState runs after the toggle is registered as a drawer listener and after the arrow
        // colour is set.
        drawerToggle.syncState();

        ((Retrofit) TypefaceCompatImpl.getInstance().store).create(OfferingSubTypesApi.class)
                .fetchOfferingSubTypes().enqueue(new ResponseCallback(1));

        referButton = findViewById(R.id.refe_earnr);
        NavigationView navigationView = findViewById(R.id.navigation_menu_dash);

        // Index 0 is the first header view of the NavigationView, which holds the greeting text.
        View headerLayout = navigationView.getHeaderView(0);
        final TextView textView = headerLayout.findViewById(R.id.user);

        // For a stored name "user1" this shows "Welcome, USER1". With no stored name it shows
        // "Welcome, " with nothing after it.
        textView.setText("Welcome, " + AppConstants.username.toUpperCase());

        RecyclerView serviceReminderList = findViewById(R.id.servicereminder);
        serviceReminderList.setLayoutManager(new LinearLayoutManager(context));
        // Both reminder lists start empty when their adapters are created. The casts pick which of
        // this activity's two listener interfaces each adapter receives.
        ArrayList serviceReminders = new ArrayList<>();
        serviceReminderList.setAdapter(new ReminderAdapter(serviceReminders, (ServiceListener) this));

        RecyclerView contractReminderList = findViewById(R.id.contractreminder);
        contractReminderList.setLayoutManager(new LinearLayoutManager(context));
        ArrayList contractReminders = new ArrayList<>();
        contractReminderList.setAdapter(new ReminderAdapter(contractReminders, (ReminderListener) this));

        // The profile for the reloaded username is requested asynchronously. The reply is handled
        // by ProfileCallback with selector 0, which receives this activity.
        ApiClient.get().service().fetchProfile(AppConstants.username).enqueue(new ProfileCallback(0, this));

        referralCard = findViewById(R.id.Myrefer_Card);
        purchasesCard = findViewById(R.id.card_purchases);
        installationCard = findViewById(R.id.installation_Card);

        // A delay of zero still defers the ActivityHolder task until onCreate has returned and the
        // main message queue reaches it.
        new Handler().postDelayed(new ActivityHolder(11, this), 0);

        // This is the same NavigationView already looked up above. Menu item selections go to
        // NavigationItemListener.
        NavigationView navigationMenu = findViewById(R.id.navigation_menu_dash);
        navigationMenu.setNavigationItemSelectedListener(new NavigationItemListener(DashBoard.this));
        CardView bookdemo = findViewById(R.id.bookdemo);

        // Each of the book demo, book service and book complaint cards gets its own
        // DashboardClickListener, with selectors 2, 3 and 4.
        bookdemo.setOnClickListener(new DashboardClickListener(this, 2));
        CardView bookservice = findViewById(R.id.bookservice);

        bookservice.setOnClickListener(new DashboardClickListener(this, 3));
        CardView bookcomplaint = findViewById(R.id.bookcomplaint);
        bookcomplaint.setOnClickListener(new DashboardClickListener(this, 4));

        followupCard = findViewById(R.id.followup_Card);
        // Both cards start hidden, so a user who does not match the admin name never sees them.
        followupCard.setVisibility(View.GONE);
        installationCard.setVisibility(View.GONE);
        // The admin user also gets the follow-up and installation cards and the foreground service
        if (AppConstants.username.equals(UserConstants.adminName)) {
            followupCard.setVisibility(View.VISIBLE);
            installationCard.setVisibility(View.VISIBLE);
            Intent foregroundServiceIntent = new Intent(this, ForegroundService.class);
            // startForegroundService exists only from API 26 (Android O). Below that level the
            // service is not started at all.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                this.startForegroundService(foregroundServiceIntent);
            }
        }

        // The listener is attached even while the card is GONE. A view that is gone receives no
        // clicks, so the listener only matters once the card is shown.
        followupCard.setOnClickListener(new DashboardClickListener(this, 5));

        referButton.setOnClickListener(new DashboardClickListener(this, 6));

        CardView productstatus = findViewById(R.id.track_Card);
        productstatus.setOnClickListener(new DashboardClickListener(this, 7));

        purchasesCard.setOnClickListener(new DashboardClickListener(this, 8));
        // referralCard and installationCard use selectors 0 and 1, which completes the set of
        // selectors 0 through 8 used in this method.
        referralCard.setOnClickListener(new DashboardClickListener(this, 0));
        installationCard.setOnClickListener(new DashboardClickListener(this, 1));
    }

    @Override
    public void onBackPressed() {
        // finishAffinity finishes every activity in this task below and including this one, and
        // then the process is ended.
        finishAffinity();
        System.exit(0);
    }
}
