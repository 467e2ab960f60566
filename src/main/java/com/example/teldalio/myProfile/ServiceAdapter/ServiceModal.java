/*
 * Shows one service record passed in the launching Intent under the key service, filling four text
 * views with its name, start date, end date and status. A missing extra leaves service null, and
 * the first setText then throws a NullPointerException.
 */
package com.example.teldalio.myProfile.ServiceAdapter;

import android.os.Bundle;
import android.widget.TextView;

import com.example.myapplication.R;

import app.delegate.DelegateActivity;

import network.ServiceRecord;

public class ServiceModal extends DelegateActivity {

    TextView serviceName,startDate,endDate,serviceStatus;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.len_all();
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls, which return null otherwise.
        setContentView(R.layout.activity_service_modal);
        // Retrieve the object extra
        ServiceRecord service = (ServiceRecord) getIntent().getSerializableExtra("service");
        serviceName=findViewById(R.id.mdlservicename);
        startDate=findViewById(R.id.mdlstartdate);
        endDate=findViewById(R.id.mdlendDate);
        serviceStatus=findViewById(R.id.sservicestatus);
        serviceName.setText(service.name);
        startDate.setText(service.startDate);
        endDate.setText(service.endDate);
        serviceStatus.setText(service.status);
    }
}
