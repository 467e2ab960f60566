package app.tabs;

import java.util.List;

import details.DetailsAdapter;
import network.Order;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the result of a network call. The kind given at construction picks the branch. owner is
 * the tab whose product list kind 0 fills.
 */
public final class ServiceOrdersCallback implements Callback {
    public final int kind;
    public final ServiceTabFragment owner;

    public ServiceOrdersCallback(ServiceTabFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * A failed request ends here with no effect.
     */
    @Override
    public final void onFailure(Call task, Throwable error) {

    }

    @Override
    public final void onResponse(Call task, Response result) {
        // Only kind 0 uses the response. Every other kind checks success and ignores the answer.
        switch (kind) {
            case 0: {
                if (result.isSuccessful()) {
                    // The body is passed on only when the result reports success.
                    // The tab's product list shows only this customer's orders of its category.
                    ((DetailsAdapter) owner.productRecycler.getAdapter()).showOrders((List<Order>) result.body(), "service");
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
