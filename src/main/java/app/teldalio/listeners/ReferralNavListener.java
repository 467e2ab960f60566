/*
 * Click listener that starts DashBoard or ReferActivity from its MyReferrals screen, with the
 * choice fixed by the mode given at construction.
 */
package app.teldalio.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.example.teldalio.DashBoard;
import com.example.teldalio.MyReferrals;
import com.example.teldalio.ReferActivity;

/**
 * Click handler used by {@link MyReferrals}.
 * <ul>
 *   <li><b>mode 0</b>: opens {@link DashBoard}.</li>
 *   <li><b>any other mode</b>: opens {@link ReferActivity}.</li>
 * </ul>
 */
public final class ReferralNavListener implements View.OnClickListener {
    public final int mode;
    public final MyReferrals activity;

    @Override
    public final void onClick(View view) {
        final int mode = this.mode;
        final Context ctx = activity;
        // Mode 0 is the only value that reaches DashBoard; any other int, such as 1 or -1, takes
        // the default branch and opens ReferActivity.
        switch (mode) {
            case 0:
                ctx.startActivity(new Intent(ctx.getApplicationContext(), DashBoard.class));
                break;
            default:
                ctx.startActivity(new Intent(ctx.getApplicationContext(), ReferActivity.class));
                break;
        }
    }

    /**
     * The activity is kept for the listener's whole life, because onClick starts the next screen
     * from it.
     */
    public ReferralNavListener(MyReferrals activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
