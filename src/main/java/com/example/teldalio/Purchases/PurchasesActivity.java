/*
 * Lets the user switch between the product, spare part and service tabs with a bottom navigation
 * bar, swapping one fragment at a time into frame_layout2. onCreate shows the product tab first
 * and registers the activity as the bar's listener. Each selection then replaces the current
 * fragment with a new instance.
 */
package com.example.teldalio.Purchases;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.example.myapplication.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import config.AppConstants;
import delegate.BaseActivity;
import app.tabs.ProductTabFragment;
import app.tabs.ServiceTabFragment;
import app.tabs.SparePartTabFragment;

public class PurchasesActivity extends BaseActivity implements BottomNavigationView.OnNavigationItemSelectedListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences preference = getSharedPreferences("MyPreferences", MODE_PRIVATE);
        AppConstants.username = preference.getString("username", "");
        setContentView(R.layout.activity_purchases);
        TextView purhase =(TextView)findViewById(R.id.mypurchasesHeading);
        BottomNavigationView bottomNav = findViewById(R.id.bottomNavigationView2);

        FragmentManager fragmentManager = getSupportFragmentManager();
        // The product tab is shown before any item is picked, matching the default case below.
        fragmentManager.beginTransaction().replace(R.id.frame_layout2, new ProductTabFragment()).commit();
        bottomNav.setOnNavigationItemSelectedListener(this);
    }

    /**
     * Each bottom navigation item replaces the fragment in frame_layout2 with its tab.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        Fragment fragment;
        switch (item.getItemId()) {
            case R.id.nav_spare_parts:
                fragment = new SparePartTabFragment();
                break;
            case R.id.nav_services:
                fragment = new ServiceTabFragment();
                break;
            // Any item id other than the two above falls back to the product tab.
            default:
                fragment = new ProductTabFragment();
                break;
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_layout2, fragment).commit();
        // Returning true marks the tapped item as selected in the bar.
        return true;
    }
}
