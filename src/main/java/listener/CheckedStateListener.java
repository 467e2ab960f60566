package listener;

/**
 * The checked-state listener of a chip group, as ChipSelectionManager.dispatchChange reads it.
 * The MultiTypeHolder that wraps a ChipGroup.OnCheckedChangeListener (data) for its group (extra)
 * is one.
 */
public interface CheckedStateListener {
}
