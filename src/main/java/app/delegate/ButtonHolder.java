package app.delegate;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.widget.Button;

/**
 * A dialog's three buttons, their messages and the handler that receives their clicks.
 */
public final class ButtonHolder {
    public Button firstButton;
    public Button secondButton;
    public Button thirdButton;
    /** What each button sends when clicked; null where it sends nothing. */
    public Message firstMessage;
    public Message secondMessage;
    public Message thirdMessage;
    public Handler handler;
    public DialogInterface dialog;
}
