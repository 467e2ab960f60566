/*
 * Exercises the profile screens for a logged-in user with customer id 2. The tests cover the
 * profile display and pull-to-refresh, the detail sheet opened from each list row, profile editing
 * and its failure paths, the referral list, and the splash screen that posts dated subscription
 * requests. The @Before method saves the login and sets the static customer id, and @After clears
 * it so other test classes start without one. Helpers from ScreenTestHelp (text, list, clickRow,
 * next, backendIdle) are imported statically. profile() returns only once the product list is
 * visible and the refresh spinner has stopped.
 */
package com.example.teldalio;

import static com.example.teldalio.ScreenTestHelp.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import app.profile.ProfilePagerAdapter;
import app.teldalio.listeners.SplashSubscriptionCallback;
import com.example.myapplication.R;
import com.example.teldalio.Referal.ReferralModal;
import com.example.teldalio.myProfile.ContractModal;
import com.example.teldalio.myProfile.MyProfile;
import com.example.teldalio.myProfile.ProductModal;
import com.example.teldalio.myProfile.ServiceAdapter.ServiceModal;
import com.example.teldalio.myProfile.contractReminder.ContractReminderModal;
import com.example.teldalio.myProfile.serviceReminder.SerReminderModal;
import config.AppConstants;
import java.lang.reflect.Field;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.Date;
import network.Order;
import network.Profile;
import network.SubscriptionRequest;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import session.UserSession;
import stubs.BackendStub;
import util.DateUtils;

@RunWith(RobolectricTestRunner.class)
public class ProfileFlowTest {
    private BackendStub stub;

    @Before
    public void login() {
        stub = TestSupport.startStub();
        TestSupport.saveLogin(RuntimeEnvironment.getApplication(), "ravi", "ravi123");
        UserSession.customerId = 2;
    }

    @After
    public void clearCustomer() {
        UserSession.customerId = null;
    }

    /**
     * Builds MyProfile, optionally from an intent another screen started, and waits until loading
     * has finished.
     */
    private MyProfile profile(Intent i) {
        MyProfile p = Robolectric.buildActivity(MyProfile.class, i).setup().get();
        TestSupport.idleUntil(() -> p.findViewById(R.id.recylerproductdetails).getVisibility() == View.VISIBLE
                && !p.swipeRefreshLayout.isRefreshing());
        return p;
    }

    /**
     * Counts profile fetches for the saved username, so a refresh shows up as one more request.
     */
    private int profileRequests() {
        return (int) stub.requests.stream().filter(r -> r.startsWith("GET /base/api/get-profile?username=ravi")).count();
    }

    @Test
    public void myProfileShowsRaviAndPullReloads() throws Exception {
        MyProfile p = profile(null);
        assertEquals("Ravi Kumar", text(p, R.id.name));
        assertEquals("Kumar Stores", text(p, R.id.company));
        // Six contact and address fields are joined with "|" so they can be checked in one assert.
        assertEquals("ravi@mail.example|9000000002|ravi@upi|India|Kerala|12 Temple Street",
                String.join("|", p.email.getText(), p.phone.getText(), p.Bankupi.getText(), p.country.getText(),
                        p.State.getText(), p.address.getText()));
        assertEquals("2024-02-15", text(p, R.id.date));
        assertEquals("ADMIN01", text(p, R.id.referedby));
        // ids and counts are parallel: list ids[i] must hold counts[i] items.
        int[] ids = {R.id.recylercontractdetails, R.id.recylerservicedetails, R.id.recyler_refer,
                R.id.servicereminder, R.id.contractreminder, R.id.recylerproductdetails};
        int[] counts = {2, 2, 1, 1, 1, 2};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(counts[i], list(p, ids[i]).getItemCount());
        }
        assertTrue(stub.requests.contains("GET /wp-json/wc/v2/purchases?customer=2"));
        // The pager has three tabs; the first tab's list holds one order, 101, read from its
        // adapter's items field by reflection.
        ProfilePagerAdapter tabs = (ProfilePagerAdapter) ((ViewPager) p.findViewById(R.id.viewpager_id)).getAdapter();
        assertEquals(Arrays.asList("Ro Water Purifier", "Spare Parts", "Services"), tabs.titleList);
        Fragment first = (Fragment) tabs.fragmentList.get(0);
        TestSupport.idleUntil(() -> first.getView() != null);
        RecyclerView purifiers = first.getView().findViewById(R.id.recylerproductdetails);
        TestSupport.idleUntil(() -> purifiers.getAdapter().getItemCount() == 1);
        assertEquals(101, ((Order) FlowTestHelp.items(purifiers).get(0)).id.intValue());

