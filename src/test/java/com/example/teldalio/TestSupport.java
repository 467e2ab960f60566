package com.example.teldalio;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import config.AppConstants;

import org.robolectric.shadows.ShadowLooper;

import stubs.BackendStub;

/**
 * Small helpers for the Robolectric tests: the backend stand-in, a saved login, and idling the main
 * looper (Retrofit delivers its callbacks there) until something has happened.
 */
public final class TestSupport {

    private TestSupport() {
    }

    /**
     * Starts the stand-in (once per JVM; the app's clients keep the first base URL, so call this before
     * any client is built) and reloads its seed data.
     */
    public static BackendStub startStub() {
        BackendStub stub = BackendStub.start();
        stub.reset();
        return stub;
    }

    /** Saves a login as LoginActivity does after a successful one. */
    public static void saveLogin(Context context, String user, String password) {
        context.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE).edit()
                .putString("username", user)
                .putString("password", password)
                .putBoolean("isLoggedIn", true)
                .commit();
        AppConstants.username = user;
        AppConstants.password = password;
    }

    /**
     * Runs the main looper until the condition holds; fails after about 10 s. Counts rounds rather
     * than reading the clock, which Robolectric fakes.
     */
    public static void idleUntil(BooleanSupplier condition) {
        for (int i = 0; i < 1000; i++) {
            shadowOf(getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        shadowOf(getMainLooper()).idle();
        if (!condition.getAsBoolean()) {
            fail("condition not met within 10 s");
        }
    }

    /** Advances the main looper's clock by ms, running what falls due (postDelayed hand-offs). */
    public static void idleFor(long ms) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }
}
