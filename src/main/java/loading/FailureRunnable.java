package loading;

import app.installation.ApiClient;

import java.util.ArrayList;
import java.util.Set;

import subscription.Subscriber;

/**
 * Hands the failure status to every subscriber in the client's listener set.
 */
public final class FailureRunnable implements Runnable {
    public final Object owner;
    public final ApiClient client;
    public final int status;
    public final int kind;

    public FailureRunnable(Object owner, ApiClient client, int status, int kind) {
        this.owner = owner;
        this.client = client;
        this.status = status;
        this.kind = kind;
    }

    @Override
    public void run() {
        // A copy, so a subscriber may remove itself while being notified.
        for (Object subscriber : new ArrayList<Object>((Set) client.target)) {
            ((Subscriber) subscriber).onFailed(status);
        }
    }
}
