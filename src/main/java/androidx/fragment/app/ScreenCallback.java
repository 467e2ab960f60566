/*
 * Routes each Retrofit answer by kind to the screen object in target. Most list kinds clear the
 * adapter's existing list, add the body and notify, so the adapter keeps its list instance. Two
 * kinds chain a second request: kind 8 reloads the purchases as kind 7, and kind 14 reloads the
 * history as kind 13. Only the installation kind reacts to a network failure.
 */
package androidx.fragment.app;

import android.content.Intent;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.example.myapplication.R;
import com.example.teldalio.DashBoard;
import com.example.teldalio.conatctus.ContactUsActivity;
import com.example.teldalio.followup.followUpDetail.FollowUpDetailActivity;
import com.example.teldalio.installation.Installation;
import com.example.teldalio.installation.ListActivation;
import com.example.teldalio.track.TrackAdapter;

import java.util.List;

import adapters.HistoryAdapter;
import app.installation.ApiClient;
import app.installation.PurchaseApi;
import app.tabs.ProductTabFragment;
import details.DetailsAdapter;
import followup.FollowUpAdapter;
import followup.SubmitClickListener;
import network.Order;
import network.Profile;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Retrofit callback for several screens; kind picks the role and target is the screen (or listener) it
 * answers to. 2: the product tab's orders. 6: the installation answer. 7: the unactivated purchases.
 * 8: an activation answer. 9: the track screen's orders. 10: the follow-up records. 11: the
 * contact form's profile. 12: the contact form's answer. 13: a record's history. 14: a follow-up
 * submit answer.
 */
public final class ScreenCallback implements Callback {
    public final int kind;
    public final Object target;

    public ScreenCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * For every kind except 6, a network failure leaves the screen unchanged with no message.
     */
    @Override
    public final void onFailure(Call call, Throwable t) {
        if (kind == 6) {
            Toast.makeText((Installation) target, "Installation Failed", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        // Unknown kinds fall to the default branch, which casts target to SubmitClickListener.
        switch (kind) {
            case 2: {
                if (response.isSuccessful()) {
                    // The product tab lists only the purifier orders.
                    ((DetailsAdapter) ((ProductTabFragment) target).productRecycler.getAdapter()).showOrders((List<Order>) response.body(), "purifier");
                }
                break;
            }
            // Kind 6 toasts on any HTTP answer, choosing the text by the status.
            case 6: {
                Toast.makeText((Installation) target, response.isSuccessful() ? "Installation Added" : "Installation Failed", Toast.LENGTH_SHORT).show();
                break;
            }
            // Kind 7 refills the list in place because the adapter's items field is final and is
            // shared with the adapter.
            case 7: {
                if (response.isSuccessful()) {
                    ListActivation activity = (ListActivation) target;
                    activity.adapter.items.clear();
                    activity.adapter.items.addAll((List) response.body());
                    activity.adapter.notifyDataSetChanged();
                }
                break;
            }
            case 8: {
                // The list is fetched again; the activated purchase is no longer in it.
                if (response.isSuccessful()) {
                    ((Retrofit) ApiClient.getInstance().target).create(PurchaseApi.class).getUnactivatedPurchases().enqueue(new ScreenCallback(7, target));
                }
                break;
            }
            // Kind 9 refills the track list found by id on the target activity.
            case 9: {
                if (response.isSuccessful()) {
                    TrackAdapter adapter = (TrackAdapter) ((RecyclerView) ((android.app.Activity) target).findViewById(R.id.track_list)).getAdapter();
                    adapter.items.clear();
                    adapter.items.addAll((List) response.body());
                    adapter.notifyDataSetChanged();
                }
                break;
            }
            // Kind 10 refills the follow-up records in the same clear, add and notify order.
            case 10: {
                if (response.isSuccessful()) {
                    FollowUpAdapter adapter = (FollowUpAdapter) ((RecyclerView) ((android.app.Activity) target).findViewById(R.id.followup_list)).getAdapter();
                    adapter.items.clear();
                    adapter.items.addAll((List) response.body());
                    adapter.notifyDataSetChanged();
                }
                break;
            }
            // Kind 11 fills the contact form's name and phone from the profile; the other fields
            // are left as typed.
            case 11: {
                if (response.isSuccessful()) {
                    Profile profile = (Profile) response.body();
                    ((ContactUsActivity) target).inputfullname.setText(profile.name);
                    ((ContactUsActivity) target).inputphone.setText(profile.phone);
                }
                break;
            }
            // Kind 12 opens the dashboard after a successful submit without finishing the contact
            // screen.
            case 12: {
                if (response.isSuccessful()) {
                    ContactUsActivity activity = (ContactUsActivity) target;
                    activity.startActivity(new Intent(activity.getApplicationContext(), DashBoard.class));
                }
                break;
            }
            // Kind 13 replaces the history rows with the returned strings.
            case 13: {
                if (response.isSuccessful()) {
                    HistoryAdapter adapter = (HistoryAdapter) ((RecyclerView) ((FollowUpDetailActivity) target).findViewById(R.id.history_recyle)).getAdapter();
                    adapter.items.clear();
                    adapter.items.addAll((List) response.body());
                    adapter.notifyDataSetChanged();
                }
                break;
            }
            default: {
                // 14: after a stored status change or escalation the record's history is loaded again.
                if (response.isSuccessful()) {
                    // The record id is read when the answer arrives, not when the submit was sent.
                    SubmitClickListener listener = (SubmitClickListener) target;
                    // The new callback targets the listener's activity, so the kind 13 branch can
                    // find its history RecyclerView.
                    network.ApiClient.getInstance().getService().history(listener.record.id).enqueue(new ScreenCallback(13, listener.activity));
                }
                break;
            }
        }
    }
}
