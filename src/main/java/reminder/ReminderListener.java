package reminder;

/** Marks a screen whose contract reminder rows open ContractReminderModal. */
public interface ReminderListener {
}
