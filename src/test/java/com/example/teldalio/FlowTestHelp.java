package com.example.teldalio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Helpers of the purchase, installation and contact tests. */
final class FlowTestHelp {
    private FlowTestHelp() {
    }

    /** Starts the stub and logs in user as customer (UserSession). */
    static stubs.BackendStub login(String user, String password, Integer customer) {
        stubs.BackendStub stub = TestSupport.startStub();
        TestSupport.saveLogin(RuntimeEnvironment.getApplication(), user, password);
        session.UserSession.customerId = customer;
        while (started() != null) {
        }
        return stub;
    }

    static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits for the next activity started (by a callback) and returns its intent. */
    static Intent awaitStarted() {
        Intent[] next = new Intent[1];
        TestSupport.idleUntil(() -> (next[0] = started()) != null);
        return next[0];
    }

    static String target(Intent intent) {
        return intent.getComponent().getClassName();
    }

    static RecyclerView list(Activity activity, int id) {
        return activity.findViewById(id);
    }

    static List items(RecyclerView list) {
        try {
            return (List) list.getAdapter().getClass().getField("items").get(list.getAdapter());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits until the list shows n rows, then returns row i. */
    static View row(RecyclerView list, int n, int i) {
        TestSupport.idleUntil(() -> list.getChildCount() == n);
        return list.getChildAt(i);
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
