package app.delegate;

import android.app.Activity;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.example.myapplication.R;

import drawer.DrawerCallbacks;

import graphics.ArrowDrawable;

import network.NetResult;

public final class DrawerToggle implements DrawerCallbacks {
    public final ArrowDrawable arrowDrawable;
    public final int closeContentDescRes;
    public final ActionBarDelegate delegate;
    public final DrawerLayout drawerLayout;
    public boolean indicatorEnabled = false;
    public final int openContentDescRes;

    public DrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar) {
        // A toolbar takes priority, and its navigation click toggles the drawer through kind 0.
        // Without one, a DelegateOwner must be a DelegateActivity whose delegate is a
        // WindowDelegate.
        if (toolbar != null) {
            this.delegate = new NetResult(toolbar);
            toolbar.setNavigationOnClickListener(new ToggleClickListener(0, this));
        } else {
            ActionBarDelegate actionBarDelegate;
            if (activity instanceof DelegateOwner) {
                DelegateHost delegateHost = ((DelegateActivity) ((DelegateOwner) activity)).getDelegate();
                WindowDelegate windowDelegate = (WindowDelegate) delegateHost;
                actionBarDelegate = new WindowActionBarDelegate(windowDelegate, 3);
            } else {
                actionBarDelegate = new MultiTypeHolder(activity, 0);
            }
            this.delegate = actionBarDelegate;
        }
        this.drawerLayout = drawerLayout;
        // The open and close descriptions both use app_name.
        this.openContentDescRes = R.string.app_name;
        this.closeContentDescRes = R.string.app_name;
        this.arrowDrawable = new ArrowDrawable(this.delegate.getActionBarThemedContext());
        this.delegate.getThemeUpIndicator();
    }

    public final void setProgress(float progress) {
        ArrowDrawable drawable = this.arrowDrawable;
        // Only the exact ends 1 and 0 change the flip. Values in between keep the previous state.
        if (progress == 1.0f) {
            drawable.setFlipped(true);
        } else if (progress == 0.0f) {
            drawable.setFlipped(false);
        }
        // Redraws only when progress actually changes.
        if (drawable.progress != progress) {
            drawable.progress = progress;
            drawable.invalidateSelf();
        }
    }
}
