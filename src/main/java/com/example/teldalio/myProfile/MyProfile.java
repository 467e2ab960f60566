/*
 * Builds the profile screen and starts the profile and order requests. onCreate binds the profile
 * views, makes the text fields non-focusable and hides the product, animation and notification
 * panels. It then gives six adapters fresh empty lists, passing this activity as the listener type
 * each one needs. Two asynchronous requests follow: the orders for UserSession.customerId, handled
 * by ProfileCallback kind 1, and the profile for the saved username through loadProfile, handled
 * by kind 0. Pull-to-refresh also goes through ProfileRefreshListener, and loadProfile shows the
 * refresh indicator before every profile fetch.
 */
package com.example.teldalio.myProfile;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.HomeClickListener;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import referrals.ReferralListener;

import com.example.myapplication.R;

import delegate.BaseActivity;

import java.util.ArrayList;

import detail.DetailAdapter;

import contract.ContractListener;

import purchase.PurchaseListener;

import app.api.ApiFactory;
import app.api.OrderApi;

import app.profile.ProfileCallback;
import app.profile.ProfileNavClickListener;
import app.profile.ProfileRefreshListener;

import service.ServiceListener;

import reminder.ReminderAdapter;
import reminder.ReminderListener;

import referrals.ReferralAdapter;

import product.ProductListener;

import config.AppConstants;

import client.ApiClient;

import session.UserSession;

public class MyProfile extends BaseActivity implements ContractListener, PurchaseListener, ReferralListener, ServiceListener, ReminderListener, ProductListener {
    public static final int defaultValue = 0;
    public LinearLayout animation, notificationLayout;
    public EditText email, phone, Bankupi, country, address, State;
    public TextView productname;
    public SwipeRefreshLayout swipeRefreshLayout;

    public ImageView homeBtn;
    /**
     * Except services, each of these lists is replaced by a new empty list in onCreate before it
     * is handed to an adapter.
     */
    private ArrayList purchases = new ArrayList<>();
    private ArrayList contracts = new ArrayList<>();
    private ArrayList services = new ArrayList<>();
    private ArrayList referrals = new ArrayList<>();
    private ArrayList serviceReminders = new ArrayList<>();
    private ArrayList serviceDetails = new ArrayList<>();
    private ArrayList contractReminders = new ArrayList<>();
    public DetailAdapter serviceAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences prefs = getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
        AppConstants.username = prefs.getString("username", "");
        setContentView(R.layout.activity_my_profile);
        // ProfileNavClickListener tells the tapped view apart by the indices 0 to 3; the
        // editprofile Button looked up below is the same view.
        findViewById(R.id.imgBack).setOnClickListener(new ProfileNavClickListener(this, 0));
        findViewById(R.id.editprofile).setOnClickListener(new ProfileNavClickListener(this, 1));
        findViewById(R.id.refer).setOnClickListener(new ProfileNavClickListener(this, 2));
        findViewById(R.id.myrefferal).setOnClickListener(new ProfileNavClickListener(this, 3));
        final Button editprofile = (Button) findViewById(R.id.editprofile);
        TextView name = (TextView) findViewById(R.id.name);
        TextView company = (TextView) findViewById(R.id.company);
        animation = (LinearLayout) findViewById(R.id.animation);
        notificationLayout = (LinearLayout) findViewById(R.id.notification);
        email = (EditText) findViewById(R.id.email);

