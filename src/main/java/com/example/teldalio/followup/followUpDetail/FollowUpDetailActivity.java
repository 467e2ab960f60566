/*
 * Shows one contact request in detail and lets the user act on it, with a different layout and
 * controls for the admin account. The record comes from the intent under "contactUs". Its name,
 * phone, note, escalation and purpose fill the fields, and its history is fetched into
 * historyList, which the history adapter shows. The admin gets a status spinner built from
 * UserConstants.statusMap and submits through SubmitClickListener kind 0; other users submit
 * through kind 1. Admin status is decided only by comparing the stored username with
 * UserConstants.adminName.
 */
package com.example.teldalio.followup.followUpDetail;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.widget.StatusSelectedListener;
import androidx.fragment.app.ScreenCallback;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.myapplication.R;

import adapters.HistoryAdapter;
import config.AppConstants;
import delegate.BaseActivity;
import followup.FollowUpClickListener;
import followup.FollowUpDetailView;
import followup.SubmitClickListener;
import network.ApiClient;
import network.ContactUsRecord;
import config.UserConstants;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

public class FollowUpDetailActivity extends BaseActivity implements FollowUpDetailView {

    public static final int requestCode = 0;
    public EditText fullNameInput, phoneInput, noteInput, purposeInput;
    public Button submitButton,adminSubmitButton;
    public Spinner statusSpinner;
    public EditText statusCommentInput, escalationInput;
    public String detailTextB, detailTextC, detailTextD, detailTextE,detailTextF;
    public ArrayList<String> historyList = new ArrayList<>();
    public Integer pendingId;
    // The statusMap key of the status picked in the spinner (StatusSelectedListener kind 3).
    public String statusKey;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences preference = getSharedPreferences("MyPreferences", MODE_PRIVATE);
        AppConstants.username = preference.getString("username", "");
        // This is an exact, case-sensitive match of the stored username against
        // UserConstants.adminName.
        boolean isAdmin = AppConstants.username.equals(UserConstants.adminName);
        if (isAdmin) {
            setContentView(R.layout.admin_follow_up_detail);
            //Handeling click listener for back img in top layout
            this.findViewById(R.id.imgBack).setOnClickListener(new FollowUpClickListener(this, 0));
        } else {
            setContentView(R.layout.activity_follow_up_detail);
            //Handeling click listener for back img in top layout
            this.findViewById(R.id.imgBack).setOnClickListener(new FollowUpClickListener(this, 1));
        }
        // These lookups run for both layouts, so both must hold the ids used on both paths:
        // inputfullname, inputphone, inputnote, inputPurpose and inputesc. Views used in only one
        // branch, such as admin_submit or submit, need to exist only in that branch's layout.
        fullNameInput = findViewById(R.id.inputfullname);
        phoneInput= findViewById(R.id.inputphone);
        noteInput = findViewById(R.id.inputnote);
        statusSpinner = findViewById(R.id.spinner_status);
        submitButton = findViewById(R.id.submit);
        purposeInput = findViewById(R.id.inputPurpose);
        adminSubmitButton = findViewById(R.id.admin_submit);
        statusCommentInput = findViewById(R.id.status_comment);
        escalationInput=findViewById(R.id.inputesc);
        fullNameInput.setFocusable(false);
        phoneInput.setFocusable(false);
        noteInput.setFocusable(false);
        purposeInput.setFocusable(false);
        // The caller must pass a ContactUsRecord under "contactUs"; every field read below
        // dereferences it.
        final ContactUsRecord contactUsRecord = (ContactUsRecord) getIntent().getSerializableExtra("contactUs");
        RecyclerView historyRecyle = (RecyclerView) this.findViewById(R.id.history_recyle);
        historyRecyle.setLayoutManager(new LinearLayoutManager(this));
        historyList = new ArrayList <>();
        // The adapter keeps this list instance, so later code must fill or clear historyList
        // rather than assign a new list to it.
        HistoryAdapter yAdpter = new HistoryAdapter(historyList,this);
        historyRecyle.setAdapter(yAdpter);
        if (AppConstants.username.equals(UserConstants.adminName)) {
            ArrayAdapter < CharSequence > adapter = ArrayAdapter.createFromResource(this,
                    R.array.array_Type, R.layout.spinner_layout);

            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            // Spinner item n is the value of statusMap's n-th entry in iteration order, so spinner
            // positions and map order stay aligned.
            Set < Map.Entry < String, String >> entrys = UserConstants.statusMap.entrySet();
            ArrayList < Map.Entry < String, String >> entryList = new ArrayList < > (entrys);
            ArrayList < String > purposeArrayList = new ArrayList < > ();
            for (Map.Entry < String, String > entry: entryList) {
                System.out.println(entry.getKey());
                System.out.println(entry.getValue());
                purposeArrayList.add(entry.getValue());
            }

            //creating adapter
            ArrayAdapter <String> dataAdapter =
                    new ArrayAdapter <String>
                            (this,android.R.layout.simple_spinner_item,purposeArrayList);
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            statusSpinner.setAdapter(dataAdapter);
            adminSubmitButton.setOnClickListener(new SubmitClickListener(this, contactUsRecord, 0));
            statusSpinner.setOnItemSelectedListener(new StatusSelectedListener(3, this));
            // Only the admin layout prefills the previous status comment.
            statusCommentInput.setText(contactUsRecord.statusComment);
        } else {
            submitButton.setOnClickListener(new SubmitClickListener(this, contactUsRecord, 1));
        }
        fullNameInput.setText(contactUsRecord.fullName);
        phoneInput.setText(contactUsRecord.phone);
        noteInput.setText(contactUsRecord.note);
        escalationInput.setText(contactUsRecord.escalation);

        // Finds the purpose label by key: a record with purpose "2" shows purposeMap's value for
        // "2". If no key matches, no text is set. record.purpose must be non-null, since equals is
        // called on it.
        Set < Map.Entry < String, String >> entrys = UserConstants.purposeMap.entrySet();
        ArrayList < Map.Entry < String, String >> entryList = new ArrayList < > (entrys);
        ArrayList < String > purposeMapArrayList = new ArrayList < > ();
        for (Map.Entry < String, String > entry: entryList) {
            System.out.println(entry.getKey());
            System.out.println(entry.getValue());
            if (contactUsRecord.purpose.equals(entry.getKey())) {
                purposeInput.setText(entry.getValue());
            }
        }

        // The list was just created empty, so after loading, the rows come only from the history
        // response.
        historyList.clear();
        // The record's history fills historyList, the adapter's list, through ScreenCallback kind 13.
        ApiClient.getInstance().getService().history(contactUsRecord.id).enqueue(new ScreenCallback(13, this));
    }

}
