package servicereminder;

/** Marks a purchase tab whose service reminder rows open SerReminderModal. */
public interface ServiceReminderListener {
}
