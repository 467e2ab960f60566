/*
 * Base class whose instances either tie a fragment operation to one cancellation signal or manage
 * one dynamically registered BroadcastReceiver on a WindowDelegate's context. Subclasses supply
 * the filter, a mode and the broadcast handling, while register and unregisterReceiver manage the
 * receiver.
 */
package app.delegate;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

import androidx.fragment.app.FragmentOperation;

import java.util.HashSet;

import androidx.core.os.CancellationSignal;

/**
 * What receiver and owner hold depends on the constructor. It is either a FragmentOperation with a
 * CancellationSignal, or a BroadcastReceiver owned by a WindowDelegate.
 */
public abstract class ReceiverBinding {
    /**
     * In the receiver role, register assigns it and unregisterReceiver clears it.
     */
    public Object receiver;
    public final Object owner;

    public ReceiverBinding(FragmentOperation operation, CancellationSignal callback) {
        receiver = operation;
        owner = callback;
    }

    public ReceiverBinding(WindowDelegate windowDelegate) {
        owner = windowDelegate;
    }

    /**
     * Only valid after the first constructor. complete runs only when this removal empties the set.
     * Removing an absent callback does nothing.
     */
    public final void release() {
        FragmentOperation operation = (FragmentOperation) receiver;
        CancellationSignal callback = (CancellationSignal) owner;
        HashSet hashSet = operation.cancellationSignals;
        if (hashSet.remove(callback) && hashSet.isEmpty()) {
            operation.complete();
        }
    }

    public abstract IntentFilter createFilter();

    public abstract int getMode();

    public abstract void handleBroadcast();

    public final boolean isModeCompatible() {
        FragmentOperation operation = (FragmentOperation) receiver;
        int currentState = FragmentOperation.stateOf(operation.fragment.getView());
        int finalState = ((FragmentOperation) receiver).finalState;
        // Compatible when the view's state equals the final state, or when neither of them is 2.
        // For example, current 1 with final 3 passes, while current 2 with final 1 fails.
        return currentState == finalState || currentState != 2 && finalState != 2;
    }

    public final void register() {
        // Dropping any earlier registration also clears receiver, so each call registers a new
        // ReceiverCallback.
        unregisterReceiver();
        IntentFilter filterCreateFilter = createFilter();
        // A null filter, or one with no actions, leaves nothing registered.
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
            // receiver is cleared even if unregistering failed.
            receiver = null;
        }
    }
}
