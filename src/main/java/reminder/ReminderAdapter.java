/*
 * Chooses the intent key and modal for DetailAdapter by constructor overload. The static type of
 * the listener decides between service and contract handling, and the listener itself is not
 * passed on.
 */
package reminder;

import com.example.teldalio.myProfile.contractReminder.ContractReminderModal;
import com.example.teldalio.myProfile.serviceReminder.SerReminderModal;

import java.util.List;

import detail.DetailAdapter;
import service.ServiceListener;
import servicereminder.ServiceReminderListener;

/**
 * Reminder rows: service reminders open SerReminderModal ("service__1"), contract reminders open
 * ContractReminderModal ("contract__1").
 */
public class ReminderAdapter extends DetailAdapter {
    /**
     * Does the same as the ServiceReminderListener overload. A bare null listener would be
     * ambiguous between the overloads unless it is cast.
     */
    public ReminderAdapter(List items, ServiceListener listener) {
        super(items, "service__1", SerReminderModal.class);
    }

    public ReminderAdapter(List items, ServiceReminderListener listener) {
        super(items, "service__1", SerReminderModal.class);
    }

    /**
     * Contract reminders use the same "contract__1" key as the other contract overload.
     */
    public ReminderAdapter(List items, ReminderListener listener) {
        super(items, "contract__1", ContractReminderModal.class);
    }

    public ReminderAdapter(List items, ContractReminderListener listener) {
        super(items, "contract__1", ContractReminderModal.class);
    }
}
