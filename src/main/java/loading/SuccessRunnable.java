package loading;

import app.installation.ApiClient;

import java.util.ArrayList;
import java.util.Set;

import subscription.Subscriber;

/**
 * Hands the value to every subscriber in the client's listener set.
 */
public final class SuccessRunnable implements Runnable {
    public final Object owner;
    public final ApiClient client;
    public final Object value;
    public final int kind;

    public SuccessRunnable(Object owner, ApiClient client, Object value, int kind) {
        this.owner = owner;
        this.client = client;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        // A copy, so a subscriber may remove itself while being notified.
        for (Object subscriber : new ArrayList<Object>((Set) client.target)) {
            ((Subscriber) subscriber).onLoaded(value);
        }
    }
}
