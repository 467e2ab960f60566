/*
 * Drives a DrawerArrowDrawable from the start drawer of a DrawerLayout and hands it to a delegate
 * as the navigation or up indicator. The constructor picks the delegate. DrawerLayout calls the
 * listener methods once this object is added as its listener, and they feed the slide position
 * into setProgress. syncState pushes the current open or closed state, with the matching content
 * description, to the delegate.
 */
package app.delegate;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.example.myapplication.R;

public final class DrawerToggle implements DrawerLayout.DrawerListener {
    public final DrawerArrowDrawable arrowDrawable;
    public final int closeContentDescRes;
    public final ActionBarDrawerToggle.Delegate delegate;
    public final DrawerLayout drawerLayout;
    public boolean indicatorEnabled = false;
    public final int openContentDescRes;

    public DrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar) {
        // A toolbar takes priority, and its navigation click toggles the drawer through kind 0.
        // Without one, an AppCompatActivity gives its own toggle delegate.
        if (toolbar != null) {
            this.delegate = new ToolbarDelegate(toolbar);
            toolbar.setNavigationOnClickListener(new ToggleClickListener(0, this));
        } else {
            ActionBarDrawerToggle.Delegate actionBarDelegate;
            if (activity instanceof ActionBarDrawerToggle.DelegateProvider) {
                actionBarDelegate = ((ActionBarDrawerToggle.DelegateProvider) activity).getDrawerToggleDelegate();
            } else {
                actionBarDelegate = new MultiTypeHolder(activity, 0);
            }
            this.delegate = actionBarDelegate;
        }
        this.drawerLayout = drawerLayout;
        // Both descriptions use the same string, so screen readers hear the same text whether the
        // drawer is open or closed.
        this.openContentDescRes = R.string.app_name;
        this.closeContentDescRes = R.string.app_name;
        this.arrowDrawable = new DrawerArrowDrawable(this.delegate.getActionBarThemedContext());
        this.delegate.getThemeUpIndicator();
    }

    public final void setProgress(float progress) {
        DrawerArrowDrawable drawable = this.arrowDrawable;
        // The vertical mirror changes only at the two ends: on at 1 (open) and off at 0. Values in
        // between keep the last mirror, so the arrow turns one way while opening and the other way
        // while closing.
        if (progress == 1.0f) {
            drawable.setVerticalMirror(true);
        } else if (progress == 0.0f) {
            drawable.setVerticalMirror(false);
        }
        // The drawable is redrawn only when the progress actually changes.
        if (drawable.getProgress() != progress) {
            drawable.setProgress(progress);
            drawable.invalidateSelf();
        }
    }

    /**
     * The arrow follows the start drawer, and the toolbar shows it as its navigation icon.
     */
    public final void syncState() {
        boolean open = this.drawerLayout.isDrawerOpen(Gravity.START);
        setProgress(open ? 1.0f : 0.0f);
        // An open drawer shows the close description, and a closed drawer shows the open one.
        this.delegate.setActionBarUpIndicator(this.arrowDrawable, open ? this.closeContentDescRes : this.openContentDescRes);
    }

    @Override
    public final void onDrawerSlide(View drawerView, float slideOffset) {
        // The slide offset is clamped to 0..1. For example, -0.2 becomes 0 and 1.3 becomes 1.
        setProgress(Math.min(1.0f, Math.max(0.0f, slideOffset)));
    }

    @Override
    public final void onDrawerOpened(View drawerView) {
        setProgress(1.0f);
    }

    @Override
    public final void onDrawerClosed(View drawerView) {
        setProgress(0.0f);
    }

    @Override
    public final void onDrawerStateChanged(int newState) {
    }
}
