package com.example.teldalio.Purchases;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.k0_2;

import com.example.myapplication.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import config.AppConstants;
import delegate.BaseActivity;

/**
 * Purchases screen with a heading, a bottom navigation bar and a frame_layout2 container.
 */
public class PurchasesActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences preference = getSharedPreferences("MyPreferences", MODE_PRIVATE);
        AppConstants.username = preference.getString("username", "");
        setContentView(R.layout.activity_purchases);
        TextView purhase =(TextView)findViewById(R.id.mypurchasesHeading);
        BottomNavigationView bottomNav1 = findViewById(R.id.bottomNavigationView2);

        // The transaction below targets frame_layout2 and is built on the support fragment
        // manager.
        k0_2 fragmentManager = supportFragmentManager();
        new androidx.fragment.app.a_2(fragmentManager).e(R.id.frame_layout2, null, null, 2);
        throw null;
    }
}
