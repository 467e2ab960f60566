/*
 * Handles the back image of the follow-up detail screen. One listener class serves both layouts,
 * and kind picks which activity the click starts.
 */
package followup;

import android.content.Intent;
import android.view.View;

import com.example.teldalio.DashBoard;
import com.example.teldalio.followup.FollowUpActivity;
import com.example.teldalio.followup.followUpDetail.FollowUpDetailActivity;

/**
 * The back image of the follow-up detail: 0 (admin layout) opens the follow-up list, 1 (user
 * layout) the dashboard.
 */
public final class FollowUpClickListener implements View.OnClickListener {
    public final FollowUpDetailActivity activity;
    public final int kind;

    public FollowUpClickListener(FollowUpDetailActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Only kind 0 opens the follow-up list; every other kind, not just 1, opens the dashboard.
        // The intent is built with the application context but started from the activity, so it
        // needs no new-task flag.
        switch (kind) {
            case 0:
                activity.startActivity(new Intent(activity.getApplicationContext(), FollowUpActivity.class));
                return;
            default:
                activity.startActivity(new Intent(activity.getApplicationContext(), DashBoard.class));
                return;
        }
    }
}
