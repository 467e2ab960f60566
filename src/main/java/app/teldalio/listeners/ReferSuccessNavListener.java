/*
 * Click listener that opens WebStoreActivity from the ReferSucessful screen it was built with.
 */
package app.teldalio.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.example.teldalio.ReferSucessful;
import com.example.teldalio.WebStoreActivity;

/**
 * Click handler on {@link ReferSucessful} that opens {@link WebStoreActivity}.
 */
public final class ReferSuccessNavListener implements View.OnClickListener {
    public final ReferSucessful activity;

    @Override
    public final void onClick(View view) {
        ReferSucessful activity = this.activity;
        // The intent uses the application context, but startActivity is called on the activity, so
        // the store screen opens in the same task.
        activity.startActivity(new Intent(activity.getApplicationContext(), WebStoreActivity.class));
    }

    public ReferSuccessNavListener(ReferSucessful activity) {
        this.activity = activity;
    }
}
