/*
 * Drives the customer's purchase screens under Robolectric against the back end stub, logged in as
 * ravi through the shared login helper. The My Purchases pager, the purchase detail screen, the
 * bottom navigation of PurchasesActivity and the order tracking list each get their own test.
 * Every expected name, date, id and status comes from the stub's seed data. Screens are started
 * directly with Robolectric, and the intents they fire are read back and compared rather than
 * followed.
 */
package com.example.teldalio;

import static com.example.teldalio.FlowTestHelp.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.myapplication.R;
import com.example.teldalio.Mypurchases.Mypurchases;
import com.example.teldalio.Mypurchases.ViewDetailActivity;
import com.example.teldalio.Purchases.PurchasesActivity;
import com.example.teldalio.track.TrackActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.profile.ProfilePagerAdapter;
import app.tabs.ProductTabFragment;
import app.tabs.ServiceTabFragment;
import app.tabs.SparePartTabFragment;
import network.Order;

@RunWith(RobolectricTestRunner.class)
public class PurchasesFlowTest {
    /**
     * The stub returned at login, kept so a test can take seeded orders from it and hand them to a
     * screen.
     */
    private stubs.BackendStub stub;

    @Before
    public void setUp() {
        stub = login("ravi", "ravi123", 2);
    }

    @Test
    public void tabsListOnlyTheirKindOfTheCustomersOrdersAndRowsOpenTheDetail() {
        // setup() runs the activity through create, start and resume, so its pager and tab layout
        // already exist when the test reads them.
        Mypurchases screen = Robolectric.buildActivity(Mypurchases.class).setup().get();
        ProfilePagerAdapter pager = (ProfilePagerAdapter) screen.viewPager.getAdapter();
        assertEquals("Spare Parts", screen.tabLayout.getTabAt(1).getText().toString());
        // The order id each tab should show, by tab index: the seed gives this customer exactly
        // one order of each kind, so every tab waits for a single row.
        int[] expected = {101, 102, 103};
        for (int tab = 0; tab < 3; tab++) {
            screen.viewPager.setCurrentItem(tab);
            Fragment page = (Fragment) pager.fragmentList.get(tab);
            // The pager builds a page's view only after it becomes current, so the test waits for
            // the view before looking up its list.
            TestSupport.idleUntil(() -> page.getView() != null);
            RecyclerView products = page.getView().findViewById(R.id.recylerproductdetails);
            // The rows arrive through an asynchronous back end call, so the test idles the looper
            // until the one expected order is bound.
            TestSupport.idleUntil(() -> items(products).size() == 1);
            assertEquals(expected[tab], ((Order) items(products).get(0)).id.intValue());
        }
        Fragment first = (Fragment) pager.fragmentList.get(0);
        // After the loop ends on tab 2, page 0 is two pages away and is expected to have lost its
        // view; the test switches back to tab 0 to get a fresh one before clicking a row.
        assertNull(first.getView());
        screen.viewPager.setCurrentItem(0);
        TestSupport.idleUntil(() -> first.getView() != null);
        RecyclerView purifiers = first.getView().findViewById(R.id.recylerproductdetails);
        row(purifiers, 1, 0).performClick();
        // A row click must start ViewDetailActivity and pass the clicked Order as the serializable
        // "purchase" extra, which the next two asserts check.
        Intent detail = started();
        assertEquals(ViewDetailActivity.class.getName(), target(detail));
        assertEquals("AquaPure RO 7L", ((Order) detail.getSerializableExtra("purchase")).productName);
        // The back arrow and the system back key are both expected to open DashBoard, not just
        // finish this screen.
        screen.findViewById(R.id.imgBackMypurchases).performClick();
        assertEquals(DashBoard.class.getName(), target(started()));
        screen.onBackPressed();
        assertEquals(DashBoard.class.getName(), target(started()));
    }

    @Test
    public void detailShowsThePurchasePicked() {
        // The first seeded order is passed in directly, so the detail screen is tested without the
        // list screen in front of it.
        Order order = stub.orders.get(0);
        ViewDetailActivity screen = Robolectric.buildActivity(ViewDetailActivity.class,
                new Intent().putExtra("purchase", order)).setup().get();
        assertEquals("AquaPure RO 7L", text(screen.getWindow().getDecorView(), R.id.txtProductname));
        assertEquals("2024-03-01", text(screen.getWindow().getDecorView(), R.id.purchase_date));
        // The reminder and service lists must show exactly the order's own lists, in the same
        // order.
        assertEquals(order.reminders, items(list(screen, R.id.reminderlist)));
        assertEquals(order.services, items(list(screen, R.id.recylerservicedetails)));
        // The status row at position 1 of 2 is expected to read Delivered, dated the same day as
        // the purchase.
        View status = row(list(screen, R.id.statuslist), 2, 1);
        assertEquals("Delivered", text(status, R.id.row_title));
        assertEquals("2024-03-01", text(status, R.id.row_detail));
        screen.findViewById(R.id.imgBack).performClick();
        assertEquals(Mypurchases.class.getName(), target(started()));
    }

    @Test
    public void bottomNavigationSwitchesTheFragment() {
        PurchasesActivity screen = Robolectric.buildActivity(PurchasesActivity.class).setup().get();
        BottomNavigationView nav = screen.findViewById(R.id.bottomNavigationView2);
        // items and pages are paired by index, so each menu id is checked against the fragment
        // class it should put in the frame.
        int[] items = {R.id.nav_spare_parts, R.id.nav_services, R.id.nav_purifiers};
        Class<?>[] pages = {SparePartTabFragment.class, ServiceTabFragment.class, ProductTabFragment.class};
        // Before any item is selected, the activity starts on the purifiers page.
        assertTrue(shown(screen) instanceof ProductTabFragment);
        for (int i = 0; i < 3; i++) {
            nav.setSelectedItemId(items[i]);
            // Ten milliseconds of looper time let the fragment transaction queued by the selection
            // run before the frame is read.
            TestSupport.idleFor(10);
            assertEquals(pages[i], shown(screen).getClass());
        }
    }

    /**
     * Returns whichever fragment currently sits in frame_layout2, or null if none has been added
     * yet.
     */
    private static Fragment shown(PurchasesActivity screen) {
        return screen.getSupportFragmentManager().findFragmentById(R.id.frame_layout2);
    }

    @Test
    public void trackShowsEachOrderWithItsStatus() {
        TrackActivity screen = Robolectric.buildActivity(TrackActivity.class).setup().get();
        RecyclerView track = list(screen, R.id.track_list);
        List<String> shown = new ArrayList<>();
        // Each of the three rows is reduced to "product:status" built from its two standard text
        // views, so one list compare checks both names and order.
        for (int i = 0; i < 3; i++) {
            View row = row(track, 3, i);
            shown.add(text(row, android.R.id.text1) + ":" + text(row, android.R.id.text2));
        }
        // Expected from the seed: the two goods orders are completed and the maintenance visit is
        // still processing.
        assertEquals(Arrays.asList("AquaPure RO 7L:completed", "Sediment Filter:completed",
                "Annual Maintenance Visit:processing"), shown);
    }
}
