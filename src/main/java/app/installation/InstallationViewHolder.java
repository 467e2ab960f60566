package app.installation;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import adapter.InstallationAdapter;

import com.example.myapplication.R;

/**
 * Row holder for one installation list item.
 */
public final class InstallationViewHolder extends RecyclerView.ViewHolder {
    public final TextView customerName, orderNumber, installDate, phoneNumber;
    public final Button datePicker, activateButton;

    /**
     * Looks up the row's views by id. A missing id gives null, and a view of another type throws
     * ClassCastException.
     */
    public InstallationViewHolder(InstallationAdapter adapter, View view) {
        super(view);
        customerName = (TextView) view.findViewById(R.id.text_customer_name);
        orderNumber = (TextView) view.findViewById(R.id.text_install_order);
        installDate = (TextView) view.findViewById(R.id.text_install_date);
        datePicker = (Button) view.findViewById(R.id.datepicker);
        activateButton = (Button) view.findViewById(R.id.activate_btn);
        phoneNumber = (TextView) view.findViewById(R.id.text_phone_number);
    }
}