        phone = (EditText) findViewById(R.id.phone);
        Bankupi = (EditText) findViewById(R.id.bankupi);
        country = (EditText) findViewById(R.id.country);
        address = (EditText) findViewById(R.id.address1);
        homeBtn = findViewById(R.id.homeBtn);
        State = (EditText) findViewById(R.id.state);
        TextView date = (TextView) findViewById(R.id.date);
        TextView Referredby = (TextView) findViewById(R.id.referedby);
        productname = (TextView) findViewById(R.id.productname);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);

        LinearLayout layout =   findViewById(R.id.productlayout);

        layout.setVisibility(View.GONE);

        // Non-focusable fields cannot take focus, so they show profile data without accepting
        // typed input.
        email.setFocusable(false);
        phone.setFocusable(false);
        Bankupi.setFocusable(false);
        country.setFocusable(false);
        State.setFocusable(false);
        address.setFocusable(false);

        productname.setVisibility(View.GONE);
        final ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager_id);
        animation.setVisibility(View.GONE);
        notificationLayout.setVisibility(View.GONE);

        homeBtn.setOnClickListener(new HomeClickListener(7, this));

        RecyclerView recylercontractdetails = (RecyclerView) findViewById(R.id.recylercontractdetails);
        recylercontractdetails.setLayoutManager(new LinearLayoutManager(this));
        contracts = new ArrayList<>();
        // The cast selects the DetailAdapter constructor that takes a ContractListener. A
        // DetailAdapter overload for ProductListener also exists, and this activity implements
        // both types, so an uncast this would be ambiguous.
        DetailAdapter contractAdapter = new DetailAdapter(contracts, (ContractListener) this);
        recylercontractdetails.setAdapter(contractAdapter);

        RecyclerView recylerservicedetails = (RecyclerView) findViewById(R.id.recylerservicedetails);
        recylerservicedetails.setLayoutManager(new LinearLayoutManager(this));
        serviceDetails = new ArrayList<>();
        // The third argument reads the serviceAdapter field before this line assigns it, so on a
        // newly created activity it is null.
        serviceAdapter = new DetailAdapter(serviceDetails,this, serviceAdapter);
        recylerservicedetails.setAdapter(serviceAdapter);

        RecyclerView recylerRefer = (RecyclerView) findViewById(R.id.recyler_refer);
        recylerRefer.setLayoutManager(new LinearLayoutManager(this));
        referrals = new ArrayList<>();
        ReferralAdapter referralAdapter = new ReferralAdapter(referrals, this);
        recylerRefer.setAdapter(referralAdapter);

        RecyclerView servicereminder = (RecyclerView) findViewById(R.id.servicereminder);
        servicereminder.setLayoutManager(new LinearLayoutManager(this));
        serviceReminders = new ArrayList<>();
        // Both reminder lists use ReminderAdapter and differ only in the listener type the cast
        // selects: ServiceListener here, ReminderListener for the contract reminders.
        ReminderAdapter serviceReminderAdapter = new ReminderAdapter(serviceReminders, (ServiceListener) this);
        servicereminder.setAdapter(serviceReminderAdapter);

        RecyclerView contractreminder = (RecyclerView) findViewById(R.id.contractreminder);
        contractreminder.setLayoutManager(new LinearLayoutManager(this));
        contractReminders = new ArrayList<>();
        ReminderAdapter remainderAdapterContract = new ReminderAdapter(contractReminders, (ReminderListener) this);
        contractreminder.setAdapter(remainderAdapterContract);

        RecyclerView recylerproductdetails = (RecyclerView) findViewById(R.id.recylerproductdetails);
        // The product list starts hidden, like productlayout and productname, yet its adapter is
        // attached and the orders request is still sent.
        recylerproductdetails.setVisibility(View.GONE);
        recylerproductdetails.setLayoutManager(new LinearLayoutManager(this));
        purchases = new ArrayList<>();
        DetailAdapter purchaseDetailAdapter = new DetailAdapter(purchases, (ProductListener) this);

        recylerproductdetails.setAdapter(purchaseDetailAdapter);

        OrderApi orderApi = (OrderApi) ApiFactory.createService(OrderApi.class);
        // Orders are keyed by UserSession.customerId, while the profile is keyed by the username.
        // The two responses can arrive in either order.
        orderApi.listOrders(UserSession.customerId).enqueue(new ProfileCallback(this, 1));


        Spinner s = (Spinner) findViewById(R.id.PurchaseDrop);
        // Dropdown entries come from the array_Type resource, drawn with spinner_layout when
        // closed and the platform dropdown item when open.
        ArrayAdapter<CharSequence> MyTypes = ArrayAdapter.createFromResource(this, R.array.array_Type, R.layout.spinner_layout);
        MyTypes.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        s.setAdapter(MyTypes);

        // Pull-to-refresh is routed through ProfileRefreshListener.
        swipeRefreshLayout.setOnRefreshListener(new ProfileRefreshListener(this));

        // Called last because it uses swipeRefreshLayout, which must already be bound.
        loadProfile();
    }

    public final void loadProfile() {
        // Shown for both the first load and a pull-to-refresh; this method does not turn it off.
        swipeRefreshLayout.setRefreshing(true);
        // Uses client.ApiClient rather than ApiFactory, and sends the username read in onCreate,
        // which may be an empty string.
        ApiClient.get().service().fetchProfile(AppConstants.username).enqueue(new ProfileCallback(this, 0));
    }

    /** Hides the loading panel once a profile response has arrived. */
    public final void handleResponse() {
        // Only the animation panel is affected; the refresh indicator is left as it is.
        animation.setVisibility(View.GONE);
    }
}
