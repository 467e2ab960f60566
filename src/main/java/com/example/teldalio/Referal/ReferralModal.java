/*
 * Shows one referral's customer name, phone, email and status from the Referral passed under the
 * intent key "referral". prepareWindow runs before super.onCreate, so its window setup is in place
 * before the base class setup and the layout.
 */
package com.example.teldalio.Referal;

import android.os.Bundle;
import android.widget.TextView;

import com.example.myapplication.R;

import delegate.BaseActivity;

import network.Referral;

public class ReferralModal extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        prepareWindow();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_referral_modal);

        // If the extra is missing, this is null and the setText calls below fail.
        Referral referral = (Referral) getIntent().getSerializableExtra("referral");

        TextView cname =(TextView)this.findViewById(R.id.customername);
        TextView cnumber =(TextView)this.findViewById(R.id.phone);
        TextView email =(TextView)this.findViewById(R.id.email);
        TextView status=(TextView) this.findViewById(R.id.status);
        cname.setText(referral.customerName);
        cnumber.setText(referral.phone);
        email.setText(referral.email);
        status.setText(referral.status);
    }
}
