/*
 * Binds mixed profile items to a shared three-text row and opens a detail screen on click. Each
 * item's class picks which fields fill the title, detail and status. The sheet class and extra
 * name set by the constructor decide what a click starts and the key the item travels under. The
 * listener constructors only choose that pair, and DetailsAdapter subclasses this class with other
 * pairs.
 */
package detail;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.myapplication.R;
import com.example.teldalio.myProfile.ContractModal;
import com.example.teldalio.myProfile.ProductModal;
import com.example.teldalio.myProfile.ServiceAdapter.ServiceModal;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import contract.ContractListener;
import network.Contract;
import network.Order;
import network.Referral;
import network.Reminder;
import network.ServiceRecord;
import product.ProductListener;
import service.ServiceListener;
import status.StatusListener;

/**
 * Rows of the profile lists: each row shows its item's main fields, and a click opens the sheet
 * with the item under its extra. The reminder, referral and purchase tab adapters reuse it.
 */
public class DetailAdapter extends RecyclerView.Adapter<DetailAdapter.Row> {
    /**
     * The list is used directly, so replace and subclasses change it in place, and getItemCount
     * reads its current size.
     */
    public final List items;
    public final String extra;
    public final Class sheet;

    public DetailAdapter(List items, String extra, Class sheet) {
        this.items = items;
        this.extra = extra;
        this.sheet = sheet;
    }

    /** Replaces the rows by the given items. */
    public final void replace(List newItems) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    /** Contracts, opening ContractModal. */
    public DetailAdapter(List items, ContractListener listener) {
        // The listener only selects this overload; it is not stored.
        this(items, "contract", ContractModal.class);
    }

    /** Services, opening ServiceModal; the adapter passed in is not used. */
    public DetailAdapter(List items, ServiceListener listener, DetailAdapter previous) {
        this(items, "service", ServiceModal.class);
    }

    /** Purchases, opening ProductModal. */
    public DetailAdapter(List items, ProductListener listener) {
        this(items, "purchase", ProductModal.class);
    }

    /** Status history entries (date to status); a click opens nothing. */
    public DetailAdapter(List items, StatusListener listener) {
        // A null sheet makes onBindViewHolder skip setting a click listener.
        this(items, (String) null, null);
    }

    public static final class Row extends RecyclerView.ViewHolder {
        public final TextView title, detail, status;

        public Row(View view) {
            super(view);
            title = view.findViewById(R.id.row_title);
            detail = view.findViewById(R.id.row_detail);
            status = view.findViewById(R.id.row_status);
        }
    }

    @Override
    public Row onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Row(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(Row row, int position) {
        final Object item = items.get(position);
        // The checks run in this order and the first matching class wins; an item of none of the
        // five classes is treated as a Map.Entry and fails the cast if it is not one.
        if (item instanceof Contract) {
            Contract c = (Contract) item;
            show(row, c.name, c.startDate + " - " + c.endDate, c.status);
        } else if (item instanceof ServiceRecord) {
            ServiceRecord s = (ServiceRecord) item;
            show(row, s.name, s.startDate + " - " + s.endDate, s.status);
        } else if (item instanceof Reminder) {
            Reminder r = (Reminder) item;
            // A daysLeft of 5 gives the status text "5 days left".
            show(row, r.name, r.startDate + " - " + r.endDate, r.daysLeft + " days left");
        } else if (item instanceof Order) {
            Order o = (Order) item;
            show(row, o.productName, o.dateCreated, o.total);
        } else if (item instanceof Referral) {
            Referral r = (Referral) item;
            show(row, r.customerName, r.phone, r.status);
        } else {
            Map.Entry e = (Map.Entry) item;
            // Status history entries show the value as the title and the key as the detail; an
            // entry with key k and value Resolved shows Resolved over k, with an empty status.
            show(row, String.valueOf(e.getValue()), String.valueOf(e.getKey()), "");
        }
        if (sheet != null) {
            // The item is captured at each bind, so a click sends the row's current item, cast to
            // Serializable; an item that is not Serializable fails the cast when it is clicked.
            row.itemView.setOnClickListener(v -> v.getContext().startActivity(new Intent(v.getContext(), sheet).putExtra(extra, (Serializable) item)));
        }
    }

    private static void show(Row row, String title, String detail, String status) {
        row.title.setText(title);
        row.detail.setText(detail);
        row.status.setText(status);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
