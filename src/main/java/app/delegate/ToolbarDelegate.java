/*
 * Lets the drawer toggle drive a Toolbar's navigation button as if it were an action bar's up
 * button. The navigation icon and description present at construction are captured, so they can
 * serve as the theme indicator and be restored later.
 */
package app.delegate;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.Toolbar;

/**
 * The drawer toggle's action bar operations on a toolbar: the arrow becomes its navigation icon.
 */
public final class ToolbarDelegate implements ActionBarDelegate {
    public final Toolbar toolbar;
    /**
     * Captured before any change, so later setNavigationIcon calls don't alter what
     * getThemeUpIndicator returns.
     */
    public final Drawable defaultUpIndicator;
    public final CharSequence defaultContentDescription;

    public ToolbarDelegate(Toolbar toolbar) {
        this.toolbar = toolbar;
        this.defaultUpIndicator = toolbar.getNavigationIcon();
        this.defaultContentDescription = toolbar.getNavigationContentDescription();
    }

    @Override
    public Context getActionBarThemedContext() {
        return toolbar.getContext();
    }

    @Override
    public Drawable getThemeUpIndicator() {
        return defaultUpIndicator;
    }

    @Override
    public boolean isNavigationVisible() {
        return true;
    }

    @Override
    public void setActionBarDescription(int resId) {
        // 0 restores the description the toolbar had.
        if (resId == 0) {
            toolbar.setNavigationContentDescription(defaultContentDescription);
        } else {
            toolbar.setNavigationContentDescription(resId);
        }
    }

    @Override
    public void setActionBarUpIndicator(Drawable indicator, int resId) {
        toolbar.setNavigationIcon(indicator);
        // The description is set after the icon, so resId 0 leaves the new icon with the toolbar's
        // original description.
        setActionBarDescription(resId);
    }
}
