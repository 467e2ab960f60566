/*
 * Exercises the dashboard under Robolectric for a regular user and for an admin, and the polling
 * service the admin's dashboard starts. The regular user's checks cover the header, the reminder
 * lists, the drawer toggle, the menu and the cards. The admin's checks cover the extra cards and
 * the service start, and further tests cover the drawer lock modes and the service's notifications
 * and worker threads. setUp starts a fresh backend stub and clears the static username and
 * customer id, so no login carries over between tests. Navigation checks use LoginJobsTest.next,
 * which waits for the next started activity, removes it from the queue and checks its class, so
 * each click must be matched by one next call in the same order.
 */
package com.example.teldalio;

import static com.example.teldalio.LoginJobsTest.next;
import static com.example.teldalio.LoginJobsTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.example.myapplication.R;
import com.example.teldalio.Mypurchases.Mypurchases;
import com.example.teldalio.conatctus.ContactUsActivity;
import com.example.teldalio.followup.FollowUpActivity;
import com.example.teldalio.foreground.ForegroundService;
import com.example.teldalio.installation.ListActivation;
import com.example.teldalio.myProfile.MyProfile;
import com.example.teldalio.track.TrackActivity;
import com.google.android.material.navigation.NavigationView;

import config.AppConstants;

import java.util.Arrays;

import network.ContactUsRecord;
import network.Order;
import network.Reminder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNotificationManager;

import recognition.PollingWorker;
import reminder.ReminderAdapter;
import session.UserSession;
import stubs.BackendStub;

/** Issue 6: the dashboard, its drawer, cards and the admin's foreground service. */
@RunWith(RobolectricTestRunner.class)
public class DashBoardJobTest {
    /**
     * A new BackendStub for each test; the last test adds records straight into its order and
     * contact lists.
     */
    private BackendStub stub;

    @Before
    public void setUp() {
        stub = TestSupport.startStub();
        // These fields are static and outlive a test, so a customerId left set would let the later
        // wait on customerId pass before any lookup ran.
        AppConstants.username = "";
        UserSession.customerId = null;
    }

    /**
     * Saves the credentials to preferences before building the activity, so the login is already
     * stored when the dashboard runs its lifecycle through setup; the null intent means a plain
     * launch.
     */
    private DashBoard dashboard(String user, String password) {
        TestSupport.saveLogin(RuntimeEnvironment.getApplication(), user, password);
        return start(DashBoard.class, null);
    }

