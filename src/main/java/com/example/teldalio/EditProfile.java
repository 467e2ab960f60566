/*
 * Shows the profile edit form. onCreate reloads the saved username and finds the nine input
 * fields. It then requests the profile for that name, with ProfileUpdateCallback (selector 1)
 * receiving this activity, and hands save clicks to ActionClickListener with selector 1. The
 * inputs are public fields, and both of those helpers are given this activity.
 */
package com.example.teldalio;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.ActionClickListener;

import com.example.myapplication.R;

import delegate.BaseActivity;

import app.teldalio.listeners.ProfileMenuClickListener;
import app.teldalio.listeners.ProfileUpdateCallback;

import client.ApiClient;

import config.AppConstants;

public class EditProfile extends BaseActivity {

    public EditText nameInput;
    public EditText companyNameInput;
    public EditText emailInput;
    public EditText phoneInput;
    public EditText bankUpiInput;
    public EditText countryInput;
    public EditText stateInput;
    public EditText addressInput;
    public EditText cityInput;
    public Button saveButton;

    /**
     * This is set from AppConstants.username when the object is constructed, before onCreate
     * reloads the name from preferences. The profile request uses a local copy taken after that
     * reload instead.
     */
    private String username = AppConstants.username;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences sp = getSharedPreferences("MyPreferences", MODE_PRIVATE);
        AppConstants.username = sp.getString("username", "");
        setContentView(R.layout.activity_edit_profile);
        // The back image sends its clicks to ProfileMenuClickListener with selector 0.
        findViewById(R.id.imgBack).setOnClickListener(new ProfileMenuClickListener(this, 0));
        nameInput = findViewById(R.id.inputname1);

        companyNameInput = findViewById(R.id.inputCompanyname);

        emailInput = findViewById(R.id.updateemail);
        phoneInput = findViewById(R.id.inputphone1);
        bankUpiInput = findViewById(R.id.inputbankiupi);
        saveButton = findViewById(R.id.saveprofile);
        countryInput = findViewById(R.id.inputcountry);
        stateInput = findViewById(R.id.inputstate);
        addressInput = findViewById(R.id.inputaddress);
        cityInput = findViewById(R.id.inputcity);

        String username = AppConstants.username;
        ApiClient.get().service().fetchProfile(username).enqueue(new ProfileUpdateCallback(this, 1));

        saveButton.setOnClickListener(new ActionClickListener(1, this));
    }

}
