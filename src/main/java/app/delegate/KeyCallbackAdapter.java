package app.delegate;

import android.view.KeyEvent;

import viewcompat.KeyEventHandler;

/**
 * Forwards every key event to dispatchKey and returns its handled result unchanged.
 */
public final class KeyCallbackAdapter implements KeyEventHandler {
    public final KeyDelegate delegate;

    public KeyCallbackAdapter(KeyDelegate keyDelegate) {
        this.delegate = keyDelegate;
    }

    @Override
    public final boolean onKeyEvent(KeyEvent keyEvent) {
        return this.delegate.dispatchKey(keyEvent);
    }
}
