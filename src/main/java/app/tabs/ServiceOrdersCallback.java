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
    public final void onFailure(Call call, Throwable error) {

    }

    @Override
    public final void onResponse(Call call, Response response) {
        // Only kind 0 uses the response. Every other kind checks success and ignores the answer.
        switch (kind) {
            case 0: {
                if (response.isSuccessful()) {
                    // The body is passed on only when the result reports success.
                    // The tab's product list shows only this customer's orders of its category.
                    ((DetailsAdapter) owner.productRecycler.getAdapter()).showOrders((List<Order>) response.body(), "service");
                }
                break;
            }
            case 1: {
                response.isSuccessful();
                break;
            }
            case 2: {
                response.isSuccessful();
                break;
            }
            case 3: {
                response.isSuccessful();
                break;
            }
            case 4: {
                response.isSuccessful();
                break;
            }
            default: {
                response.isSuccessful();
                break;
            }
        }
    }
}
