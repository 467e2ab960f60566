/*
 * Holds the state of one panel window for a feature id: its decor view and shown views, themed
 * context, menu with its presenter and saved state, layout values, and open, expanded and refresh
 * flags. Only featureId is fixed, and every other field is assigned by the code that uses the
 * panel.
 */
package app.delegate;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.view.menu.ListMenuPresenter;
import androidx.appcompat.view.menu.MenuBuilder;

public final class PanelState {
    public int background;
    public View createdPanelView;
    public final int featureId;
    public int gravity;
    public DecorFrameLayout decorView;
    public boolean isInExpandedMode;
    public boolean isOpen;
    public ContextThemeWrapper themedContext;
    public Bundle menuState;
    public MenuBuilder menu;
    public ListMenuPresenter menuPresenter;
    public boolean qwertyMode;
    public boolean refreshDecorView;
    public boolean refreshMenuContent;
    public View shownPanelView;
    public int windowAnimations;

    public PanelState(int featureId) {
        this.featureId = featureId;
        refreshMenuContent = false;
    }
}
