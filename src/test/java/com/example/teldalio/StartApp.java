package com.example.teldalio;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: plays the host's part. Starts the backend stand-in, launches the launcher activity, runs
 * the main looper past its 3 s hand-off and on through each activity started after it, then prints the
 * activity shown and its visible texts. Run it with: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        TestSupport.startStub();
        Activity shown = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        for (int hops = 0; hops < 10; hops++) {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null || next.getComponent() == null) {
                break;
            }
            Class<? extends Activity> type =
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            shown = Robolectric.buildActivity(type, next).setup().get();
            settle();
        }
        System.out.println("Shown: " + shown.getClass().getName());
        print(shown.getWindow().getDecorView());
    }

    /** Runs what falls due in the next 3.5 s, then lets network answers arrive for up to about 1 s. */
    private static void settle() throws InterruptedException {
        TestSupport.idleFor(3500);
        for (int i = 0; i < 100; i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** Prints the text (or, when empty, the hint) of every shown TextView. */
    private static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            if (text.getText().length() > 0) {
                System.out.println("  " + view.getClass().getSimpleName() + ": " + text.getText());
            } else if (text.getHint() != null && text.getHint().length() > 0) {
                System.out.println("  " + view.getClass().getSimpleName() + " (hint): " + text.getHint());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
