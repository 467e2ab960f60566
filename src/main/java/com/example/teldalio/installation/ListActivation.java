/*
 * Lists the purchases that are not yet activated and lets a row activate one. onCreate creates the
 * items list empty, attaches it to an ActivationAdapter along with this activity as its
 * ActivationListener, and only then sends the request whose result goes to ScreenCallback kind 7.
 * activate sends one purchase to the activation endpoint and hands the reply to kind 8.
 */
package com.example.teldalio.installation;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.ScreenCallback;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.myapplication.R;

import delegate.BaseActivity;

import config.AppConstants;

import app.teldalio.listeners.ProfileMenuClickListener;

import activation.ActivationAdapter;

import java.util.ArrayList;
import java.util.List;

import installation.ActivationListener;
import app.installation.ApiClient;
import app.installation.PurchaseApi;

import network.Purchase;

import retrofit2.Retrofit;

public class ListActivation extends BaseActivity implements ActivationListener {
    public TextView titleView;

    public ActivationAdapter adapter;
    /**
     * Starts empty in onCreate, so the screen first shows no rows until the response arrives.
     */
    public List items;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences prefs = getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
        // Refreshes the shared username from preferences; an absent entry leaves it as an empty
        // string.
        AppConstants.username = prefs.getString("username", "");
        setContentView(R.layout.activity_list_activation);
        findViewById(R.id.imgBackActivation).setOnClickListener(new ProfileMenuClickListener(this, 6));
        titleView = findViewById(R.id.textView4);

        RecyclerView list = findViewById(R.id.installlist);
        list.setLayoutManager(new LinearLayoutManager(this));

        items = new ArrayList<>();
        adapter = new ActivationAdapter(items, this);
        list.setAdapter(adapter);

        // Builds the PurchaseApi from the Retrofit instance held in the ApiClient singleton's
        // target field, so that field must hold a Retrofit.
        PurchaseApi api = ((Retrofit) ApiClient.getInstance().target).create(PurchaseApi.class);
        // enqueue is asynchronous: onCreate returns before any rows exist, and ScreenCallback
        // receives the result later.
        api.getUnactivatedPurchases().enqueue(new ScreenCallback(7, this));
    }

    /**
     * Posts the activation of a row's purchase; ScreenCallback kind 8 then reloads the list without it.
     */
    @Override
    public void activate(Purchase purchase) {
        // A fresh API proxy is created per activation, the same way as in onCreate.
        PurchaseApi api = ((Retrofit) ApiClient.getInstance().target).create(PurchaseApi.class);
        api.activate(purchase).enqueue(new ScreenCallback(8, this));
    }

}
