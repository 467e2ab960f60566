/*
 * Shows each string in items as one text row. items is public and final, so a caller clears and
 * refills that same list and then notifies the adapter, as the record-history answer in
 * ScreenCallback does.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import followup.FollowUpDetailView;

/**
 * Rows of a contact record's history, one text line per change.
 */
public class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List items;
    public HistoryAdapter(List items, FollowUpDetailView view) {
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the platform's one-line list layout. Passing false lets RecyclerView attach the row
        // itself.
        View row = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        // ViewHolder is abstract, so an empty anonymous subclass wraps the row.
        return new RecyclerView.ViewHolder(row) { };
    }

    /**
     * Each item is cast to String, so an item of any other type throws ClassCastException here.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText((String) items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
