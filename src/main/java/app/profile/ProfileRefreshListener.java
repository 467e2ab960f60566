package app.profile;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Holds one value fixed at construction; null is kept as it is. As MyProfile's pull-to-refresh
 * listener it reloads the profile.
 */
public final class ProfileRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final Object value;

    public ProfileRefreshListener(final Object value) {
        this.value = value;
    }

    @Override
    public void onRefresh() {
        ((com.example.teldalio.myProfile.MyProfile) value).loadProfile();
    }
}
