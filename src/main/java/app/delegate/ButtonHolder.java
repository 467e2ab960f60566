package app.delegate;

import android.content.DialogInterface;
import android.os.Handler;
import android.widget.Button;

/**
 * A dialog's three buttons and the handler that receives their clicks.
 */
public final class ButtonHolder {
    public Button firstButton;
    public Button secondButton;
    public Button thirdButton;
    public Handler handler;
    public DialogInterface dialog;
}
