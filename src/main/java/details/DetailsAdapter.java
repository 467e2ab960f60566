package details;

import com.example.teldalio.Mypurchases.ViewDetailActivity;
import com.example.teldalio.myProfile.ContractModal;
import com.example.teldalio.myProfile.ServiceAdapter.ServiceModal;

import java.util.List;

import network.Order;

import contract.ContractDetailsListener;
import detail.DetailAdapter;
import product.ProductDetailsListener;
import service.ServiceDetailsListener;

/**
 * The profile's row adapter for the purchase tabs: contracts and services open the same sheets, and
 * an order opens ViewDetailActivity.
 */
public class DetailsAdapter extends DetailAdapter {
    public DetailsAdapter(List items, ContractDetailsListener listener) {
        super(items, "contract", ContractModal.class);
    }

    /** The adapter passed in is not used. */
    public DetailsAdapter(List items, ServiceDetailsListener listener, DetailsAdapter previous) {
        super(items, "service", ServiceModal.class);
    }

    public DetailsAdapter(List items, ProductDetailsListener listener) {
        super(items, "purchase", ViewDetailActivity.class);
    }

    /** Shows only the orders of one category ("purifier", "spare" or "service"). */
    public final void showOrders(List<Order> orders, String category) {
        items.clear();
        for (Order order : orders) {
            if (category.equals(order.category)) {
                items.add(order);
            }
        }
        notifyDataSetChanged();
    }
}
