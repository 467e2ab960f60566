package app.tabs;

import net.NetResult;
import net.NetResultCallback;
import net.NetTask;

/**
 * Result callback for the spare part tab. Only kind 0 has its own branch.
 */
public final class ServiceClickListener implements NetResultCallback {
    public final int kind;
    public final SparePartTabFragment owner;

    public ServiceClickListener(SparePartTabFragment owner, int kind) {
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
        switch (kind) {
            case 0: {
                // For kind 0 the body is passed on only on success. Other kinds ignore the result.
                if (result.isSuccessful()) {
                    androidx.activity.c_2.j(result.body);
                }
                break;
            }
            default: {
                result.isSuccessful();
                break;
            }
        }
    }
}