    /**
     * Finds the toolbar's navigation button by type, taking the first direct child that is an
     * ImageButton; if there is none, the AssertionError fails the test.
     */
    private static View navButton(DashBoard d) {
        ViewGroup toolbar = d.findViewById(R.id.toolbar_dash);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                return toolbar.getChildAt(i);
            }
        }
        throw new AssertionError("no navigation button");
    }

    /** Lets the drawer's slide animation finish (Robolectric draws no frames), then tells whether it is open. */
    private static boolean drawerOpen(DashBoard d) {
        // Five rounds of computeScroll, each followed by 300 ms of idling (1.5 s in all), carry
        // the slide to its end; without them isDrawerOpen would still report the state from before
        // the click.
        for (int i = 0; i < 5; i++) {
            d.drawerLayout.computeScroll();
            TestSupport.idleFor(300);
        }
        return d.drawerLayout.isDrawerOpen(GravityCompat.START);
    }

    /**
     * Goes through the RecyclerView's ReminderAdapter to its items list and returns the first
     * Reminder's name; an empty list throws, so call it only after the data has loaded.
     */
    private static String firstReminder(DashBoard d, int list) {
        return ((Reminder) ((ReminderAdapter) ((RecyclerView) d.findViewById(list)).getAdapter()).items.get(0)).name;
    }

    /**
     * True while any live thread has a PollingWorker frame on its stack, which shows whether the
     * service's workers are still running.
     */
    private static boolean workersRunning() {
        return Thread.getAllStackTraces().values().stream().anyMatch(stack -> Arrays.stream(stack)
                .anyMatch(frame -> frame.getClassName().equals(PollingWorker.class.getName())));
    }

    @Test
    public void userDashboardShowsHeaderRemindersDrawerNavigationAndCards() {
        DashBoard d = dashboard("ravi", "ravi123");
        NavigationView nav = d.findViewById(R.id.navigation_menu_dash);
        // The drawer header greets the user with the saved username in upper case.
        assertEquals("Welcome, RAVI", ((TextView) nav.getHeaderView(0).findViewById(R.id.user)).getText().toString());
        // The reminder adapters are read only after the customer id lookup has finished;
        // firstReminder would throw on a list that is still empty.
        TestSupport.idleUntil(() -> UserSession.customerId != null);
        assertEquals("Filter Change", firstReminder(d, R.id.servicereminder));
        assertEquals("Annual Maintenance", firstReminder(d, R.id.contractreminder));
        assertEquals(d.getResources().getColor(R.color.black), d.drawerToggle.arrowDrawable.getPaint().getColor());

        // Two clicks on the same button check that the toggle both opens and then closes the
        // drawer.
        navButton(d).performClick();
        assertTrue(drawerOpen(d));
        navButton(d).performClick();
        assertFalse(drawerOpen(d));

        // A regular user gets neither admin card, and no service start is queued on the
        // application.
        assertEquals(View.GONE, d.followupCard.getVisibility());
        assertEquals(View.GONE, d.installationCard.getVisibility());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());

        // items and screens are parallel arrays: menu item i must start screens[i], and next
        // removes each intent so the following round sees only its own.
        int[] items = {R.id.my_refer, R.id.nav_profile, R.id.refer};
        Class<?>[] screens = {MyReferrals.class, MyProfile.class, ReferActivity.class};
        for (int i = 0; i < items.length; i++) {
            nav.getMenu().performIdentifierAction(items[i], 0);
            next(d, screens[i]);
        }
        // The "Integer" extra is read with a default of -1, so the first four cards are shown to
        // start their screens without it, while the three ContactUsActivity cards pass 3, 2 and 1
        // in that order.
        int[] cards = {R.id.Myrefer_Card, R.id.card_purchases, R.id.track_Card, R.id.refe_earnr, R.id.bookdemo, R.id.bookservice, R.id.bookcomplaint};
        Class<?>[] targets = {WebStoreActivity.class, Mypurchases.class, TrackActivity.class, ReferActivity.class,
            ContactUsActivity.class, ContactUsActivity.class, ContactUsActivity.class};
        int[] extras = {-1, -1, -1, -1, 3, 2, 1};
        for (int i = 0; i < cards.length; i++) {
            d.findViewById(cards[i]).performClick();
            assertEquals(extras[i], next(d, targets[i]).getIntExtra("Integer", -1));
        }
    }

    @Test
    public void adminSeesFollowUpAndInstallationAndStartsTheService() {
        DashBoard d = dashboard("admin", "admin123");
        assertEquals(View.VISIBLE, d.followupCard.getVisibility());
        assertEquals(View.VISIBLE, d.installationCard.getVisibility());
        // The admin's dashboard queues ForegroundService on the application, read here from the
        // application's shadow rather than the activity's.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(ForegroundService.class.getName(), service.getComponent().getClassName());
        d.followupCard.performClick();
        next(d, FollowUpActivity.class);
        d.installationCard.performClick();
        next(d, ListActivation.class);
    }

    @Test
    public void toggleRespectsTheLockModes() {
        DashBoard d = dashboard("ravi", "ravi123");
        // With the drawer locked closed, a toggle click leaves it closed.
        d.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, GravityCompat.START);
        navButton(d).performClick();
        assertFalse(drawerOpen(d));
        // Locking it open opens the drawer with no click, and a further toggle click cannot close
        // it.
        d.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_OPEN, GravityCompat.START);
        assertTrue(drawerOpen(d));
        navButton(d).performClick();
        assertTrue(drawerOpen(d));
    }

    @Test
    public void serviceRunsOngoingNotificationAndWorkersUntilDestroyed() {
        // create followed by startCommand(flags 0, startId 1) runs the service the way a start
        // request would, and the foreground notification text is checked first.
        ServiceController<ForegroundService> controller = Robolectric.buildService(ForegroundService.class).create().startCommand(0, 1);
        ForegroundService service = controller.get();
        assertEquals("Activity Recognition is running....",
                shadowOf(shadowOf(service).getLastForegroundNotification()).getContentText());
        ShadowNotificationManager notes = shadowOf(service.getSystemService(NotificationManager.class));
        // Waits until both polling kinds have posted: a notification tagged "order" with id 104
        // and one tagged "contact" with id 1, so each notification id is its record's id.
        TestSupport.idleUntil(() -> notes.getNotification("order", 104) != null && notes.getNotification("contact", 1) != null);
        assertTrue(workersRunning());
        // After destroy, the wait passes only once no thread is executing PollingWorker code.
        controller.destroy();
        TestSupport.idleUntil(() -> !workersRunning());
    }

    @Test
    public void eachNewOrderAndContactIsNotifiedOnce() throws Exception {
        // The service is only created here, and polling is driven by calling poll() directly for
        // kinds 0 (orders) and 1 (contacts).
        ForegroundService service = Robolectric.buildService(ForegroundService.class).create().get();
        NotificationManager manager = service.getSystemService(NotificationManager.class);
        ShadowNotificationManager notes = shadowOf(manager);
        for (int kind = 0; kind < 2; kind++) {
            new PollingWorker(service, kind).poll();
        }
        // The first round notifies every record the stub already holds, 5 across both kinds.
        assertEquals(5, notes.size());
        // cancelAll empties the manager, so the next count covers only the second round.
        manager.cancelAll();
        Order order = new Order();
        order.id = 105;
        order.customerId = 3;
        ContactUsRecord contact = new ContactUsRecord();
        contact.id = 2;
        contact.purpose = "2";
        // The stub's lists are changed under the stub's lock.
        synchronized (stub) {
            stub.orders.add(order);
            stub.contacts.add(contact);
        }
        for (int kind = 0; kind < 2; kind++) {
            new PollingWorker(service, kind).poll();
        }
        // New PollingWorker objects post exactly 2 notifications, for order 105 and contact 2, so
        // records notified in the first round are not notified again.
        assertEquals(2, notes.size());
        assertTrue(notes.getNotification("order", 105) != null && notes.getNotification("contact", 2) != null);
    }
}
