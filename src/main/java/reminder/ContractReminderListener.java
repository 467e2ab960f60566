package reminder;

/** Marks a purchase tab whose contract reminder rows open ContractReminderModal. */
public interface ContractReminderListener {
}
