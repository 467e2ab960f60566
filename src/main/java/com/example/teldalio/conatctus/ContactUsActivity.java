/*
 * Sends a contact request for the logged-in user, such as a demo booking, a service booking or a
 * complaint. The purpose number arrives in the intent. It sets the heading text through
 * UserConstants.purposeMap and travels with the request as a string. Name and phone are locked
 * against typing, while the user writes the note. The submit button bundles all of these into a
 * ContactUsRecord.
 */
package com.example.teldalio.conatctus;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.ScreenCallback;

import com.example.myapplication.R;
import com.example.teldalio.DashBoard;

import client.ApiClient;
import config.AppConstants;
import config.UserConstants;
import delegate.BaseActivity;
import app.teldalio.listeners.ProfileMenuClickListener;
import network.ContactUsRecord;

public class ContactUsActivity extends BaseActivity {

    public static final int requestCode = 0;
    public EditText inputfullname, inputphone;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences preference = getSharedPreferences("MyPreferences", MODE_PRIVATE);
        AppConstants.username = preference.getString("username", "");
        setContentView(R.layout.activity_contact_us);
        //Handeling click listener for back img in top layout
        findViewById(R.id.imgBack).setOnClickListener(new ProfileMenuClickListener(this, 4));
        inputfullname = findViewById(R.id.inputfullname);
        inputphone = findViewById(R.id.inputphone);
        EditText inputnote = findViewById(R.id.inputnote);
        Button submit = findViewById(R.id.submit);
        TextView cnumber=(TextView) this.findViewById(R.id.master1Heading);
        // Both fields lose focus so the user cannot type into them; they show what the profile
        // request returns.
        inputfullname.setFocusable(false);
        inputphone.setFocusable(false);
        // The dashboard passes the purpose: 3 book demo, 2 book service, 1 complaint.
        int purpose = getIntent().getIntExtra("Integer", 0);
        // The int is turned into a string key, so purpose 2 looks up "2"; without the extra, the
        // purpose is 0.
        cnumber.setText(UserConstants.purposeMap.get(String.valueOf(purpose)));
        // Name and phone come from the profile (ScreenCallback kind 11).
        ApiClient.get().service().fetchProfile(AppConstants.username).enqueue(new ScreenCallback(11, this));
        // The request is sent with its purpose; ScreenCallback kind 12 opens the dashboard once it is stored.
        submit.setOnClickListener(view -> {
            // Each tap builds a fresh record from the fields as they read at that moment and sends
            // it.
            ContactUsRecord record = new ContactUsRecord();
            record.username = AppConstants.username;
            record.fullName = inputfullname.getText().toString();
            record.phone = inputphone.getText().toString();
            record.note = inputnote.getText().toString();
            record.purpose = String.valueOf(purpose);
            network.ApiClient.getInstance().getService().addContact(record).enqueue(new ScreenCallback(12, this));
        });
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
