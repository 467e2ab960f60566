/*
 * Declares what an action-bar-based drawer toggle needs beyond ActionBarDrawerToggle.Delegate: a
 * themed context, the theme's up indicator, navigation visibility and content descriptions.
 */
package app.delegate;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.app.ActionBarDrawerToggle;

public interface ActionBarDelegate extends ActionBarDrawerToggle.Delegate {
    Context getActionBarThemedContext();

    Drawable getThemeUpIndicator();

    boolean isNavigationVisible();

    void setActionBarDescription(int resId);

    void setActionBarUpIndicator(Drawable indicator, int resId);
}