        // The stub's name is changed, then the refresh listener is read from SwipeRefreshLayout's
        // private mListener field and called directly, in place of a swipe.
        stub.profile("ravi").name = "Ravi K";
        Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(p.swipeRefreshLayout)).onRefresh();
        assertTrue(p.swipeRefreshLayout.isRefreshing());
        TestSupport.idleUntil(() -> !p.swipeRefreshLayout.isRefreshing());
        // The spinner turns on at once and off when the reload ends, which makes two profile
        // fetches in all, and the new name is shown.
        assertEquals(2, profileRequests());
        assertEquals("Ravi K", text(p, R.id.name));

        // The home button opens DashBoard and the edit button opens EditProfile.
        p.findViewById(R.id.homeBtn).performClick();
        assertEquals(DashBoard.class.getName(), next().getComponent().getClassName());
        p.findViewById(R.id.editprofile).performClick();
        assertEquals(EditProfile.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void eachRowOpensItsSheet() {
        MyProfile p = profile(null);
        // Each entry holds a list id, the sheet class its first row opens, a text view id on that
        // sheet and the text it should show there.
        Object[][] rows = {
                {R.id.recylercontractdetails, ContractModal.class, R.id.contractname, "Annual Maintenance"},
                {R.id.recylerservicedetails, ServiceModal.class, R.id.mdlservicename, "Installation"},
                {R.id.recylerproductdetails, ProductModal.class, R.id.name1, "AquaPure RO 7L"},
                {R.id.servicereminder, SerReminderModal.class, R.id.name1, "Filter Change"},
                {R.id.contractreminder, ContractReminderModal.class, R.id.name1, "Annual Maintenance"},
                {R.id.recyler_refer, ReferralModal.class, R.id.customername, "Anil Das"}};
        for (Object[] row : rows) {
            clickRow(p, (Integer) row[0], 0);
            Intent i = next();
            assertEquals(((Class<?>) row[1]).getName(), i.getComponent().getClassName());
            Activity sheet = Robolectric.buildActivity(((Class<?>) row[1]).asSubclass(Activity.class), i).setup().get();
            assertEquals(row[3], text(sheet, (Integer) row[2]));
        }
    }

    private EditProfile edit() {
        // Waits for the backend after building the screen, so the fields are filled before the
        // test reads them.
        EditProfile e = Robolectric.buildActivity(EditProfile.class).setup().get();
        backendIdle();
        return e;
    }

    @Test
    public void editProfileSavesAndIsReadBack() {
        EditProfile e = edit();
        assertEquals("Ravi Kumar", e.nameInput.getText().toString());
        assertEquals("Thrissur", e.cityInput.getText().toString());
        e.companyNameInput.setText("Kumar Traders");
        e.cityInput.setText("Kochi");
        e.saveButton.performClick();
        // Saving shows "User Updated", stores the new city in the stub and opens MyProfile, which
        // is built from that intent and shows the new company.
        Intent i = next();
        assertEquals("User Updated", ShadowToast.getTextOfLatestToast());
        assertEquals("Kochi", stub.profile("ravi").city);
        assertEquals("Kumar Traders", text(profile(i), R.id.company));
    }

    @Test
    public void failedUpdateStaysWithoutNavigation() {
        // A login with no profile leaves the form empty; saving still posts the update, but no
        // toast appears.
        TestSupport.saveLogin(RuntimeEnvironment.getApplication(), "ghost", "x");
        EditProfile e = edit();
        assertEquals("", e.nameInput.getText().toString());
        e.saveButton.performClick();
        backendIdle();
        assertTrue(stub.requests.contains("POST /base/api/update-profile"));
        assertNull(ShadowToast.getTextOfLatestToast());
        // unreachable server: the same request and callback on a client pointed at a closed port
        new Retrofit.Builder().baseUrl("http://127.0.0.1:1/").addConverterFactory(GsonConverterFactory.create()).build()
                .create(api.ApiService.class).updateProfile(new Profile())
                .enqueue(new app.teldalio.listeners.ProfileUpdateCallback(e, 0));
        // The failure callback shows "Request failed" and starts no activity.
        TestSupport.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Request failed", ShadowToast.getTextOfLatestToast());
        assertNull(org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void myReferralsListsAndNavigates() {
        AppConstants.username = ""; // as after a process restart: only the preferences hold the name
        MyReferrals m = Robolectric.buildActivity(MyReferrals.class).setup().get();
        // The list fills from the user name kept in preferences.
        TestSupport.idleUntil(() -> list(m, R.id.recyler_refer).getItemCount() == 1);
        clickRow(m, R.id.recyler_refer, 0);
        Intent i = next();
        assertEquals("Anil Das", text(Robolectric.buildActivity(ReferralModal.class, i).setup().get(), R.id.customername));
        m.findViewById(R.id.imgBack).performClick();
        assertEquals(DashBoard.class.getName(), next().getComponent().getClassName());
        m.findViewById(R.id.refer).performClick();
        assertEquals(ReferActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void splashPostsFourDatedSubscriptionsAndHandsOff() {
        Robolectric.buildActivity(SplashMyprofile.class).setup();
        // The splash posts four subscriptions dated today plus 2, 90, 180 and 270 days, each with
        // the app key and the saved username.
        TestSupport.idleUntil(() -> stub.subscriptions.size() == 4);
        int[] days = {2, 90, 180, 270};
        for (int k = 0; k < 4; k++) {
            SubscriptionRequest r = stub.subscriptions.get(k);
            assertEquals(LocalDate.now().plusDays(days[k]).toString(), r.date);
            assertEquals(AppConstants.appKey + "/ravi", r.appKey + "/" + r.username);
        }
        // After 3 s the splash hands off to MyProfile.
        TestSupport.idleFor(3000);
        assertEquals(MyProfile.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void noSubscriptionForProfileWithoutWish() {
        // A profile with no fields set; neither admin nor this user gets a subscription, even
        // though this profile is fetched.
        Profile empty = new Profile();
        empty.username = "empty";
        stub.profiles.add(empty);
        for (String user : new String[] {"admin", "empty"}) {
            TestSupport.saveLogin(RuntimeEnvironment.getApplication(), user, "x");
            Robolectric.buildActivity(SplashMyprofile.class).setup();
            backendIdle();
        }
        assertTrue(stub.requests.contains("GET /base/api/get-profile?username=empty"));
        assertEquals(0, stub.subscriptions.size());
    }

    @Test
    public void dateStepsCarryFromStoredDates() {
        // Built without setup, so onCreate does not run and the screen makes no requests of its
        // own.
        SplashMyprofile s = Robolectric.buildActivity(SplashMyprofile.class).get();
        s.secondSubscriptionDate = "2024-11-15";
        // Step 3's callback adds 90 days to 2024-11-15, giving 2025-02-13, then posts it along
        // with a further 90 days, 2025-05-14.
        new SplashSubscriptionCallback(s, 3).onResponse(null, Response.success(new Object()));
        TestSupport.idleUntil(() -> stub.subscriptions.size() == 2);
        assertEquals("2025-02-13", s.thirdSubscriptionDate);
        assertEquals("2025-02-13|2025-05-14", stub.subscriptions.get(0).date + "|" + stub.subscriptions.get(1).date);
        // toDate(null) returns the current time to within a minute, and a day/month/year string
        // throws IllegalArgumentException.
        assertTrue(Math.abs(DateUtils.toDate(null).getTime() - new Date().getTime()) < 60000);
        assertThrows(IllegalArgumentException.class, () -> DateUtils.toDate("15/11/2024"));
    }
}
