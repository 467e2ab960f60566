package com.example.teldalio.myProfile;

import android.os.Bundle;
import android.widget.TextView;

import androidx.activity.c_2;

import com.example.myapplication.R;

import delegate.BaseActivity;

/**
 * Detail sheet for the contract passed in the launching intent under the "contract" extra.
 */
public class ContractModal extends BaseActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, ahead of any content being set.
        prepareWindow();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bottom_layout_contract);
        c_2.i(getIntent().getSerializableExtra("contract"));
        TextView contractName = findViewById(R.id.contractname);
        TextView startDate = findViewById(R.id.startdate);
        TextView endDate = findViewById(R.id.endDate);
        TextView status = findViewById(R.id.status);
        throw null;
    }
}
