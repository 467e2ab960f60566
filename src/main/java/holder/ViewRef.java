package holder;

import android.view.View;

import listener.CheckedStateListener;

/**
 * Ties a ChipSelectionManager to its group view, and carries the group's checked-state listener
 * (material 1.2.1's ChipGroup does not hand its listener out).
 */
public final class ViewRef {
    public View view;
    public CheckedStateListener listener;
}
