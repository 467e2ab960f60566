/*
 * Shows one purchase in detail: its product name and date, followed by three lists built from the
 * Order passed in the intent (its reminders, its services and its status history). Each list is
 * copied into a field the activity owns and handed to a RecyclerView that uses a vertical
 * LinearLayoutManager. This activity is passed as the listener for each adapter. It implements the
 * listener interfaces so it can serve as the callback for these adapters.
 */
package com.example.teldalio.Mypurchases;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.myapplication.R;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import config.AppConstants;
import delegate.BaseActivity;
import detail.DetailAdapter;
import network.Order;
import reminder.ReminderAdapter;
import app.teldalio.listeners.ProfileMenuClickListener;
import purchases.PurchaseListener;
import reminder.ReminderListener;
import service.ServiceListener;
import status.StatusListener;

import java.util.ArrayList;
import java.util.Map;

public class ViewDetailActivity extends BaseActivity implements PurchaseListener, ServiceListener, ReminderListener, StatusListener {

    public static final int requestCode = 0;
    ArrayList<Object> reminderList = new ArrayList<>();
    private ArrayList<Object> slist = new ArrayList<>();
    private ArrayList<Map<String, Object>> data = new ArrayList<>();
    private ArrayList<Map.Entry<String, String>> statusList = new ArrayList<>();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences preference = getSharedPreferences("MyPreferences", MODE_PRIVATE);
        AppConstants.username = preference.getString("username", "");
        setContentView(R.layout.activity_view_detail);

        // The caller must put an Order under the key "purchase"; when that extra is missing, this
        // is null and the field reads below fail.
        Order purchase = (Order) getIntent().getSerializableExtra("purchase");

       //Handeling click listener for back img in top layout
        findViewById(R.id.imgBack).setOnClickListener(new ProfileMenuClickListener(this, 2));

        TextView productname = (TextView) this.findViewById(R.id.txtProductname);
        TextView purches_date = (TextView) this.findViewById(R.id.purchase_date);
        LinearLayout notify_hide = (LinearLayout) this.findViewById(R.id.notify_hide);

        // The notification section is always hidden on this screen.
        notify_hide.setVisibility(View.GONE);
        productname.setText(purchase.productName);
        purches_date.setText(purchase.dateCreated);

        reminderList.addAll(purchase.reminders);
        RecyclerView reminders = (RecyclerView) this.findViewById(R.id.reminderlist);
        reminders.setLayoutManager(new LinearLayoutManager(this));
        // The cast decides which listener type the adapter receives.
        reminders.setAdapter(new ReminderAdapter(reminderList, (ReminderListener) this));

        slist.addAll(purchase.services);
        RecyclerView services = (RecyclerView) this.findViewById(R.id.recylerservicedetails);
        services.setLayoutManager(new LinearLayoutManager(this));
        services.setAdapter(new DetailAdapter(slist, (ServiceListener) this, null));

        // statusHistory is a map, so each entry becomes one row holding its key and value; rows
        // follow the map's own iteration order.
        statusList.addAll(purchase.statusHistory.entrySet());
        RecyclerView status = (RecyclerView) this.findViewById(R.id.statuslist);
        status.setLayoutManager(new LinearLayoutManager(this));
        // Uses the two-argument DetailAdapter constructor with a StatusListener, unlike the
        // services list above, which passes a ServiceListener and null.
        status.setAdapter(new DetailAdapter(statusList, (StatusListener) this));
    }
}
