package androidx.coordinatorlayout.widget;

import androidx.core.view.WindowInsetsCompat;

/**
 * Reaches CoordinatorLayout's own insets handling, which its package keeps to itself.
 */
public final class CoordinatorInsets {
    /**
     * On a change the layout keeps the insets, draws the status bar background only for a top
     * inset, offers them to the behaviors of its fitting children until consumed, and relayouts.
     */
    public static WindowInsetsCompat setWindowInsets(CoordinatorLayout coordinatorLayout, WindowInsetsCompat insets) {
        return coordinatorLayout.setWindowInsets(insets);
    }
}
