/*
 * Covers app launch, login, account creation for a user who can log in but has no account yet,
 * sign-up, registration, logout, error display and the HTTP client setup. setUp starts the stub
 * and resets the static login state: username, password, loginState, customer id and apiCode. The
 * static start and next helpers are shared with other test classes. start builds an activity
 * through setup; next waits until the given activity starts another, removes that intent and
 * checks its class. Most tests drive the input fields and buttons, then follow the chain of
 * started activities with next.
 */
package com.example.teldalio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import app.api.ApiFactory;
import app.api.AuthenticationInterceptor;
import app.api.OrderApi;
import app.teldalio.listeners.LoginResponseCallback;
import app.teldalio.listeners.LoginResultCallback;
import app.teldalio.listeners.PageFinishedWebClient;
import app.teldalio.listeners.WebRegisterJsBridge;

import com.example.myapplication.R;
import com.google.android.material.navigation.NavigationView;

import config.AppConstants;
import config.UserConstants;

import java.io.File;
import java.util.List;

import network.Order;
import network.Profile;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Callback;
import retrofit2.Response;

import server.ServerConfig;
import session.UserSession;
import stubs.BackendStub;

/** Issue 5: start, login, sign-up, registration, logout, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
    /**
     * Gives the deleteRecursively test a new directory, which is removed after the test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private BackendStub stub;
    private Context app;

    @Before
    public void setUp() {
        stub = TestSupport.startStub();
        app = RuntimeEnvironment.getApplication();
        AppConstants.username = "";
        AppConstants.password = "";
        AppConstants.loginState = 0;
        UserSession.customerId = null;
        // apiCode starts at 1, so the later wait for 200 passes only after a new response has set
        // it.
        ServerConfig.apiCode = 1;
    }

    /**
     * A null intent gives a default launch; setup runs the lifecycle through resume.
     */
    static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The next activity the given one starts, waiting for network answers (and 100 ms steps of delays). */
    static Intent next(Activity from, Class<?> expected) {
        // Each step idles 100 ms before checking, so delayed posts such as splash timers can run,
        // not only network callbacks. The check uses peek, leaving the intent queued until the get
        // after the wait removes it.
        TestSupport.idleUntil(() -> {
            TestSupport.idleFor(100);
            return shadowOf(from).peekNextStartedActivity() != null;
        });
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * The preferences file whose isLoggedIn, username and password entries the login and logout
     * tests check.
     */
    private SharedPreferences prefs() {
        return app.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
    }

    /**
     * Only fills the fields and clicks; the result arrives later, so callers follow with next or a
     * wait.
     */
    private LoginActivity login(String user, String password) {
        LoginActivity a = start(LoginActivity.class, null);
        a.usernameInput.setText(user);
        a.passwordInput.setText(password);
        a.loginButton.performClick();
        return a;
    }

    @Test
    public void launchGoesToLoginOrToTheSavedLoginsDashboard() {
        MainActivity main = start(MainActivity.class, null);
        // After 2900 ms MainActivity has started nothing yet; next then idles in 100 ms steps
        // until SplashActivity starts, and MainActivity has finished itself.
        TestSupport.idleFor(2900);
        assertNull(shadowOf(main).peekNextStartedActivity());
        Intent splash = next(main, SplashActivity.class);
        assertTrue(main.isFinishing());
        // The same splash intent is reused: with no saved login it leads to LoginActivity, and
        // after saveLogin to DashBoard.
        next(start(SplashActivity.class, splash), LoginActivity.class);
        TestSupport.saveLogin(app, "ravi", "ravi123");
        next(start(SplashActivity.class, splash), DashBoard.class);
    }

    @Test
    public void rightPasswordReachesDashboardAndSavesTheLogin() {
        LoginActivity a = login("ravi", "ravi123");
        next(a, DashBoard.class);
        assertTrue(prefs().getBoolean("isLoggedIn", false));
        assertEquals("ravi", prefs().getString("username", null));
        assertEquals("ravi123", prefs().getString("password", null));
        // The customer id comes from a request made after login, so the test waits for it and for
        // apiCode to reach 200 before checking that it is 2.
        TestSupport.idleUntil(() -> UserSession.customerId != null && ServerConfig.apiCode == 200);
        assertEquals(2, (int) UserSession.customerId);
    }

    @Test
    public void wrongPasswordIsRefused() {
        LoginActivity a = login("ravi", "wrong");
        TestSupport.idleUntil(() -> a.errorText.getText().toString().equals("Invalid username or password"));
        // On failure the progress dialog kept in dialogHolder.extra is no longer showing, the
        // login POST was sent, no login was saved and no screen was opened.
        assertFalse(((Dialog) a.dialogHolder.extra).isShowing());
        assertTrue(stub.requests.contains("POST /base/api/shop-login"));
        assertFalse(prefs().getBoolean("isLoggedIn", false));
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void shopOnlyUserGetsAnAccountAndIsLoggedIn() {
        // The stub has no account for this user before login; logging in creates one with the
        // typed password and userType 2, and accountNames holds other existing account names.
        assertNull(stub.account("meena"));
        LoginActivity a = login("meena", "meena123");
        next(a, DashBoard.class);
        BackendStub.Account account = stub.account("meena");
        assertEquals("meena123", account.password);
        assertEquals(2, (int) account.userType);
        assertTrue(a.accountNames.contains("ravi"));
        assertTrue(prefs().getBoolean("isLoggedIn", false));
        assertEquals("meena", prefs().getString("username", null));
    }

    @Test
    public void signUpLinkMarksEmptyFieldsAndOpensWebRegisterWhoseBridgeOpensLogin() {
        LoginActivity a = start(LoginActivity.class, null);
        a.usernameInput.setText("ravi");
        // With the username filled in, the sign-up link flags only the empty password field; the
        // message's double space is part of the expected text.
        a.signupLink.performClick();
        assertNull(a.usernameInput.getError());
        assertEquals("Password  is required!", a.passwordInput.getError().toString());
        // The intent returned by next is used to build WebRegister as the app would.
        WebRegister w = start(WebRegister.class, next(a, WebRegister.class));
        TestSupport.idleFor(6000);
        PageFinishedWebClient client = (PageFinishedWebClient) shadowOf(w.webView).getWebViewClient();
        // WebRegister's client runs in mode 1 (RegisterActivity's, further down, in mode 0); when
        // a page finishes loading it loads a script that refers to the logout element. The bridge
        // named "AndroidInterface" then opens LoginActivity.
        assertEquals(1, client.mode);
        client.onPageFinished(w.webView, "x");
        assertTrue(shadowOf(w.webView).getLastLoadedUrl().contains("getElementById('logout')"));
        ((WebRegisterJsBridge) shadowOf(w.webView).getJavascriptInterface("AndroidInterface")).triggerAndroidFunction();
        next(w, LoginActivity.class);
    }

    @Test
    public void registrationSendsTheFieldsOrShowsTheError() throws Exception {
        // A file placed in the cache directory is gone once RegisterActivity has started.
        File cached = new File(app.getCacheDir(), "old.txt");
        assertTrue(cached.createNewFile());
        RegisterActivity r = start(RegisterActivity.class, null);
        assertFalse(cached.exists());
        TestSupport.idleFor(10000);
        assertEquals(0, ((PageFinishedWebClient) shadowOf(r.webView).getWebViewClient()).mode);
        r.usernameInput.setText("asha");
        r.firstNameInput.setText("Asha");
        r.lastNameInput.setText("Nair");
        r.passwordInput.setText("asha123");
        r.emailInput.setText("asha@mail.example");
        r.phoneInput.setText("9000000042");
        r.referCodeInput.setText("RAVI02");
        r.registerButton.performClick();
        next(r, LoginActivity.class);
        // The stub holds the new account's password and a profile with first and last name joined
        // by a space, plus email, phone and referral code.
        assertEquals("asha123", stub.account("asha").password);
        Profile p = stub.profile("asha");
        assertEquals("Asha Nair", p.name);
        assertEquals("asha@mail.example", p.email);
        assertEquals("9000000042", p.phone);
        assertEquals("RAVI02", p.referredBy);

        TextView error = r.findViewById(R.id.error);
        // A second register click with the same fields ends with "Registration failed" in the
        // error view.
        r.registerButton.performClick();
        TestSupport.idleUntil(() -> error.getText().toString().equals("Registration failed"));
    }

    @Test
    public void logoutClearsTheSavedLoginAndOpensLogin() {
        TestSupport.saveLogin(app, "ravi", "ravi123");
        DashBoard d = start(DashBoard.class, null);
        ((NavigationView) d.findViewById(R.id.navigation_menu_dash)).getMenu().performIdentifierAction(R.id.nav_logout, 0);
        next(d, LoginActivity.class);
        // The defaults true and null in these reads show that logout writes false and empty
        // strings rather than removing the keys.
        assertFalse(prefs().getBoolean("isLoggedIn", true));
        assertEquals("", prefs().getString("username", null));
        assertEquals("", prefs().getString("password", null));
    }

    @Test
    public void errorBodyShowsOneKeyMessageLinePerMessageExceptForTheGuest() {
        LoginActivity a = start(LoginActivity.class, null);
        String body = "{\"username\":[\"taken\",\"too short\"],\"email\":[\"invalid\"]}";
        // Two LoginResultCallbacks and a LoginResponseCallback each get the same 400 body. Each
        // field's messages become "field: message" lines in the body's order, so the two username
        // messages come before the email one. When the username is the guest's, the text stays
        // empty; it is cleared before each call so old text cannot satisfy the check.
        Callback[] callbacks = {new LoginResultCallback(a, "x", 1), new LoginResultCallback(a, "x", 2), new LoginResponseCallback(a, 0)};
        for (Callback callback : callbacks) {
            for (String user : new String[] {"", UserConstants.guestUsername}) {
                AppConstants.username = user;
                a.errorText.setText("");
                callback.onResponse(null, Response.error(400, ResponseBody.create(MediaType.get("application/json"), body)));
                assertEquals(user.isEmpty() ? "username: taken\nusername: too short\nemail: invalid" : "",
                        a.errorText.getText().toString());
            }
        }
    }

    @Test
    public void deleteRecursivelyRemovesFilesAndTreesButNotWhatIsNotThere() throws Exception {
        // Builds a file and a nested tree with one file inside it to delete.
        File root = tmp.newFolder();
        File file = new File(root, "a.txt");
        File nested = new File(root, "d/e");
        assertTrue(file.createNewFile() && nested.mkdirs() && new File(nested, "b.txt").createNewFile());
        // true for a single file and for a whole directory tree; false for null and for a path
        // that no longer exists.
        assertTrue(RegisterActivity.deleteRecursively(file));
        assertFalse(file.exists());
        assertTrue(RegisterActivity.deleteRecursively(root));
        assertFalse(root.exists());
        assertFalse(RegisterActivity.deleteRecursively(null));
        assertFalse(RegisterActivity.deleteRecursively(root));
    }

    @Test
    public void shopClientSendsBasicAuthWithOneInterceptor() throws Exception {
        // listOrders(2) returns 200 with 3 orders from the stub; calling createService a second
        // time must leave exactly one AuthenticationInterceptor on the shared httpClient.
        Response<List<Order>> orders = ApiFactory.createService(OrderApi.class).listOrders(2).execute();
        assertEquals(200, orders.code());
        assertEquals(3, orders.body().size());
        ApiFactory.createService(OrderApi.class);
        assertEquals(1, ApiFactory.httpClient.interceptors().stream().filter(i -> i instanceof AuthenticationInterceptor).count());
    }
}
