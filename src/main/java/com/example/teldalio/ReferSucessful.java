/*
 * Confirmation screen shown after a referral. It reloads the saved username, sends clicks on the
 * home view to ReferSuccessNavListener, and shows the "code" extra from the launching intent in a
 * field the user cannot edit.
 */
package com.example.teldalio;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.EditText;

import com.example.myapplication.R;

import delegate.BaseActivity;

import config.AppConstants;

import app.teldalio.listeners.ReferSuccessNavListener;

public class ReferSucessful extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences sp = getSharedPreferences("MyPreferences", MODE_PRIVATE);
        AppConstants.username=sp.getString("username", "");
        setContentView(R.layout.activity_refer_sucessful);

        findViewById(R.id.home).setOnClickListener(new ReferSuccessNavListener(this));
        EditText myreeferCode=findViewById(R.id.myrefercode);
        // Without focus the user cannot edit the field. If the intent has no "code" extra,
        // getStringExtra returns null and the field is left empty.
        myreeferCode.setFocusable(false);
        // The refer button passes the code of the referral the back end stored.
        myreeferCode.setText(getIntent().getStringExtra("code"));
    }
}
