/*
 * Shows one contract's name, start date, end date and status, taken from the Serializable
 * "contract" extra of the launching intent.
 */
package com.example.teldalio.myProfile;

import android.os.Bundle;
import android.widget.TextView;

import com.example.myapplication.R;

import delegate.BaseActivity;

import network.Contract;

public class ContractModal extends BaseActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        prepareWindow();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bottom_layout_contract);
        // The launcher must supply a Contract under "contract"; without it this is null and the
        // setText calls below throw.
        Contract contract = (Contract) getIntent().getSerializableExtra("contract");
        TextView contractName = findViewById(R.id.contractname);
        TextView startDate = findViewById(R.id.startdate);
        TextView endDate = findViewById(R.id.endDate);
        TextView status = findViewById(R.id.status);
        contractName.setText(contract.name);
        startDate.setText(contract.startDate);
        endDate.setText(contract.endDate);
        status.setText(contract.status);
    }
}
