/*
 * Forwards each broadcast this receiver gets to its ReceiverBinding by calling handleBroadcast;
 * the context and intent are not passed on.
 */
package app.delegate;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Hands every broadcast it receives to its binding.
 */
public final class ReceiverCallback extends BroadcastReceiver {
    public final ReceiverBinding binding;

    public ReceiverCallback(ReceiverBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        binding.handleBroadcast();
    }
}
