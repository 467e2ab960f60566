/*
 * Reads the stored username into AppConstants.username (empty when none is saved) and shows the
 * profile layout without further setup.
 */
package com.example.teldalio;

import android.content.SharedPreferences;
import android.os.Bundle;

import com.example.myapplication.R;

import config.AppConstants;
import delegate.BaseActivity;

public class YourProfile extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences preference = getSharedPreferences("MyPreferences", MODE_PRIVATE);
        AppConstants.username = preference.getString("username", "");
        setContentView(R.layout.activity_your_profile);
    }
}
