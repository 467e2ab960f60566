/*
 * Receives the date chosen in the installation dialog and writes it as day/month/year text into
 * dateInput. The year, month and day are compared in turn against the date stored on the
 * installation when the dialog opened. Any earlier choice moves the picker back to that stored
 * date.
 */
package app.installation;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

public final class InstallationDateListener implements DatePickerDialog.OnDateSetListener {

    public final InstallationClickListener clickListener;

    public InstallationDateListener(InstallationClickListener listener) {
        this.clickListener = listener;
    }

    @Override // android.app.DatePickerDialog.OnDateSetListener
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        // A date before the stored one snaps the picker back to the stored date.
        if (year < this.clickListener.installation.selectedYear) {
            InstallationClickListener listener = this.clickListener;
            datePicker.updateDate(listener.installation.selectedYear, listener.installation.selectedMonth, this.clickListener.installation.selectedDay);
        }
        // The month is compared only within the stored year, so a later year with an earlier month
        // is accepted.
        if (month < this.clickListener.installation.selectedMonth && year == this.clickListener.installation.selectedYear) {
            InstallationClickListener listener = this.clickListener;
            datePicker.updateDate(listener.installation.selectedYear, listener.installation.selectedMonth, this.clickListener.installation.selectedDay);
        }
        // The day is compared only within the stored year and month; for example, stored day 10
        // with picked day 4 of that same month snaps back.
        if (dayOfMonth < this.clickListener.installation.selectedDay && year == this.clickListener.installation.selectedYear && month == this.clickListener.installation.selectedMonth) {
            InstallationClickListener listener = this.clickListener;
            datePicker.updateDate(listener.installation.selectedYear, listener.installation.selectedMonth, this.clickListener.installation.selectedDay);
        }
        // The month is zero-based, so 1 is added. Day 5, month 0 and year Y become "5/1/Y".
        this.clickListener.installation.dateInput.setText(dayOfMonth + "/" + (month + 1) + "/" + year);
    }
}
