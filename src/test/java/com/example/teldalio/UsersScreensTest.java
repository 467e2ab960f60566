/*
 * Covers the Users screen and five screens that only show a layout. The Users test loads the names
 * of the stub's shop users through a Volley request, then sends a second request to an unreachable
 * port and checks that the error listener closes the loading dialog and shows a toast. The layout
 * test only checks that each screen inflates some content, plus the status spinner of
 * bottomlayout.
 */
package com.example.teldalio;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.Spinner;

import app.teldalio.support.TypefaceCompatImpl;
import com.example.myapplication.R;
import handlers.ErrorListener;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import requests.JsonRequest;
import requests.VolleyHelper;

@RunWith(RobolectricTestRunner.class)
public class UsersScreensTest {
    @Before
    public void login() {
        TestSupport.startStub();
        TestSupport.saveLogin(RuntimeEnvironment.getApplication(), "ravi", "ravi123");
    }

    @Test
    public void usersListedAndUnreachableServerGivesError() {
        // The list adapter is set only after the users request answers, so the test waits for it.
        Users u = Robolectric.buildActivity(Users.class).setup().get();
        TestSupport.idleUntil(() -> u.userList.getAdapter() != null);
        ListAdapter a = u.userList.getAdapter();
        // The three names come from the seeded shop users in seed order; the dialog must already
        // be closed after a successful load.
        assertEquals(3, a.getCount());
        assertEquals("Admin|Ravi Kumar|Meena Iyer", a.getItem(0) + "|" + a.getItem(1) + "|" + a.getItem(2));
        assertFalse(u.loadingDialog.isShowing());

        u.loadingDialog.show();
        // Nothing listens on port 1 of the loopback address, so the request fails and
        // ErrorListener has to close the dialog and show the error toast.
        VolleyHelper.getRequestQueue(u).add(new JsonRequest("http://127.0.0.1:1/wp-json/wp/v2/users",
                new TypefaceCompatImpl(u), new ErrorListener(u)));
        TestSupport.idleUntil(() -> !u.loadingDialog.isShowing());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Could not load users"));
    }

    @Test
    public void layoutOnlyScreensOpen() {
        // These screens are only checked for inflating a non-empty content view.
        Class<?>[] screens = {Notifications.class, NoficationActivity.class, YourProfile.class, Finished.class,
                bottomlayout.class};
        for (Class<?> c : screens) {
            Activity a = Robolectric.buildActivity(c.asSubclass(Activity.class)).setup().get();
            assertTrue(c.getSimpleName(), ((ViewGroup) a.findViewById(android.R.id.content)).getChildCount() > 0);
            // bottomlayout also fills a three-entry status spinner with "Completed" selected.
            if (a instanceof bottomlayout) {
                Spinner s = a.findViewById(R.id.spinner_status);
                assertEquals(3, s.getAdapter().getCount());
                assertEquals("Completed", s.getSelectedItem());
            }
        }
    }
}
