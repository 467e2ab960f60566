package app.delegate;

import android.os.Bundle;
import android.view.View;

import menu.MenuListPresenter;
import menu.NavigationMenuHost;

import support.ThemedContext;

public final class PanelState {
    public int background;
    public View createdPanelView;
    public final int featureId;
    public int gravity;
    public DecorFrameLayout decorView;
    public boolean isInExpandedMode;
    public boolean isOpen;
    public ThemedContext themedContext;
    public Bundle menuState;
    public NavigationMenuHost menu;
    public MenuListPresenter menuPresenter;
    public boolean qwertyMode;
    public boolean refreshDecorView;
    public boolean refreshMenuContent;
    public View shownPanelView;
    public int windowAnimations;

    /**
     * Only featureId is fixed. Every other field starts at its default and is filled in as the
     * panel is prepared.
     */
    public PanelState(int featureId) {
        this.featureId = featureId;
        refreshMenuContent = false;
    }
}
