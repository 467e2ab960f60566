/*
 * Shows the user's purchases as three swipeable tabs (products, spare parts and services) in a
 * ViewPager linked to a TabLayout. onCreate first copies the stored username into the shared
 * static AppConstants.username. It then fills the pager adapter and links the tab bar to the
 * pager. Pressing back opens the dashboard.
 */
package com.example.teldalio.Mypurchases;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.example.myapplication.R;
import com.example.teldalio.DashBoard;
import com.google.android.material.tabs.TabLayout;

import config.AppConstants;
import delegate.BaseActivity;
import app.teldalio.listeners.ProfileMenuClickListener;
import app.profile.ProfilePagerAdapter;
import app.tabs.ProductTabFragment;
import app.tabs.ServiceTabFragment;
import app.tabs.SparePartTabFragment;

import java.util.ArrayList;

public class Mypurchases extends BaseActivity {

    private ArrayList<String> imageList = new ArrayList<>();
    ArrayList<String> closedNames = new ArrayList<>();
    ArrayList<String> sectionIndexList = new ArrayList<>();
    ArrayList<Integer> serviceimageList = new ArrayList<>();
    ArrayList<Integer> serviceclosedNames = new ArrayList<>();
    ArrayList<Integer> servicesectionIndexList = new ArrayList<>();
    ArrayList<Integer> servicetypeList = new ArrayList<>();
    public TabLayout tabLayout;
    public ViewPager viewPager;

    public static final int requestCode = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences preference = getSharedPreferences("MyPreferences", MODE_PRIVATE);
        // An empty string is used when no username was saved, so later reads of
        // AppConstants.username get a non-null value.
        AppConstants.username = preference.getString("username", "");
        this.setContentView(R.layout.activity_mypurchases);

        //Handeling click listener for back img in top layout
        findViewById(R.id.imgBackMypurchases).setOnClickListener(new ProfileMenuClickListener(this, 1));

        tabLayout = findViewById(R.id.tablayout_id1);
        viewPager = findViewById(R.id.viewpager_id1);

        ProfilePagerAdapter adapter = new ProfilePagerAdapter(getSupportFragmentManager());

        // fragmentList and titleList are parallel lists: the fragment and the title at the same
        // index form one page, so each pair of adds must stay together and in this order.
        adapter.fragmentList.add(new ProductTabFragment());
        adapter.titleList.add("Ro Water Purifier");
        adapter.fragmentList.add(new SparePartTabFragment());
        adapter.titleList.add("Spare Parts");
        adapter.fragmentList.add(new ServiceTabFragment());
        adapter.titleList.add("Services");
        viewPager.setAdapter(adapter);
        // This must follow setAdapter, because the tab bar builds its tabs from the pager's
        // adapter when this call runs.
        tabLayout.setupWithViewPager(viewPager);
    }

    // override the onBackPressed()
    // method for equal working
    // of device back button
    @Override
    public void onBackPressed()
    {
        // Opens the dashboard instead of calling super, so this method does not finish the
        // activity itself.
        Intent activity_main = new Intent(getApplicationContext(), DashBoard.class);
        startActivity(activity_main);
    }

}
