/*
 * Tracks which chips of a group are checked, keyed by view id. checkedIds is the source of truth
 * and chipsById maps ids back to chips. In single selection, checkChip unchecks the current chip
 * before adding the new id, and uncheckChip can refuse to drop the last id. Both methods then
 * bring the chip's own checked state in line with the set. dispatchChange tells the holder's
 * listener about the change, and getCheckedChildIds turns the set into ids ordered by child
 * position.
 */
package app.chip;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import app.delegate.MultiTypeHolder;

import holder.ViewRef;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import listener.CheckedStateListener;

public final class ChipSelectionManager {
    /**
     * Holds the ChipGroup and its listener; while it is null, dispatchChange does nothing.
     */
    public ViewRef groupHolder;
    public boolean singleSelection;
    public boolean selectionRequired;
    /**
     * Raw map from Integer id to Chip, used by checkChip to find the chip to uncheck.
     */
    public final HashMap chipsById = new HashMap();
    /**
     * Integer ids of checked chips; a chip counts as checked here whether or not its view agrees
     * yet.
     */
    public final HashSet checkedIds = new HashSet();

    /**
     * Walks children in layout order and keeps only Chip views whose id is in the set. For
     * example, children [chip 7, text view 9, chip 3] with set {3, 9} give [3]. The set is copied
     * first, so the walk reads a snapshot.
     */
    public final ArrayList getCheckedChildIds(ViewGroup viewGroup) {
        HashSet hashSet = new HashSet(this.checkedIds);
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View childAt = viewGroup.getChildAt(i);
            if ((childAt instanceof Chip) && hashSet.contains(Integer.valueOf(childAt.getId()))) {
                arrayList.add(Integer.valueOf(childAt.getId()));
            }
        }
        return arrayList;
    }

    public final void dispatchChange() {
        ViewRef viewRef = this.groupHolder;
        if (viewRef != null) {
            new HashSet(this.checkedIds);
            // The holder's view must be a ChipGroup, or the cast throws.
            ChipGroup chipGroup = (ChipGroup) viewRef.view;
            CheckedStateListener checkedStateListener = viewRef.listener;
            if (checkedStateListener != null) {
                getCheckedChildIds(chipGroup);
                MultiTypeHolder multiTypeHolder = (MultiTypeHolder) checkedStateListener;
                // Only a group in single-selection mode forwards the change here; in
                // multi-selection the listener is not called.
                if (((ChipGroup) multiTypeHolder.extra).isSingleSelection()) {
                    // data is the group's OnCheckedChangeListener; it hears the single checked id.
                    ((ChipGroup.OnCheckedChangeListener) multiTypeHolder.data).onCheckedChanged((ChipGroup) multiTypeHolder.extra, ((ChipGroup) multiTypeHolder.extra).getCheckedChipId());
                }
            }
        }
    }

    /**
     * Returns false without any change when the id is already checked; otherwise it returns
     * whether the id was newly added.
     */
    public final boolean checkChip(Chip chip) {
        int id = chip.getId();
        if (this.checkedIds.contains(Integer.valueOf(id))) {
            return false;
        }
        // getCheckedId yields a real id only in single selection; in multi-selection it yields -1,
        // so the lookup uses -1 and normally finds no chip.
        Chip previous = (Chip) this.chipsById.get(Integer.valueOf(getCheckedId()));
        if (previous != null) {
            // Passes false so that unchecking the previous chip is never blocked by the keep-last
            // rule.
            uncheckChip(previous, false);
        }
        boolean added = this.checkedIds.add(Integer.valueOf(id));
        // Calls setChecked only when the view disagrees, so a chip that is already checked is left
        // alone.
        if (!chip.isChecked()) {
            chip.setChecked(true);
        }
        return added;
    }

    /**
     * Returns whichever id the set's iterator yields first. It returns -1 when selection is
     * multiple or nothing is checked.
     */
    public final int getCheckedId() {
        if (this.singleSelection && !this.checkedIds.isEmpty()) {
            return ((Integer) this.checkedIds.iterator().next()).intValue();
        }
        return -1;
    }

    // With keepLast set, the last checked chip cannot be unchecked.
    public final boolean uncheckChip(Chip chip, boolean keepLast) {
        int id = chip.getId();
        // An id that is not in the set is a no-op returning false.
        if (!this.checkedIds.contains(Integer.valueOf(id))) {
            return false;
        }
        // The chip is forced back to checked so its view matches the set, which still holds its
        // id.
        if (keepLast && this.checkedIds.size() == 1 && this.checkedIds.contains(Integer.valueOf(id))) {
            chip.setChecked(true);
            return false;
        }
        boolean removed = this.checkedIds.remove(Integer.valueOf(id));
        // setChecked is called only when the view still shows checked, which avoids a redundant
        // state change.
        if (chip.isChecked()) {
            chip.setChecked(false);
        }
        return removed;
    }
}
