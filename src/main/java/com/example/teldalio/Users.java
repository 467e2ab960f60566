/*
 * Loads a JSON list of users with Volley. onCreate reloads the saved username and shows a
 * "Loading...." progress dialog. It then builds a JsonRequest for usersUrl, with a
 * TypefaceCompatImpl as the success handler and an ErrorListener as the error handler, both given
 * this activity. Finally it adds the request to the queue obtained from VolleyHelper.
 */
package com.example.teldalio;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;

import com.example.myapplication.R;

import delegate.BaseActivity;

import com.android.volley.RequestQueue;

import requests.JsonRequest;
import requests.VolleyHelper;

import config.AppConstants;

import handlers.ErrorListener;

import app.teldalio.support.TypefaceCompatImpl;

public class Users extends BaseActivity{
    /**
     * This is computed once per instance, at construction, by passing the fixed users endpoint
     * through ServerConfig.url.
     */
    public final String usersUrl = server.ServerConfig.url("https://purifier-api.example/wp-json/wp/v2/users");
    public ListView userList;

    public ProgressDialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences sp = getSharedPreferences("MyPreferences", MODE_PRIVATE);
        AppConstants.username=sp.getString("username", "");
        setContentView(R.layout.activity_users);

        userList = (ListView) findViewById(R.id.list);

        ImageView image = findViewById(R.id.lco_ad);

        loadingDialog  = new ProgressDialog(this);
        loadingDialog.setMessage("Loading....");
        // The dialog stays up until something holding this activity dismisses it, and the public
        // field gives that code access to it.
        loadingDialog.show();

        JsonRequest jsonRequest = new JsonRequest(usersUrl,new TypefaceCompatImpl(this) ,new ErrorListener(this));
        RequestQueue mRequestQueue = VolleyHelper.getRequestQueue(this);

        // The request is given its queue before it is added to that same queue.
        jsonRequest.setRequestQueue(mRequestQueue);
        mRequestQueue.add(jsonRequest);

    }
}
