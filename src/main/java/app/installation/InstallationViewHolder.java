/*
 * Row holder for the installation list. The constructor looks up the six child views of one row by
 * id once. Binding code then reaches them through the public fields without repeated findViewById
 * calls.
 */
package app.installation;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import adapter.InstallationAdapter;

import com.example.myapplication.R;

public final class InstallationViewHolder extends RecyclerView.ViewHolder {
    public final TextView customerName, orderNumber, installDate, phoneNumber;
    public final Button datePicker, activateButton;

    public InstallationViewHolder(InstallationAdapter adapter, View view) {
        super(view);
        // findViewById returns null when the row layout lacks the id, and that null is stored in
        // the field.
        TextView nameText = (TextView) view.findViewById(R.id.text_customer_name);
        TextView orderText = (TextView) view.findViewById(R.id.text_install_order);
        TextView dateText = (TextView) view.findViewById(R.id.text_install_date);
        Button dateButton = (Button) view.findViewById(R.id.datepicker);
        Button activateBtn = (Button) view.findViewById(R.id.activate_btn);
        TextView phoneText = (TextView) view.findViewById(R.id.text_phone_number);
        customerName = nameText;
        orderNumber = orderText;
        installDate = dateText;
        datePicker = dateButton;
        activateButton = activateBtn;
        phoneNumber = phoneText;
    }
}
