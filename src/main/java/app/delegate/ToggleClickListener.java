/*
 * Click handler with two roles chosen by kind. Kind 0, set by DrawerToggle on its toolbar's
 * navigation click, toggles the start drawer. Any other kind treats the target as a ButtonHolder:
 * it sends the clicked button's message, then message 1 carrying the dialog to the holder's
 * handler.
 */
package app.delegate;

import android.os.Message;
import android.view.Gravity;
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
        switch (currentKind) {
            case 0:
                {
                    DrawerToggle drawerToggle = (DrawerToggle) obj;
                    DrawerLayout drawerLayout = drawerToggle.drawerLayout;
                    int lockMode = drawerLayout.getDrawerLockMode(Gravity.START);
                    // Closes the start drawer when it is visible and not locked open. Otherwise
                    // opens it, unless it is locked closed.
                    if (drawerLayout.isDrawerVisible(Gravity.START) && lockMode != DrawerLayout.LOCK_MODE_LOCKED_OPEN) {
                        // A missing drawer view throws with the gravity's name.
                        drawerLayout.closeDrawer(Gravity.START);
                    } else if (lockMode != DrawerLayout.LOCK_MODE_LOCKED_CLOSED) {
                        drawerLayout.openDrawer(Gravity.START);
                    }
                    break;
                }
            default:
                {
                    // A clicked view that matches none of the three buttons gives no message, but
                    // message 1 is still sent.
                    ButtonHolder buttonHolder = (ButtonHolder) obj;
                    Button button1 = buttonHolder.firstButton;
                    Button button2 = buttonHolder.secondButton;
                    Button button3 = buttonHolder.thirdButton;
                    // The clicked button's own message, when it has one, goes out before the dismiss.
                    Message message = view == button1 ? buttonHolder.firstMessage
                            : view == button2 ? buttonHolder.secondMessage
                            : view == button3 ? buttonHolder.thirdMessage : null;
                    if (message != null) {
                        // A copy is sent because a Message can be sent only once. The stored one
                        // stays reusable for later clicks.
                        Message.obtain(message).sendToTarget();
                    }
                    buttonHolder.handler.obtainMessage(1, buttonHolder.dialog).sendToTarget();
                    break;
                }
        }
    }
}
