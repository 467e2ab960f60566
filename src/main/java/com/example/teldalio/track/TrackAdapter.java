/*
 * Shows a list of orders in a RecyclerView, one platform two-line row per order, with the product
 * name above the status.
 */
package com.example.teldalio.track;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import network.Order;

/**
 * Rows of the track screen: each order's product name and status.
 */
public class TrackAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The list given to the constructor is kept as is, so changes to it appear once the adapter is
     * notified.
     */
    public final List items;

    public TrackAdapter(List items) {
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
        // ViewHolder is abstract, so an empty anonymous subclass wraps the row.
        return new RecyclerView.ViewHolder(row) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every item must be an Order; any other type fails this cast.
        Order order = (Order) items.get(position);
        ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(order.productName);
        ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(order.status);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
