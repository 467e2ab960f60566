package app.delegate;

import android.view.View;
import android.widget.Button;

import androidx.drawerlayout.widget.DrawerLayout;

public final class ToggleClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ToggleClickListener(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int currentKind = kind;
        Object obj = this.target;
        // Kind 0 works on a DrawerToggle's start drawer. Any other kind posts message 1 to a
        // ButtonHolder's handler.
        switch (currentKind) {
            case 0:
                {
                    // 8388611 is Gravity.START
                    DrawerToggle drawerToggle = (DrawerToggle) obj;
                    DrawerLayout drawerLayout = drawerToggle.drawerLayout;
                    int lockMode = drawerLayout.g(8388611);
                    View drawerView = drawerLayout.d(8388611);
                    // Calls b when the start drawer view exists, o returns true for it and lock
                    // mode is not 2. Otherwise calls p, unless lock mode is 1.
                    if ((drawerView != null ? DrawerLayout.o(drawerView) : false) && lockMode != 2) {
                        View openDrawer = drawerLayout.d(8388611);
                        // The view is looked up again, and a missing one throws with the gravity's
                        // name.
                        if (openDrawer == null) {
                            throw new IllegalArgumentException("No drawer view found with gravity " + DrawerLayout.j(8388611));
                        }
                        drawerLayout.b(openDrawer);
                    } else if (lockMode != 1) {
                        View closedDrawer = drawerLayout.d(8388611);
                        if (closedDrawer == null) {
                            throw new IllegalArgumentException("No drawer view found with gravity " + DrawerLayout.j(8388611));
                        }
                        drawerLayout.p(closedDrawer);
                    }
                    break;
                }
            default:
                {
                    ButtonHolder buttonHolder = (ButtonHolder) obj;
                    Button button1 = buttonHolder.firstButton;
                    Button button2 = buttonHolder.secondButton;
                    Button button3 = buttonHolder.thirdButton;
                    // The dialog travels as the message object, so the handler receives it with
                    // what = 1.
                    buttonHolder.handler.obtainMessage(1, buttonHolder.dialog).sendToTarget();
                    break;
                }
        }
    }
}
