package app.delegate;

import android.view.KeyEvent;

/**
 * The normal key dispatch of a window's owner.
 */
public interface KeyDelegate {
    boolean dispatchKey(KeyEvent keyEvent);
}
