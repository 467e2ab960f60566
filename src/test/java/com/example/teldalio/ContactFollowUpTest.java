/*
 * Robolectric flows against the backend stub: a user sends one contact request per purpose and an
 * admin lists and opens them, then an admin sets a status and a user escalates, each step checked
 * on screen and in the stub's stored records.
 */
package com.example.teldalio;

import static com.example.teldalio.FlowTestHelp.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.example.myapplication.R;
import com.example.teldalio.conatctus.ContactUsActivity;
import com.example.teldalio.followup.FollowUpActivity;
import com.example.teldalio.followup.followUpDetail.FollowUpDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import network.ContactUsRecord;

@RunWith(RobolectricTestRunner.class)
public class ContactFollowUpTest {
    private stubs.BackendStub stub;

    @Before
    public void setUp() {
        // Each test starts with ravi logged in; the returned stub holds the stored records.
        stub = login("ravi", "ravi123", 2);
    }

    @Test
    public void eachPurposeIsStoredAndListedForTheAdmin() {
        // Headings indexed by the purpose extra; index 0 is the empty heading of a screen started
        // without it.
        String[] headings = {"", "Complaint", "Book Service", "Book Demo"};
        for (int purpose : new int[] {3, 2, 1}) {
            ContactUsActivity screen = Robolectric.buildActivity(ContactUsActivity.class,
                    new Intent().putExtra("Integer", purpose)).setup().get();
            View root = screen.getWindow().getDecorView();
            assertEquals(headings[purpose], text(root, R.id.master1Heading));
            // Name and phone are filled in asynchronously from ravi's profile, so the test waits
            // for the phone.
            TestSupport.idleUntil(() -> screen.inputphone.getText().length() > 0);
            assertEquals("Ravi Kumar", screen.inputfullname.getText().toString());
            assertEquals("9000000002", screen.inputphone.getText().toString());
            screen.<android.widget.EditText>findViewById(R.id.inputnote).setText("note " + purpose);
            screen.findViewById(R.id.submit).performClick();
            assertEquals(DashBoard.class.getName(), target(awaitStarted()));
            // The newest stub record holds username, note and the purpose as a string.
            ContactUsRecord stored = stub.contacts.get(stub.contacts.size() - 1);
            assertEquals(Arrays.asList("ravi", "note " + purpose, String.valueOf(purpose)),
                    Arrays.asList(stored.username, stored.note, stored.purpose));
        }
        assertEquals("", text(Robolectric.buildActivity(ContactUsActivity.class).setup().get()
                .getWindow().getDecorView(), R.id.master1Heading));

        TestSupport.saveLogin(RuntimeEnvironment.getApplication(), "admin", "admin123");
        FollowUpActivity list = Robolectric.buildActivity(FollowUpActivity.class).setup().get();
        RecyclerView rows = list(list, R.id.followup_list);
        // A complaint the stub already holds comes first, then the three new records in submission
        // order, so row 1 is the note 3 demo.
        String[] purposes = {"Complaint", "Book Demo", "Book Service", "Complaint"};
        for (int i = 0; i < 4; i++) {
            assertEquals(purposes[i], text(row(rows, 4, i), android.R.id.text2));
        }
        // Empties the queue of started intents so the next one comes from the row click.
        while (started() != null) {
        }
        rows.getChildAt(1).performClick();
        Intent detail = started();
        assertEquals(FollowUpDetailActivity.class.getName(), target(detail));
        assertEquals("note 3", ((ContactUsRecord) detail.getSerializableExtra("contactUs")).note);
        list.findViewById(R.id.imgBack).performClick();
        assertEquals(DashBoard.class.getName(), target(started()));
    }

    @Test
    public void statusChangeAndEscalationAreStoredAndShownInTheHistory() {
        TestSupport.saveLogin(RuntimeEnvironment.getApplication(), "admin", "admin123");
        Intent intent = new Intent().putExtra("contactUs", record(1));
        FollowUpDetailActivity admin = Robolectric.buildActivity(FollowUpDetailActivity.class, intent).setup().get();
        assertEquals("Complaint", admin.purposeInput.getText().toString());
        assertEquals("Water tastes odd", admin.noteInput.getText().toString());
        TestSupport.idleUntil(() -> admin.historyList.size() == 1);
        Spinner spinner = admin.statusSpinner;
        // Resolved is the third spinner entry, and selecting it sets status key 2 once the
        // selection callback has run.
        assertEquals("Resolved", spinner.getAdapter().getItem(2));
        spinner.setSelection(2);
        TestSupport.idleUntil(() -> "2".equals(admin.statusKey));
        admin.statusCommentInput.setText("Filter replaced");
        admin.findViewById(R.id.admin_submit).performClick();
        // Submitting appends a history line ending with status and comment, and the stub stores
        // status 2 with the comment.
        TestSupport.idleUntil(() -> admin.historyList.size() == 2);
        assertTrue(admin.historyList.get(1).endsWith("Resolved: Filter replaced"));
        assertEquals(Arrays.asList("2", "Filter replaced"),
                Arrays.asList(stub.contact(1).status, stub.contact(1).statusComment));
        admin.findViewById(R.id.imgBack).performClick();
        // Back from the admin detail leads to the follow-up list; the user's back below leads to
        // the dashboard.
        assertEquals(FollowUpActivity.class.getName(), target(started()));

        TestSupport.saveLogin(RuntimeEnvironment.getApplication(), "ravi", "ravi123");
        FollowUpDetailActivity user = Robolectric.buildActivity(FollowUpDetailActivity.class,
                new Intent().putExtra("contactUs", record(1))).setup().get();
        // The user's screen has no admin submit button, and its history already shows both
        // entries.
        assertNull(user.adminSubmitButton);
        TestSupport.idleUntil(() -> user.historyList.size() == 2);
        user.escalationInput.setText("Still odd");
        user.submitButton.performClick();
        // Escalating appends a third history line and stores the text as the record's escalation.
        TestSupport.idleUntil(() -> user.historyList.size() == 3);
        List<String> history = user.historyList;
        assertTrue(history.get(2).endsWith("Escalated: Still odd"));
        assertEquals("Still odd", stub.contact(1).escalation);
        user.findViewById(R.id.imgBack).performClick();
        assertEquals(DashBoard.class.getName(), target(started()));
    }

    /** A copy of the stub's record, as the follow-up list hands it over. */
    private ContactUsRecord record(int id) {
        // Going through JSON gives the screen its own object, so stub.contact(1) reflects what
        // reached the backend rather than edits to a shared object.
        com.google.gson.Gson gson = new com.google.gson.Gson();
        return gson.fromJson(gson.toJson(stub.contact(id)), ContactUsRecord.class);
    }
}
