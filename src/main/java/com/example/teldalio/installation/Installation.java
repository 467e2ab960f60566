/*
 * Sets up a form for entering an order and a date. It loads the saved username from the
 * "MyPreferences" store into AppConstants, binds the input and button views, and prefills the date
 * field with today's date. Both button clicks go to InstallationClickListener with the indices 0
 * and 1; the public fields let that listener, which receives this activity, reach the form.
 */
package com.example.teldalio.installation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.example.myapplication.R;

import delegate.BaseActivity;

import config.AppConstants;

import app.installation.InstallationClickListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class Installation extends BaseActivity {
    public int selectedYear;
    public int selectedMonth;
    public int selectedDay;
    public String orderText;
    public EditText orderInput;
    public Button pickDateButton;

    public String date;
    public EditText dateInput;
    public Button addButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences prefs = getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
        // A missing key yields an empty string, not null.
        AppConstants.username = prefs.getString("username", "");
        setContentView(R.layout.activity_installation);
        orderInput = findViewById(R.id.inputorder);
        pickDateButton = findViewById(R.id.pickdate);
        dateInput = findViewById(R.id.inputdate);
        addButton = findViewById(R.id.add);
        SimpleDateFormat sdf1 = new SimpleDateFormat("dd/MMMM/yyyy hh:mm:s");
        // Formats as two-digit day, two-digit month and four-digit year separated by hyphens; this
        // is the text the date field starts with.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        Date currentDate = new Date();
        String currentDateString = sdf.format(currentDate);
        dateInput.setText(currentDateString);
        Calendar calendar = Calendar.getInstance();
        // Index 0 marks the date-picker button for the shared listener class.
        pickDateButton.setOnClickListener(new InstallationClickListener(this, 0));

        // Index 1 marks the add button.
        addButton.setOnClickListener(new InstallationClickListener(this, 1));
    }
}
