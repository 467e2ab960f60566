/*
 * Before each draw pass, calls onChildViewsChanged on the CoordinatorLayout with code 0, so the
 * children are updated before they are drawn.
 */
package app.coordinator;

import android.view.ViewTreeObserver;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayoutAccess;

public final class CoordinatorPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final CoordinatorLayout coordinatorLayout;

    public CoordinatorPreDrawListener(CoordinatorLayout coordinatorLayout) {
        this.coordinatorLayout = coordinatorLayout;
    }

    @Override
    public final boolean onPreDraw() {
        CoordinatorLayoutAccess.onChildViewsChanged(this.coordinatorLayout, 0);
        // Returning true lets the pending draw go ahead.
        return true;
    }
}
