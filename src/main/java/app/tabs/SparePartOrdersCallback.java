/*
 * Receives the spare part tab's order response. For kind 0, a successful body goes to the product
 * list's adapter with the category "spare". Other kinds only check success and change nothing.
 */
package app.tabs;

import java.util.List;

import details.DetailsAdapter;
import network.Order;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SparePartOrdersCallback implements Callback {
    /**
     * Only 0 has an effect; any other value falls through to default.
     */
    public final int kind;
    public final SparePartTabFragment owner;

    public SparePartOrdersCallback(SparePartTabFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onFailure(Call call, Throwable error) {

    }

    @Override
    public final void onResponse(Call call, Response response) {
        switch (kind) {
            case 0: {
                // On an unsuccessful response the list keeps its current contents.
                if (response.isSuccessful()) {
                    // The tab's product list shows only this customer's orders of its category.
                    ((DetailsAdapter) owner.productRecycler.getAdapter()).showOrders((List<Order>) response.body(), "spare");
                }
                break;
            }
            default: {
                response.isSuccessful();
                break;
            }
        }
    }
}
