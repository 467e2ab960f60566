/*
 * Drives the two dropdowns of the refer screen. When the sub-type list arrives, it keeps every
 * entry, builds the distinct offerings for the first spinner and registers itself as that
 * spinner's selection listener. Each pick then rebuilds the second spinner from the kept entries,
 * and both spinners get their adapters from the same helper.
 */
package network;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import com.example.myapplication.R;
import com.example.teldalio.ReferActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fills ReferActivity's offering dropdown from the offering sub-types, and its sub-type dropdown with the
 * sub-types of the offering picked.
 */
public final class ReferralCallback implements Callback<List<OfferingSubType>>, AdapterView.OnItemSelectedListener {
    public final ReferActivity activity;
    /**
     * Filled from each successful response and read by onItemSelected to pick the sub-types of the
     * chosen offering.
     */
    public final List<OfferingSubType> subTypes = new ArrayList<>();

    public ReferralCallback(ReferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<OfferingSubType>> call, Response<List<OfferingSubType>> response) {
        if (!response.isSuccessful()) {
            return;
        }
        subTypes.addAll(response.body());
        List<String> offerings = new ArrayList<>();
        for (OfferingSubType subType : subTypes) {
            // A linear contains check keeps the order in which offerings first appear; for
            // example, offerings A, B, A give the list [A, B].
            if (!offerings.contains(subType.offering)) {
                offerings.add(subType.offering);
            }
        }
        Spinner offeringdrop = activity.findViewById(R.id.offeringdrop);
        offeringdrop.setAdapter(adapter(offerings));
        offeringdrop.setOnItemSelectedListener(this);
        if (!offerings.isEmpty()) {
            // the first offering is shown at once, so its sub-types are listed without waiting for a pick
            onItemSelected(offeringdrop, null, 0, 0);
        }
    }

    @Override
    public void onFailure(Call<List<OfferingSubType>> call, Throwable t) {
        Toast.makeText(activity, "Request failed", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The item is one of the offering strings built in onResponse. equals keeps the sub-types
        // whose offering matches it, in their original order.
        Object offering = parent.getItemAtPosition(position);
        List<String> names = new ArrayList<>();
        for (OfferingSubType subType : subTypes) {
            if (offering.equals(subType.offering)) {
                names.add(subType.name);
            }
        }
        ((Spinner) activity.findViewById(R.id.offeringsubdrop)).setAdapter(adapter(names));
    }

    /**
     * Nothing needs clearing here, so the sub-type dropdown keeps its last list.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    /**
     * Uses the app's spinner_layout for the closed spinner and the platform's default layout for
     * the open list.
     */
    private ArrayAdapter<String> adapter(List<String> items) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, R.layout.spinner_layout, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        return adapter;
    }
}
