/*
 * Shows the referral form. onCreate reloads the saved username and finds the name, email, phone
 * and note inputs. It then requests the offering sub-types, with ReferralCallback receiving this
 * activity, and sends clicks on the refer button to ActionClickListener with selector 2. Pressing
 * back opens the dashboard.
 */
package com.example.teldalio;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.ActionClickListener;

import com.example.myapplication.R;

import delegate.BaseActivity;

import config.AppConstants;

import app.teldalio.listeners.ReferActivityNavListener;

import app.teldalio.support.OfferingSubTypesApi;
import app.teldalio.support.TypefaceCompatImpl;

import retrofit2.Retrofit;
import network.ReferralCallback;

public class ReferActivity extends BaseActivity {

    public EditText nameInput;
    public EditText emailInput;
    public EditText phoneInput;
    public EditText noteInput;
    public Button referButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences sp = getSharedPreferences("MyPreferences", MODE_PRIVATE);
        AppConstants.username = sp.getString("username", "");

        setContentView(R.layout.activity_refer);

        findViewById(R.id.imgBack).setOnClickListener(new ReferActivityNavListener(this, 0));
        // A view keeps only one click listener. referButton below is this same R.id.refer view, so
        // the ActionClickListener set later replaces this ReferActivityNavListener.
        findViewById(R.id.refer).setOnClickListener(new ReferActivityNavListener( this, 1));
        // The inputs are public fields, and the listeners and the callback are given this
        // activity.
        nameInput = findViewById(R.id.inputname);
        emailInput = findViewById(R.id.inputemail);
        phoneInput = findViewById(R.id.inputphone);
        noteInput = findViewById(R.id.inputnote);
        referButton = findViewById(R.id.refer);
        TextView refererror = findViewById(R.id.refererror);
        ((Retrofit) TypefaceCompatImpl.getInstance().store).create(OfferingSubTypesApi.class)
                .fetchOfferingSubTypes().enqueue(new ReferralCallback(this));

        Spinner mydrop = findViewById(R.id.offeringdrop);
        Spinner mydrop1 = findViewById(R.id.offeringsubdrop);
        ArrayAdapter madapter1 = ArrayAdapter.createFromResource(this, R.array.array_Type, R.layout.spinner_layout);

        madapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);


        referButton.setOnClickListener(new ActionClickListener(2, this));

    }

    /**
     * super.onBackPressed is not called, so this activity is not finished here. It stays on the
     * back stack underneath the new DashBoard.
     */
    @Override
    public void onBackPressed() {
        Intent dashboardIntent = new Intent(getApplicationContext(), DashBoard.class);
        startActivity(dashboardIntent);
    }
}
