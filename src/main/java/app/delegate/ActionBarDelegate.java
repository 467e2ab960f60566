package app.delegate;

import android.content.Context;
import android.graphics.drawable.Drawable;

import graphics.ArrowDrawable;

/**
 * The action bar operations DrawerToggle needs, backed by a toolbar, a WindowDelegate or the
 * platform ActionBar.
 */
public interface ActionBarDelegate {
    Context getActionBarThemedContext();

    Drawable getThemeUpIndicator();

    boolean isNavigationVisible();

    void setActionBarDescription(int resId);

    void setActionBarUpIndicator(ArrowDrawable indicator, int resId);
}
