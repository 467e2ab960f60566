package app.profile;

import android.database.DataSetObservable;
import android.util.Log;

import app.api.ApiFactory;
import config.AppConstants;
import app.net.NetResult;
import app.net.NetResultCallback;
import app.net.NetTask;
import app.services.ProfileApi;
import app.tabs.ProductTabFragment;
import app.tabs.ServiceTabFragment;
import app.tabs.SparePartTabFragment;

import com.example.teldalio.myProfile.MyProfile;

import java.util.ArrayList;
import java.util.List;

/**
 * The index picks which response this handles: 0, 1, or any other value, which is used for the
 * request chained from 1.
 */
public final class ProfileCallback implements NetResultCallback {
    public final MyProfile profile;
    public final int index;

    public ProfileCallback(final MyProfile profile, final int index) {
        this.index = index;
        this.profile = profile;
    }

    @Override
    public final void onError(final NetTask sender, final Throwable err) {
        // Index 0 ignores errors and the others only log the message, so failures leave the screen
        // unchanged.
        switch (this.index) {
            case 0:
                break;
            case 1:
                Log.d("Error", err.getMessage());
                break;
            default:
                Log.d("Error", err.getMessage());
                break;
        }
    }

    @Override
    public final void onSuccess(final NetTask sender, final NetResult result) {
        Object data;
        switch (this.index) {
            case 0:
                // handleResponse runs on every response, before the status is checked.
                profile.handleResponse();
                final DataSetObservable observable = new DataSetObservable();
                final List<Object> fragments = new ArrayList<Object>();
                final List<Object> titles = new ArrayList<Object>();
                fragments.add(new ProductTabFragment());
                titles.add("Ro Water Purifier");
                fragments.add(new SparePartTabFragment());
                titles.add("Spare Parts");
                fragments.add(new ServiceTabFragment());
                titles.add("Services");

                if (result.isSuccessful()) {
                    // The refresh indicator is cleared only on a successful status; otherwise it
                    // is left as it is.
                    profile.refreshLayout.setRefreshing(false);
                    data = result.body;
                    androidx.activity.c_2.j(data);
                }
                break;
            case 1:
                if (result.isSuccessful()) {
                    // Here the body is expected to be a List, and each element is passed to c_2.j
                    // in order.
                    final List items = (List) result.body;
                    for (Object next : items) {
                        androidx.activity.c_2.j(next);
                    }

                    String baseUrl = AppConstants.baseUrl;
                    // Chain the follow-up request, handled by the third callback kind
                    ((ProfileApi) ApiFactory.createService(ProfileApi.class)).load(null).enqueue(new ProfileCallback(profile, 2));

                    return;
                }
                break;
            default:
                if (result.isSuccessful()) {
                    data = result.body;
                    androidx.activity.c_2.j(data);
                    throw null;
                }
                break;
        }
    }
}
