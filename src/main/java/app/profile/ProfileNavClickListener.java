/*
 * Click listener for MyProfile where index picks the screen to open: 0 the dashboard, 1 the
 * profile editor, 2 the refer screen, and any other value the referrals list. Each click starts a
 * new activity and does not finish the profile activity.
 */
package app.profile;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.example.teldalio.DashBoard;
import com.example.teldalio.EditProfile;
import com.example.teldalio.MyReferrals;
import com.example.teldalio.ReferActivity;
import com.example.teldalio.myProfile.MyProfile;

public final class ProfileNavClickListener implements View.OnClickListener {
    public final MyProfile profile;
    public final int index;

    public ProfileNavClickListener(final MyProfile profile, final int index) {
        this.index = index;
        this.profile = profile;
    }

    @Override
    public final void onClick(final View v) {
        switch (this.index) {
            case 0:
                int i = MyProfile.defaultValue;
                // The Intent is built on the application context but started through the profile
                // activity, so the new screen opens from that activity.
                profile.startActivity(new Intent(profile.getApplicationContext(), DashBoard.class));
                break;
            case 1:
                i = MyProfile.defaultValue;
                profile.startActivity(new Intent(profile.getApplicationContext(), EditProfile.class));
                break;
            case 2:
                i = MyProfile.defaultValue;
                profile.startActivity(new Intent(profile.getApplicationContext(), ReferActivity.class));
                break;
            default:
                i = MyProfile.defaultValue;
                profile.startActivity(new Intent(profile.getApplicationContext(), MyReferrals.class));
                break;
        }
    }
}
