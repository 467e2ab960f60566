package adapter;

import android.app.DatePickerDialog;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.example.myapplication.R;

import java.util.Calendar;
import java.util.List;

import app.installation.InstallationViewHolder;
import installation.ActivationListener;
import network.Purchase;

/**
 * Rows of purchases waiting for activation: customer, order, date and phone, a date button that
 * sets the purchase's date and an activate button that hands the purchase to the listener.
 */
public class InstallationAdapter extends RecyclerView.Adapter<InstallationViewHolder> {
    public final List items;
    public final ActivationListener listener;

    public InstallationAdapter(List items, ActivationListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public InstallationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new InstallationViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.row_installation, parent, false));
    }

    @Override
    public void onBindViewHolder(InstallationViewHolder holder, int position) {
        Purchase purchase = (Purchase) items.get(position);
        holder.customerName.setText(purchase.customerName);
        holder.orderNumber.setText(String.valueOf(purchase.orderNumber));
        holder.installDate.setText(purchase.date);
        holder.phoneNumber.setText(purchase.phone);
        // The picked day (none in the past) becomes the purchase's date, sent on activation.
        holder.datePicker.setOnClickListener(view -> {
            Calendar calendar = Calendar.getInstance();
            DatePickerDialog dialog = new DatePickerDialog(view.getContext(), (picker, year, month, day) -> {
                purchase.date = day + "/" + (month + 1) + "/" + year;
                holder.installDate.setText(purchase.date);
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            dialog.getDatePicker().setMinDate(System.currentTimeMillis());
            dialog.show();
        });
        holder.activateButton.setOnClickListener(view -> listener.activate(purchase));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
