/*
 * Adapts a KeyDelegate to KeyEventDispatcher.Component, so the component's superDispatchKeyEvent
 * step is answered by the delegate's dispatchKey.
 */
package app.delegate;

import android.view.KeyEvent;

import androidx.core.view.KeyEventDispatcher;

public final class KeyCallbackAdapter implements KeyEventDispatcher.Component {
    public final KeyDelegate delegate;

    public KeyCallbackAdapter(KeyDelegate keyDelegate) {
        this.delegate = keyDelegate;
    }

    @Override
    public final boolean superDispatchKeyEvent(KeyEvent keyEvent) {
        return this.delegate.dispatchKey(keyEvent);
    }
}
