package androidx.coordinatorlayout.widget;

import android.view.ViewGroup;

/**
 * Lets the copies in app.coordinator reach the package-private members of CoordinatorLayout that
 * have no public counterpart: the hierarchy listener set by setOnHierarchyChangeListener, and
 * onChildViewsChanged (0 pre-draw, 1 nested scroll, 2 view removed).
 */
public final class CoordinatorLayoutAccess {
    public static ViewGroup.OnHierarchyChangeListener hierarchyListener(CoordinatorLayout layout) {
        return layout.mOnHierarchyChangeListener;
    }

    public static void onChildViewsChanged(CoordinatorLayout layout, int type) {
        layout.onChildViewsChanged(type);
    }
}
