/*
 * Handles clicks for an installation screen in one of two modes. Kind 0 stores today's date on the
 * installation and opens a date picker that cannot go earlier than now. InstallationDateListener
 * then writes the chosen date into dateInput. Any other kind reads the order and date fields,
 * builds an AddInstallationRequest, and enqueues it through the shared Retrofit client with a
 * ScreenCallback.
 */
package app.installation;

import android.app.DatePickerDialog;
import android.view.View;

import androidx.fragment.app.ScreenCallback;

import com.example.teldalio.installation.Installation;

import java.util.Calendar;

import retrofit2.Retrofit;

public final class InstallationClickListener implements View.OnClickListener {
    // 0 opens the date picker, any other value submits the installation.
    public final int kind;

    public final Installation installation;

    public InstallationClickListener(Installation installation, int kind) {
        this.kind = kind;
        this.installation = installation;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Calendar calendar = Calendar.getInstance();
                // Calendar's YEAR, MONTH and DAY_OF_MONTH fields; the month is zero-based, as
                // DatePickerDialog expects.
                this.installation.selectedYear = calendar.get(1);
                this.installation.selectedMonth = calendar.get(2);
                this.installation.selectedDay = calendar.get(5);
                DatePickerDialog datePickerDialog = new DatePickerDialog(this.installation, new InstallationDateListener(this), this.installation.selectedYear, this.installation.selectedMonth, this.installation.selectedDay);
                // The picker's lower bound is the current moment, so past days are disabled.
                datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis());
                datePickerDialog.show();
                return;
            default:
                this.installation.orderText = this.installation.orderInput.getText().toString();
                // The date is sent as the text shown, in the day/month/year form written by
                // InstallationDateListener.
                String date = this.installation.dateInput.getText().toString();
                AddInstallationRequest request = new AddInstallationRequest();
                request.date = date;
                // Integer.parseInt throws NumberFormatException on empty or non-numeric order
                // text, before any request is sent.
                request.orderNumber = Integer.parseInt(this.installation.orderText);
                ((Retrofit) ApiClient.getInstance().target).create(InstallationApi.class).addInstallation(request).enqueue(new ScreenCallback(6, this.installation));
                return;
        }
    }
}
