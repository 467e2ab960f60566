/*
 * Shows one reminder passed in the Intent under the key contract__1: its name, start and end
 * dates, and days left. A missing extra makes the first setText throw a NullPointerException.
 */
package com.example.teldalio.myProfile.contractReminder;

import android.os.Bundle;
import android.widget.TextView;

import com.example.myapplication.R;

import app.delegate.DelegateActivity;

import network.Reminder;

public class ContractReminderModal extends DelegateActivity {
    TextView name,startDate,endDate,daysLeft;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.len_all();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract_reminder_modal);
        // Retrieve the object extra
        Reminder reminder = (Reminder) getIntent().getSerializableExtra("contract__1");
        name=findViewById(R.id.name1);
        startDate=findViewById(R.id.startdate1);
        endDate=findViewById(R.id.endDate1);
        daysLeft=findViewById(R.id.daysleft1);
        name.setText(reminder.name);
        startDate.setText(reminder.startDate);
        endDate.setText(reminder.endDate);
        // The value is converted to text first, because an int passed directly to setText is read
        // as a string resource id.
        daysLeft.setText(String.valueOf(reminder.daysLeft));
    }
}
