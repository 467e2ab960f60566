/*
 * Reuses the contract-reminder layout for a service reminder passed under the key service__1. It
 * retitles the header and the name label, then fills in the name, dates and days left. A missing
 * extra causes a NullPointerException.
 */
package com.example.teldalio.myProfile.serviceReminder;

import android.os.Bundle;
import android.widget.TextView;

import com.example.myapplication.R;

import app.delegate.DelegateActivity;

import network.Reminder;

public class SerReminderModal extends DelegateActivity {
    TextView name,startDate,endDate,daysLeft;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.len_all();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract_reminder_modal);
        // Retrieve the object extra
        Reminder reminder = (Reminder) getIntent().getSerializableExtra("service__1");
        TextView headerTitle=findViewById(R.id.header_title);
        TextView specficname=findViewById(R.id.specficname);

        // These texts are set in code because the layout is shared with the contract-reminder
        // screen.
        headerTitle.setText("Service Reminder");
        specficname.setText("Service Name");
        name=findViewById(R.id.name1);
        startDate=findViewById(R.id.startdate1);
        endDate=findViewById(R.id.endDate1);
        daysLeft=findViewById(R.id.daysleft1);
        name.setText(reminder.name);
        startDate.setText(reminder.startDate);
        endDate.setText(reminder.endDate);
        // Converted to text because an int passed to setText would be read as a resource id.
        daysLeft.setText(String.valueOf(reminder.daysLeft));
    }
}
