/*
 * Shows one order as a product detail, using the reminder modal layout. It reads an Order from the
 * "purchase" intent extra and relabels the header and three headings. Rows with nothing to show
 * for an order are hidden. The name, purchase date and paid amount cells are filled from
 * productName, dateCreated and total.
 */
package com.example.teldalio.myProfile;

import android.os.Bundle;
import android.view.View;
import android.widget.TableRow;
import android.widget.TextView;

import com.example.myapplication.R;

import delegate.BaseActivity;

import network.Order;

public class ProductModal extends BaseActivity {

    public TableRow alldates,remaining,freq;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        prepareWindow();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract_reminder_modal);
        // The launcher must supply an Order under "purchase"; without it the setText calls below
        // throw.
        Order purchase = (Order) getIntent().getSerializableExtra("purchase");
        TextView alertName = findViewById(R.id.specficname);
        TextView date = findViewById(R.id.headingdate);
        TextView header = findViewById(R.id.header_title);
        TextView Frequency = findViewById(R.id.headingFrequency);
        TextView name1 = findViewById(R.id.name1);
        TextView frequency1=findViewById(R.id.frequency1);
        TextView start1 = findViewById(R.id.startdate1);
        TableRow alldate = findViewById(R.id.alldate);
        alldates = findViewById(R.id.alldates);
        remaining=findViewById(R.id.remaining);
        freq=findViewById(R.id.freq);

        // The layout also serves the reminder modal; these three rows have no Order field to fill
        // here.
        alldates.setVisibility(View.GONE);
        remaining.setVisibility(View.GONE);
        freq.setVisibility(View.GONE);

        header.setText("Product Detail");
        alertName.setText("Product Name");
        date.setText("Purchase Date");
        // The frequency heading and its frequency1 cell carry the paid amount on this screen.
        Frequency.setText("Paid Amount");
        name1.setText(purchase.productName);
        start1.setText(purchase.dateCreated);
        frequency1.setText(purchase.total);

    }
}
