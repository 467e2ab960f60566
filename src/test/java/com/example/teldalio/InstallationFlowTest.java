/*
 * Tests the installation screens as an admin with customer id 1. The tests cover adding an
 * installation, refusing order numbers that do not parse, the date picker's lower bound and its
 * snap-back rule, and activating a purchase from the activation list. setUp logs in through
 * FlowTestHelp.login, which also drains every activity start already queued on the application.
 * Because of that drain, the final back-button check reads only the intent that button produced.
 */
package com.example.teldalio;

import static com.example.teldalio.FlowTestHelp.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

import androidx.recyclerview.widget.RecyclerView;

import com.example.myapplication.R;
import com.example.teldalio.installation.Installation;
import com.example.teldalio.installation.ListActivation;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import network.Purchase;

@RunWith(RobolectricTestRunner.class)
public class InstallationFlowTest {
    private stubs.BackendStub stub;

    @Before
    public void setUp() {
        stub = login("admin", "admin123", 1);
    }

    /**
     * Builds the Installation screen through setup, so it is resumed and its views are ready to
     * use.
     */
    private Installation open() {
        return Robolectric.buildActivity(Installation.class).setup().get();
    }

    @Test
    public void anInstallationIsStored() {
        Installation screen = open();
        screen.orderInput.setText("102");
        screen.dateInput.setText("5/6/2025");
        screen.addButton.performClick();
        // After the "Installation Added" toast, the stub holds one record whose order number was
        // parsed to the int 102 and whose date text was stored unchanged.
        TestSupport.idleUntil(() -> "Installation Added".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, stub.installations.size());
        assertEquals(102, stub.installations.get(0).orderNumber);
        assertEquals("5/6/2025", stub.installations.get(0).date);
    }

    @Test
    public void aNonNumericOrderNumberSendsNothing() {
        Installation screen = open();
        // "abc", the empty string and "12a" all fail integer parsing inside the click handler, so
        // the NumberFormatException comes out of performClick.
        for (String order : new String[] {"abc", "", "12a"}) {
            screen.orderInput.setText(order);
            assertThrows(NumberFormatException.class, screen.addButton::performClick);
        }
        // After a short idle, the stub has seen no installation request and stored nothing.
        TestSupport.idleFor(100);
        assertFalse(stub.requests.toString().contains("installation"));
        assertTrue(stub.installations.isEmpty());
    }

    @Test
    public void thePickerHasNoPastDaysAndEarlierDatesSnapBack() {
        Installation screen = open();
        screen.pickDateButton.performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar today = Calendar.getInstance();
        // The picker opens on today's date, and its minimum date is no earlier than today's
        // midnight, so past days cannot be chosen.
        assertEquals(today.get(Calendar.YEAR), screen.selectedYear);
        assertEquals(today.get(Calendar.DAY_OF_MONTH), screen.selectedDay);
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        assertTrue(dialog.getDatePicker().getMinDate() >= today.getTimeInMillis());

        DatePickerDialog.OnDateSetListener listener = shadowOf(dialog).getOnDateSetListenerCallback();
        DatePicker picker = dialog.getDatePicker();
        // Sets the current selection to year 2030, month 5, day 15; months are zero-based, so this
        // is 15 June.
        screen.selectedYear = 2030;
        screen.selectedMonth = 5;
        screen.selectedDay = 15;
        // {year, month, day picked, snapped back?}
        int[][] cases = {{2029, 9, 20, 1}, {2030, 4, 20, 1}, {2030, 5, 14, 1},
                {2030, 5, 15, 0}, {2030, 6, 1, 0}, {2031, 0, 1, 0}};
        // Each case first moves the picker to 2032-11-31 so that a snap-back shows. A date a year,
        // a month or a day before the selection resets the picker to 2030-5-15. An equal or later
        // date leaves the picker as it was and writes day/(month+1)/year to dateInput, so {2030,
        // 6, 1} gives "1/7/2030".
        for (int[] c : cases) {
            picker.updateDate(2032, 11, 31);
            listener.onDateSet(picker, c[0], c[1], c[2]);
            String shown = picker.getYear() + "-" + picker.getMonth() + "-" + picker.getDayOfMonth();
            assertEquals(c[0] + "-" + c[1], c[3] == 1 ? "2030-5-15" : "2032-11-31", shown);
            if (c[3] == 0) {
                assertEquals(c[2] + "/" + (c[1] + 1) + "/" + c[0], screen.dateInput.getText().toString());
            }
        }
    }

    @Test
    public void activatingRemovesThePurchaseFromTheList() {
        ListActivation screen = Robolectric.buildActivity(ListActivation.class).setup().get();
        RecyclerView rows = list(screen, R.id.installlist);
        // Waits until the list shows one row and checks it against the purchase the stub returns
        // for activation.
        View row = row(rows, 1, 0);
        assertEquals("Ravi Kumar", text(row, R.id.text_customer_name));
        assertEquals("101", text(row, R.id.text_install_order));
        assertEquals("9000000002", text(row, R.id.text_phone_number));
        row.findViewById(R.id.datepicker).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Setting 2030, 5, 15 through the row's picker shows "15/6/2030", with the month turned
        // one-based.
        shadowOf(dialog).getOnDateSetListenerCallback().onDateSet(dialog.getDatePicker(), 2030, 5, 15);
        assertEquals("15/6/2030", text(row, R.id.text_install_date));
        // Activating removes the row once the request returns; every stub purchase is then marked
        // activated (1), and the first stores the date chosen in the row.
        row.findViewById(R.id.activate_btn).performClick();
        TestSupport.idleUntil(() -> screen.adapter.items.isEmpty());
        for (Purchase p : stub.purchases) {
            assertEquals(Integer.valueOf(1), p.activated);
        }
        assertEquals("15/6/2030", stub.purchases.get(0).date);
        // The back button starts DashBoard; started() reads the application's queue, which login
        // emptied beforehand.
        screen.findViewById(R.id.imgBackActivation).performClick();
        assertEquals(DashBoard.class.getName(), target(started()));
    }
}
