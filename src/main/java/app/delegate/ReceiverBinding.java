package app.delegate;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

import androidx.fragment.app.e1_2;

import java.util.HashSet;

import androidx.core.os.CancellationSignal;

/**
 * What receiver and owner hold depends on the constructor. It is either an e1_2 with a
 * CancellationSignal, or a BroadcastReceiver owned by a WindowDelegate.
 */
public abstract class ReceiverBinding {
    public Object receiver;
    public final Object owner;

    public ReceiverBinding(e1_2 clientMode, CancellationSignal callback) {
        receiver = clientMode;
        owner = callback;
    }

    public ReceiverBinding(WindowDelegate windowDelegate) {
        owner = windowDelegate;
    }

    /**
     * Only valid after the first constructor. b runs only when this removal empties the set.
     * Removing an absent callback does nothing.
     */
    public final void release() {
        e1_2 clientMode = (e1_2) receiver;
        CancellationSignal callback = (CancellationSignal) owner;
        HashSet hashSet = clientMode.e;
        if (hashSet.remove(callback) && hashSet.isEmpty()) {
            clientMode.b();
        }
    }

    public abstract IntentFilter createFilter();

    public abstract int getMode();

    public abstract void handleBroadcast();

    public final boolean isModeCompatible() {
        e1_2 clientMode = (e1_2) receiver;
        int currentState = e1_2.stateOf(clientMode.c.getView());
        int finalState = ((e1_2) receiver).a;
        // Compatible when both values are equal, or when neither is 2.
        return currentState == finalState || currentState != 2 && finalState != 2;
    }

    public final void register() {
        // Unregistering first prevents a second registration. A null filter or one with no actions
        // leaves nothing registered.
        unregisterReceiver();
        IntentFilter filterCreateFilter = createFilter();
        if (filterCreateFilter == null || filterCreateFilter.countActions() == 0) {
            return;
        }
        if (((BroadcastReceiver) receiver) == null) {
            receiver = new ReceiverCallback(this);
        }
        ((WindowDelegate) owner).context.registerReceiver((BroadcastReceiver) receiver, filterCreateFilter);
    }

    public final void unregisterReceiver() {
        Object obj = receiver;
        if (((BroadcastReceiver) obj) != null) {
            try {
                ((WindowDelegate) owner).context.unregisterReceiver((BroadcastReceiver) obj);
            } catch (IllegalArgumentException unused) {
            }
            receiver = null;
        }
    }
}
