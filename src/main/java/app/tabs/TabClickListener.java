package app.tabs;

import net.NetResult;
import net.NetResultCallback;
import net.NetTask;

/**
 * Handles the result of a network call. The kind given at construction picks the branch. owner is
 * stored but never read here.
 */
public final class TabClickListener implements NetResultCallback {
    public final int kind;
    public final ServiceTabFragment owner;

    public TabClickListener(ServiceTabFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * A failed request ends here with no effect.
     */
    @Override
    public final void onFailure(NetTask task, Throwable error) {

    }

    @Override
    public final void run(NetTask task, NetResult result) {
        // Only kind 0 uses the response. Every other kind checks success and ignores the answer.
        switch (kind) {
            case 0: {
                if (result.isSuccessful()) {
                    // The body is passed on only when the result reports success.
                    androidx.activity.c_2.j(result.body);
                }
                break;
            }
            case 1: {
                result.isSuccessful();
                break;
            }
            case 2: {
                result.isSuccessful();
                break;
            }
            case 3: {
                result.isSuccessful();
                break;
            }
            case 4: {
                result.isSuccessful();
                break;
            }
            default: {
                result.isSuccessful();
                break;
            }
        }
    }
}
