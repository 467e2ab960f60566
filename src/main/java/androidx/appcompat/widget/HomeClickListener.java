/*
 * Opens the dashboard from MyProfile's home button when kind is 7.
 */
package androidx.appcompat.widget;

import android.content.Intent;
import android.view.View;

import com.example.teldalio.DashBoard;
import com.example.teldalio.myProfile.MyProfile;

/**
 * Click roles picked by kind: 7 is MyProfile's home button, which opens the dashboard.
 */
public final class HomeClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public HomeClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // Every kind other than 7 makes a click do nothing.
        switch (this.kind) {
            case 7:
                MyProfile profile = (MyProfile) this.target;
                // Starts the dashboard from the application context without finishing MyProfile.
                profile.startActivity(new Intent(profile.getApplicationContext(), DashBoard.class));
                break;
        }
    }
}
