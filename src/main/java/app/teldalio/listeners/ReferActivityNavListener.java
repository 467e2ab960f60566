/*
 * Click listener that starts one of two screens from its ReferActivity, with the choice fixed by
 * the mode given at construction.
 */
package app.teldalio.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.example.teldalio.DashBoard;
import com.example.teldalio.ReferActivity;
import com.example.teldalio.ReferSucessful;

/**
 * Click handler used by {@link ReferActivity}.
 * <ul>
 *   <li><b>mode 0</b>: opens {@link DashBoard}.</li>
 *   <li><b>any other mode</b>: opens {@link ReferSucessful}.</li>
 * </ul>
 */
public final class ReferActivityNavListener implements View.OnClickListener {
    public final int mode;
    public final ReferActivity activity;

    @Override
    public final void onClick(View view) {
        final int mode = this.mode;
        final Context ctx = activity;
        // Only mode 0 leads to DashBoard; every other value, negative ones included, takes the
        // default branch and opens ReferSucessful.
        switch (mode) {
            case 0:
                // The intent is built from the application context but started from the activity
                // itself, so no new-task flag is needed.
                ctx.startActivity(new Intent(ctx.getApplicationContext(), DashBoard.class));
                break;
            default:
                ctx.startActivity(new Intent(ctx.getApplicationContext(), ReferSucessful.class));
                break;
        }
    }

    public ReferActivityNavListener(ReferActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
