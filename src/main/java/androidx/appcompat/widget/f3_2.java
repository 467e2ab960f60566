package androidx.appcompat.widget;

import android.content.Intent;
import android.view.View;

import com.example.teldalio.DashBoard;
import com.example.teldalio.myProfile.MyProfile;

/**
 * Click roles picked by kind: 7 is MyProfile's home button, which opens the dashboard.
 */
public final class f3_2 implements View.OnClickListener {
    public final int kind;
    public final Object b;

    public f3_2(int kind, Object b) {
        this.kind = kind;
        this.b = b;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 7:
                MyProfile profile = (MyProfile) this.b;
                profile.startActivity(new Intent(profile.getApplicationContext(), DashBoard.class));
                break;
        }
    }
}
