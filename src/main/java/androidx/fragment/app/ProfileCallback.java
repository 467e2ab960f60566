/*
 * Handles a profile answer by pushing its lists into adapters that are already attached to the
 * owner's RecyclerViews. Each adapter's replace swaps in the new rows.
 */
package androidx.fragment.app;

import android.app.Activity;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.example.myapplication.R;

import network.Profile;

import referrals.ReferralAdapter;

import reminder.ReminderAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import session.UserSession;

/**
 * Profile answer. Kind 0 (DashBoard) fills the service and contract reminder lists and records the
 * customer id; kind 1 (MyReferrals) fills the referral rows.
 */
public final class ProfileCallback implements Callback<Profile> {
    public final int kind;
    public final Object owner;

    public ProfileCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onFailure(Call<Profile> call, Throwable th) {
        // String.valueOf turns a null message into the text "null".
        Log.d("Error", String.valueOf(th.getMessage()));
    }

    @Override
    public final void onResponse(Call<Profile> call, Response<Profile> response) {
        // A non-successful answer is dropped silently, and the lists keep their old rows.
        if (!response.isSuccessful()) {
            return;
        }
        Profile profile = response.body();
        // owner must be an Activity whose layout holds the RecyclerView ids that its kind looks
        // up, each with an adapter of the expected type.
        Activity activity = (Activity) this.owner;
        switch (this.kind) {
            case 0: {
                // The customer id is stored before the lists are filled, so it is set even if a
                // replace call later throws.
                UserSession.customerId = profile.customerId;
                ((ReminderAdapter) ((RecyclerView) activity.findViewById(R.id.servicereminder)).getAdapter()).replace(profile.serviceReminders);
                ((ReminderAdapter) ((RecyclerView) activity.findViewById(R.id.contractreminder)).getAdapter()).replace(profile.contractReminders);
                return;
            }
            // Any kind other than 0 is treated as the referral screen.
            default: {
                ((ReferralAdapter) ((RecyclerView) activity.findViewById(R.id.recyler_refer)).getAdapter()).replace(profile.referrals);
                return;
            }
        }
    }
}
