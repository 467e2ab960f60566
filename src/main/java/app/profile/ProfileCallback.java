/*
 * A Retrofit callback for MyProfile whose index picks the request it serves. Index 0 handles the
 * profile: it sets up the three-tab pager on every response, then on success fills the text fields
 * and five lists from a Profile body. Index 1 fills the purchases list from a List of Order, then
 * enqueues ProfileApi.load for UserSession.customerId with an index-2 callback. Index 2, like any
 * other value, puts its List body into that same list and makes the list visible. Lists change
 * through fill, which swaps the items of the adapter already set on each RecyclerView.
 */
package app.profile;

import android.database.DataSetObservable;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.myapplication.R;

import app.api.ApiFactory;
import config.AppConstants;
import app.services.ProfileApi;
import app.tabs.ProductTabFragment;
import app.tabs.ServiceTabFragment;
import app.tabs.SparePartTabFragment;

import com.example.teldalio.myProfile.MyProfile;

import java.util.ArrayList;
import java.util.List;

import detail.DetailAdapter;
import network.Order;
import network.Profile;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import session.UserSession;

public final class ProfileCallback implements Callback {
    public final MyProfile profile;
    public final int index;

    public ProfileCallback(final MyProfile profile, final int index) {
        this.index = index;
        this.profile = profile;
    }

    @Override
    public final void onFailure(final Call sender, final Throwable err) {
        // Index 0 stops the refresh indicator and tells the user the request failed; the others only
        // log the message.
        switch (this.index) {
            case 0:
                profile.swipeRefreshLayout.setRefreshing(false);
                Toast.makeText(profile, "Request failed", Toast.LENGTH_SHORT).show();
                break;
            case 1:
                Log.d("Error", String.valueOf(err.getMessage()));
                break;
            default:
                Log.d("Error", String.valueOf(err.getMessage()));
                break;
        }
    }

    @Override
    public final void onResponse(final Call sender, final Response result) {
        Object data;
        switch (this.index) {
            case 0:
                // Runs before the status check, so it is called for unsuccessful HTTP statuses as
                // well.
                profile.handleResponse();
                final DataSetObservable observable = new DataSetObservable();
                // The two lists are filled side by side, so getPageTitle(i) gives the title for
                // fragment i; each add must stay paired with its title.
                final List<Object> fragments = new ArrayList<Object>();
                final List<Object> titles = new ArrayList<Object>();
                fragments.add(new ProductTabFragment());
                titles.add("Ro Water Purifier");
                fragments.add(new SparePartTabFragment());
                titles.add("Spare Parts");
                fragments.add(new ServiceTabFragment());
                titles.add("Services");
                // The tabs go to the profile's pager, as Mypurchases builds them.
                final ProfilePagerAdapter pages = new ProfilePagerAdapter(profile.getSupportFragmentManager());
                pages.fragmentList.addAll(fragments);
                pages.titleList.addAll(titles);
                ((ViewPager) profile.findViewById(R.id.viewpager_id)).setAdapter(pages);

                // The text fields and lists change only for a successful status; handleResponse
                // and the pager above run either way.
                if (result.isSuccessful()) {
                    profile.swipeRefreshLayout.setRefreshing(false);
                    data = result.body();
                    Profile p = (Profile) data;
                    ((TextView) profile.findViewById(R.id.name)).setText(p.name);
                    ((TextView) profile.findViewById(R.id.company)).setText(p.company);
                    profile.email.setText(p.email);
                    profile.phone.setText(p.phone);
                    profile.Bankupi.setText(p.bankUpi);
                    profile.country.setText(p.country);
                    profile.State.setText(p.state);
                    profile.address.setText(p.address);
                    ((TextView) profile.findViewById(R.id.date)).setText(p.date);
                    ((TextView) profile.findViewById(R.id.referedby)).setText(p.referredBy);
                    fill(R.id.recylercontractdetails, p.contracts);
                    fill(R.id.recylerservicedetails, p.services);
                    fill(R.id.recyler_refer, p.referrals);
                    fill(R.id.servicereminder, p.serviceReminders);
                    fill(R.id.contractreminder, p.contractReminders);
                }
                break;
            case 1:
                if (result.isSuccessful()) {
                    // Here the body is expected to be a List, and each order is added to the
                    // purchases list in order.
                    final List items = (List) result.body();
                    // Filling with an empty list clears the old rows first. The orders are then
                    // appended and announced with a single notifyDataSetChanged.
                    final DetailAdapter purchases = fill(R.id.recylerproductdetails, new ArrayList());
                    for (Object next : items) {
                        purchases.items.add((Order) next);
                    }
                    purchases.notifyDataSetChanged();

                    String baseUrl = AppConstants.baseUrl;
                    // Chain the follow-up request, handled by the third callback kind
                    ((ProfileApi) ApiFactory.createService(ProfileApi.class)).load(UserSession.customerId).enqueue(new ProfileCallback(profile, 2));

                    return;
                }
                break;
            default:
                if (result.isSuccessful()) {
                    data = result.body();
                    // Only this branch makes the product list visible.
                    fill(R.id.recylerproductdetails, (List) data);
                    profile.findViewById(R.id.recylerproductdetails).setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /** Replaces the rows of the list with this id by the given items. */
    private DetailAdapter fill(final int id, final List items) {
        // Needs an adapter already set on the RecyclerView with this id, because fill only swaps
        // its items and never creates one.
        final DetailAdapter adapter = (DetailAdapter) ((RecyclerView) profile.findViewById(id)).getAdapter();
        adapter.replace(items);
        return adapter;
    }
}
