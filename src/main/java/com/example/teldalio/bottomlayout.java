/*
 * Shows a layout with a status spinner offering the three fixed choices in statusOptions, after
 * copying the stored username into AppConstants.username.
 */
package com.example.teldalio;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.example.myapplication.R;

import config.AppConstants;
import delegate.BaseActivity;

public class bottomlayout extends BaseActivity {
    /**
     * The array order gives the spinner positions: 0 is Completed, 1 is Pending and 2 is Urgent.
     */
    public final String[] statusOptions = {"Completed", "Pending", "Urgent"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences preference = getSharedPreferences("MyPreferences", MODE_PRIVATE);
        AppConstants.username = preference.getString("username", "");
        setContentView(R.layout.bottom_layout_contract);

        ArrayAdapter<String> adapter = new ArrayAdapter<>(bottomlayout.this,R.layout.item_file, statusOptions);
        // The same item_file layout renders both the closed spinner and its drop-down rows.
        adapter.setDropDownViewResource(R.layout.item_file);
        ((Spinner) findViewById(R.id.spinner_status)).setAdapter(adapter);
    }
}
