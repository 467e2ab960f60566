/*
 * Handles taps on the dashboard's entries. One listener class serves every entry, and the action
 * number given at construction picks the screen to open. Each branch starts the target activity
 * with an intent built from the dashboard's application context and then finishes the dashboard,
 * so the dashboard leaves the back stack. The three contact branches open the same contact screen
 * and differ only in the integer extra they pass.
 */
package app.teldalio.listeners;

import android.content.Intent;
import android.view.View;

import com.example.teldalio.DashBoard;
import com.example.teldalio.Mypurchases.Mypurchases;
import com.example.teldalio.ReferActivity;
import com.example.teldalio.WebStoreActivity;
import com.example.teldalio.conatctus.ContactUsActivity;
import com.example.teldalio.followup.FollowUpActivity;
import com.example.teldalio.installation.ListActivation;
import com.example.teldalio.track.TrackActivity;

public final class DashboardClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 through 7 each open a named screen, and any other value
     * opens the purchases screen.
     */
    public final int action;
    public final DashBoard dashBoard;

    public DashboardClickListener(DashBoard dashBoard, int i) {
        this.action = i;
        this.dashBoard = dashBoard;
    }

    @Override
    public final void onClick(View view) {
        DashBoard dashBoard = this.dashBoard;
        switch (this.action) {
            case 0:
                dashBoard.startActivity(new Intent(dashBoard.getApplicationContext(), WebStoreActivity.class));
                // Finishing right after startActivity closes the dashboard, so pressing back from
                // the new screen does not return to it.
                dashBoard.finish();
                return;
            case 1:
                dashBoard.startActivity(new Intent(dashBoard.getApplicationContext(), ListActivation.class));
                dashBoard.finish();
                return;
            case 2: {
                Intent intent = new Intent(dashBoard.getApplicationContext(), ContactUsActivity.class);
                // Action 2 passes 3 under the "Integer" key, action 3 passes 2 and action 4 passes
                // 1; this value is the only thing that tells these three intents apart.
                intent.putExtra("Integer", 3);
                dashBoard.startActivity(intent);
                dashBoard.finish();
                return;
            }
            case 3: {
                Intent intent = new Intent(dashBoard.getApplicationContext(), ContactUsActivity.class);
                intent.putExtra("Integer", 2);
                dashBoard.startActivity(intent);
                dashBoard.finish();
                return;
            }
            case 4: {
                Intent intent = new Intent(dashBoard.getApplicationContext(), ContactUsActivity.class);
                intent.putExtra("Integer", 1);
                dashBoard.startActivity(intent);
                dashBoard.finish();
                return;
            }
            case 5:
                dashBoard.startActivity(new Intent(dashBoard.getApplicationContext(), FollowUpActivity.class));
                dashBoard.finish();
                return;
            case 6:
                dashBoard.startActivity(new Intent(dashBoard.getApplicationContext(), ReferActivity.class));
                dashBoard.finish();
                return;
            case 7:
                dashBoard.startActivity(new Intent(dashBoard.getApplicationContext(), TrackActivity.class));
                dashBoard.finish();
                return;
            // Any action outside 0 to 7, including a negative one, opens the purchases screen.
            default:
                dashBoard.startActivity(new Intent(dashBoard.getApplicationContext(), Mypurchases.class));
                dashBoard.finish();
                return;
        }
    }
}
