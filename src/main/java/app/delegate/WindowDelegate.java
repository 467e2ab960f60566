package app.delegate;

import android.content.Context;
import android.view.KeyEvent;

/**
 * The window side that DecorFrameLayout and ReceiverBinding talk to: its context, its panels by
 * feature id, and the key dispatch of its owner.
 */
public final class WindowDelegate {
    public final Context context;
    public final KeyDelegate keyDelegate;
    public PanelState[] panels = new PanelState[0];

    public WindowDelegate(Context context, KeyDelegate keyDelegate) {
        this.context = context;
        this.keyDelegate = keyDelegate;
    }

    public boolean dispatchKeyEvent(KeyEvent keyEvent) {
        return keyDelegate.dispatchKey(keyEvent);
    }

    /**
     * The panel of a feature is made on first use and kept.
     */
    public PanelState getPanelState(int featureId) {
        if (panels.length <= featureId) {
            PanelState[] grown = new PanelState[featureId + 1];
            System.arraycopy(panels, 0, grown, 0, panels.length);
            panels = grown;
        }
        if (panels[featureId] == null) {
            panels[featureId] = new PanelState(featureId);
        }
        return panels[featureId];
    }

    /**
     * A closed panel shows nothing, and its decor view is rebuilt when it opens again.
     */
    public void closePanel(PanelState panelState, boolean doCallback) {
        panelState.isOpen = false;
        panelState.shownPanelView = null;
        panelState.refreshDecorView = true;
    }
}
