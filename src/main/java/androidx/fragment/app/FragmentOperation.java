package androidx.fragment.app;

import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * A fragment's pending visibility change: the state it ends in, the fragment, and the
 * cancellation signals of its running effects. It completes once the last signal is released.
 */
public final class FragmentOperation {
    public final int finalState;
    public final Fragment fragment;
    public final HashSet cancellationSignals = new HashSet();
    public final ArrayList<Runnable> completionListeners = new ArrayList<>();
    public boolean completed;

    public FragmentOperation(int finalState, Fragment fragment) {
        this.finalState = finalState;
        this.fragment = fragment;
    }

    /**
     * Completes once; the completion listeners run in the order they were added.
     */
    public void complete() {
        if (completed) {
            return;
        }
        completed = true;
        for (Runnable listener : completionListeners) {
            listener.run();
        }
    }

    /**
     * The state a view shows: 2 visible, 3 gone, 4 invisible. A visible view with alpha 0 counts
     * as invisible.
     */
    public static int stateOf(View view) {
        if (view.getAlpha() == 0.0f && view.getVisibility() == View.VISIBLE) {
            return 4;
        }
        switch (view.getVisibility()) {
            case View.VISIBLE:
                return 2;
            case View.INVISIBLE:
                return 4;
            case View.GONE:
                return 3;
            default:
                throw new IllegalArgumentException("Unknown visibility " + view.getVisibility());
        }
    }
}
