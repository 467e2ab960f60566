package service;

/** Marks a screen whose service rows open ServiceModal or SerReminderModal. */
public interface ServiceListener {
}
