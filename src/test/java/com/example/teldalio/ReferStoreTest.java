/*
 * Tests the refer-a-friend form and the web store screen under Robolectric against the back end
 * stub. A valid referral must load the offering spinners, reach the stub as an add-referral call,
 * be saved on the user's profile and lead to the success screen and then to the store. Invalid
 * input must be stopped on the device, with no request sent and no screen started. The store test
 * checks that the saved login is escaped into the auto-login script, that the script runs when the
 * page finishes, and where the back buttons go.
 */
package com.example.teldalio;

import static com.example.teldalio.ScreenTestHelp.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Adapter;
import android.widget.Spinner;

import app.teldalio.listeners.PageFinishedWebClient;
import app.teldalio.listeners.StoreWebViewClient;
import com.example.myapplication.R;
import config.AppConstants;
import java.util.ArrayList;
import java.util.List;
import network.Referral;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;
import stubs.BackendStub;

@RunWith(RobolectricTestRunner.class)
public class ReferStoreTest {
    /**
     * Read after a submit to see what the stub stored and which requests it received.
     */
    private BackendStub stub;

    /**
     * startStub also reloads the seed data, so referrals added by one test do not change the codes
     * another test expects.
     */
    @Before
    public void login() {
        stub = TestSupport.startStub();
        TestSupport.saveLogin(RuntimeEnvironment.getApplication(), "ravi", "ravi123");
    }

    /**
     * Copies a spinner's entries in order; a spinner with no adapter gives an empty list instead
     * of failing.
     */
    private static List<Object> items(Spinner s) {
        List<Object> l = new ArrayList<>();
        Adapter a = s.getAdapter();
        for (int i = 0; a != null && i < a.getCount(); i++) {
            l.add(a.getItem(i));
        }
        return l;
    }

    /**
     * Fills the form but does not submit it. It waits first for the offering spinner's adapter,
     * which is set only once the offerings come back from the stub, so the fields are typed into a
     * fully loaded form.
     */
    private ReferActivity refer(String name, String email, String phone) {
        ReferActivity a = Robolectric.buildActivity(ReferActivity.class).setup().get();
        Spinner off = a.findViewById(R.id.offeringdrop);
        TestSupport.idleUntil(() -> off.getAdapter() != null);
        a.nameInput.setText(name);
        a.emailInput.setText(email);
        a.phoneInput.setText(phone);
        return a;
    }

    @Test
    public void referralIsSentListedAndOpensSuccessThenStore() {
        ReferActivity a = refer("Sita Ram", "sita@mail.example", "9000000020");
        Spinner off = a.findViewById(R.id.offeringdrop), sub = a.findViewById(R.id.offeringsubdrop);
        // Offerings and the first offering's sub-offerings as seeded; the second list is already
        // filled for the default selection.
        assertEquals(List.of("Water Purifier", "Service Plan"), items(off));
        assertEquals(List.of("RO Purifier", "UV Purifier"), items(sub));
        // Choosing "Service Plan" reloads the sub-offering list, so the test waits until its
        // entries appear before checking them.
        off.setSelection(1);
        TestSupport.idleUntil(() -> items(sub).contains("Annual Maintenance"));
        assertEquals(List.of("Annual Maintenance", "Filter Replacement"), items(sub));
        a.noteInput.setText("Wants a service plan");
        a.referButton.performClick();
        Intent i = next();
        assertEquals(ReferSucessful.class.getName(), i.getComponent().getClassName());
        // The newest referral on ravi's profile must carry all six form values; joining them with
        // "|" checks them in one compare.
        List<Referral> refs = stub.profile("ravi").referrals;
        Referral r = refs.get(refs.size() - 1);
        assertEquals("Sita Ram|sita@mail.example|9000000020|Wants a service plan|Service Plan|Annual Maintenance",
                String.join("|", r.customerName, r.email, r.phone, r.note, r.offering, r.subOffering));
        ReferSucessful s = Robolectric.buildActivity(ReferSucessful.class, i).setup().get();
        // The stub builds the code as the profile's referral code, "-", and the number of earlier
        // referrals plus one, so the suffix 2 means the seed already holds one referral.
        assertEquals("RAVI02-2", text(s, R.id.myrefercode));
        s.findViewById(R.id.home).performClick();
        assertEquals(WebStoreActivity.class.getName(), next().getComponent().getClassName());
        a.findViewById(R.id.imgBack).performClick();
        assertEquals(DashBoard.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void formChecksRefuseBadFields() {
        // Each row holds name, email, phone and the expected error, and breaks exactly one rule:
        // empty name, email without a dotted domain, five-digit phone.
        String[][] cases = {
                {"", "sita@mail.example", "9000000020", "Please enter the name"},
                {"Sita", "sita@mail", "9000000020", "Please enter a valid email"},
                {"Sita", "sita@mail.example", "90000", "Please enter a 10 digit phone number"}};
        for (String[] c : cases) {
            ReferActivity a = refer(c[0], c[1], c[2]);
            a.referButton.performClick();
            assertEquals(c[3], text(a, R.id.refererror));
        }
        // Rejected input must never reach the stub and must leave the user on the form.
        assertFalse(stub.requests.stream().anyMatch(q -> q.contains("add-referral")));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void storeLogsInWithEscapedCredentials() {
        // The password holds an apostrophe and a backslash, which must be escaped before they are
        // placed in single-quoted JavaScript.
        TestSupport.saveLogin(RuntimeEnvironment.getApplication(), "ravi", "it's\\x");
        // With the cached password cleared, WebStoreActivity must read the login from the shared
        // preferences.
        AppConstants.password = null; // after a restart only the preferences hold the login
        WebStoreActivity w = Robolectric.buildActivity(WebStoreActivity.class).setup().get();
        ShadowWebView web = shadowOf(w.webView);
        assertEquals("https://shop.example/login2/", web.getLastLoadedUrl());
        StoreWebViewClient client = (StoreWebViewClient) web.getWebViewClient();
        // The Java literal "it\\'s\\\\x" is the text it\'s\\x: the apostrophe is escaped as \' and
        // the backslash is doubled.
        assertTrue(client.script.contains("value='ravi';") && client.script.contains("value='it\\'s\\\\x';"));
        // Finishing the login page must stop the pull-to-refresh spinner and evaluate the very
        // script the client built.
        w.swipeRefresh.setRefreshing(true);
        client.onPageFinished(w.webView, "https://shop.example/login2/");
        assertFalse(w.swipeRefresh.isRefreshing());
        assertEquals(client.script, web.getLastEvaluatedJavascript());
        // Six seconds of looper time must be enough for the delayed switch to
        // PageFinishedWebClient.
        TestSupport.idleFor(6000);
        assertTrue(web.getWebViewClient() instanceof PageFinishedWebClient);
        w.findViewById(R.id.imgBack).performClick();
        assertEquals(DashBoard.class.getName(), next().getComponent().getClassName());
        w.onBackPressed();
        assertEquals(DashBoard.class.getName(), next().getComponent().getClassName());
    }
}
