/*
 * Shows contact-us records as two-line rows. Each view holder gets a plain platform row, binding
 * fills it from the record at that position, and a click starts FollowUpDetailActivity with the
 * record as a Serializable extra. The list is kept by reference, not copied, so whoever changes it
 * must also tell the adapter.
 */
package followup;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.teldalio.followup.followUpDetail.FollowUpDetailActivity;

import java.util.List;

import config.UserConstants;
import network.ContactUsRecord;

/**
 * Rows of the follow-up list: each contact record's name and purpose. A row opens its detail with
 * the record under "contactUs".
 */
public class FollowUpAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List items;

    public FollowUpAdapter(List items) {
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
        return new RecyclerView.ViewHolder(row) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast throws ClassCastException if the list holds anything other than a
        // ContactUsRecord.
        ContactUsRecord record = (ContactUsRecord) items.get(position);
        ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(record.fullName);
        ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(UserConstants.purposeMap.get(record.purpose));
        // The listener is set again on every bind, so a recycled row opens the record it shows
        // now, not the one it showed before.
        holder.itemView.setOnClickListener(view -> view.getContext().startActivity(new Intent(view.getContext(), FollowUpDetailActivity.class).putExtra("contactUs", record)));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
