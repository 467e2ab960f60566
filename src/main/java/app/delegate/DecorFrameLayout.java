/*
 * A content frame that gives its WindowDelegate the first chance at key events and closes panel 0
 * when a gesture starts outside its bounds. Background resources are loaded through
 * AppCompatResources.
 */
package app.delegate;

import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.ContentFrameLayout;

public final class DecorFrameLayout extends ContentFrameLayout {
    public final WindowDelegate delegate;

    public DecorFrameLayout(WindowDelegate windowDelegate, ContextThemeWrapper themedContext) {
        super(themedContext, null);
        this.delegate = windowDelegate;
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        // The delegate sees each key event first. The normal view dispatch runs only when the
        // delegate does not consume it.
        return this.delegate.dispatchKeyEvent(keyEvent) || super.dispatchKeyEvent(keyEvent);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // Only the start of a gesture is checked.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            int x = (int) motionEvent.getX();
            int y = (int) motionEvent.getY();
            // A touch down outside the view (with a 5px margin) closes the panel
            boolean isOutside = false;
            // Coordinates are relative to this view, so a down at x = -6 or at width + 6 counts as
            // outside, while x = -5 still counts as inside.
            if (x < -5 || y < -5 || x > getWidth() + 5 || y > getHeight() + 5) {
                isOutside = true;
            }
            if (isOutside) {
                WindowDelegate windowDelegate = this.delegate;
                // Closes panel 0 through the delegate and returns true, which takes the gesture
                // away from the children.
                windowDelegate.closePanel(windowDelegate.getPanelState(0), true);
                return true;
            }
        }
        return super.onInterceptTouchEvent(motionEvent);
    }

    @Override
    public final void setBackgroundResource(int resId) {
        // Resources are resolved through AppCompatResources.getDrawable rather than the
        // framework's own lookup.
        setBackgroundDrawable(AppCompatResources.getDrawable(getContext(), resId));
    }
}
