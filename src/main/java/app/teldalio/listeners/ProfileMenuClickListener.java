/*
 * Handles navigation taps on several screens that share one listener class. The action number says
 * which concrete screen the ScreenHost is, and onClick casts the host to that class. The number
 * must therefore match the screen that created the listener, or the cast throws
 * ClassCastException. Action 0 goes from profile editing to the profile screen, action 2 from a
 * purchase's details to the purchase list, and every other action opens the dashboard; no branch
 * finishes the current screen.
 */
package app.teldalio.listeners;

import android.content.Intent;
import android.view.View;

import delegate.ScreenHost;

import com.example.teldalio.DashBoard;
import com.example.teldalio.EditProfile;
import com.example.teldalio.Mypurchases.Mypurchases;
import com.example.teldalio.Mypurchases.ViewDetailActivity;
import com.example.teldalio.WebStoreActivity;
import com.example.teldalio.conatctus.ContactUsActivity;
import com.example.teldalio.followup.FollowUpActivity;
import com.example.teldalio.installation.ListActivation;
import com.example.teldalio.myProfile.MyProfile;
import com.example.teldalio.track.TrackActivity;

public final class ProfileMenuClickListener implements View.OnClickListener {
    /**
     * Values 0 to 6 each expect a specific host class, and any other value treats the host as
     * TrackActivity.
     */
    public final int action;
    public final ScreenHost screenHost;

    public ProfileMenuClickListener(ScreenHost screenHost, int i) {
        this.action = i;
        this.screenHost = screenHost;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            // Each branch builds its intent from the host's application context and leaves the
            // host screen running underneath.
            case 0:
                ((EditProfile) this.screenHost).startActivity(new Intent(((EditProfile) this.screenHost).getApplicationContext(), MyProfile.class));
                return;
            case 1:
                ((Mypurchases) this.screenHost).startActivity(new Intent(((Mypurchases) this.screenHost).getApplicationContext(), DashBoard.class));
                return;
            case 2:
                ((ViewDetailActivity) this.screenHost).startActivity(new Intent(((ViewDetailActivity) this.screenHost).getApplicationContext(), Mypurchases.class));
                return;
            case 3:
                ((WebStoreActivity) this.screenHost).startActivity(new Intent(((WebStoreActivity) this.screenHost).getApplicationContext(), DashBoard.class));
                return;
            case 4:
                ((ContactUsActivity) this.screenHost).startActivity(new Intent(((ContactUsActivity) this.screenHost).getApplicationContext(), DashBoard.class));
                return;
            case 5:
                ((FollowUpActivity) this.screenHost).startActivity(new Intent(((FollowUpActivity) this.screenHost).getApplicationContext(), DashBoard.class));
                return;
            case 6:
                ((ListActivation) this.screenHost).startActivity(new Intent(((ListActivation) this.screenHost).getApplicationContext(), DashBoard.class));
                return;
            // Every value outside 0 to 6 lands here, so the host must be a TrackActivity.
            default:
                ((TrackActivity) this.screenHost).startActivity(new Intent(((TrackActivity) this.screenHost).getApplicationContext(), DashBoard.class));
                return;
        }
    }
}
