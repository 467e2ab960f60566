/*
 * Builds the service tab's view and starts loading the customer's orders into its product list.
 * createTabView inflates the servicetab layout and hides the notify_hide and body sections. It
 * gives each RecyclerView a vertical layout manager and an adapter over its own new empty list,
 * with the fragment as listener. It then enqueues the request for UserSession.customerId. When the
 * response arrives, ServiceOrdersCallback reads productRecycler and hands a successful body to its
 * DetailsAdapter with the category "service".
 */
package app.tabs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.myapplication.R;

import java.util.ArrayList;

import client.ApiClient;
import contract.ContractDetailsListener;
import details.DetailsAdapter;
import product.ProductDetailsListener;
import reminder.ContractReminderListener;
import reminder.ReminderAdapter;
import service.ServiceDetailsListener;
import servicereminder.ServiceReminderListener;
import session.UserSession;

/**
 * Service tab. It has the same five lists as the product tab, and its order response goes to
 * ServiceOrdersCallback.
 */
public class ServiceTabFragment extends Fragment implements ContractDetailsListener, ServiceDetailsListener, ServiceReminderListener, ContractReminderListener, ProductDetailsListener {

    public View rootView;
    /**
     * ServiceOrdersCallback kind 0 reads this field and casts its adapter to DetailsAdapter, so it
     * must hold that type when the response arrives.
     */
    public RecyclerView productRecycler;
    /**
     * Service details adapter. On each view creation it is passed into the constructor of its own
     * replacement.
     */
    public DetailsAdapter serviceAdapter;

    /**
     * Matches the kind 0 passed to ServiceOrdersCallback below, the branch that fills the product
     * list.
     */
    public static final int DEFAULT_KIND = 0;

    /**
     * savedInstanceState is not read, so each view creation starts from empty lists and sends a
     * new request.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createTabView(inflater, container);
    }

    public final View createTabView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.servicetab, container, false);

        TextView productName = rootView.findViewById(R.id.productname);
        productName = rootView.findViewById(R.id.productname);
        TextView txtProductname = rootView.findViewById(R.id.txtProductname);
        TextView purchaseDate = rootView.findViewById(R.id.purchase_date);

        LinearLayout deleteproduct = rootView.findViewById(R.id.notify_hide);
        deleteproduct.setVisibility(View.GONE);
        LinearLayout body = rootView.findViewById(R.id.body);
        body.setVisibility(View.GONE);
        // contract details recycler
        RecyclerView detailsRecycler = rootView.findViewById(R.id.recylercontractdetails);
        rootView.getContext();
        detailsRecycler.setLayoutManager(new LinearLayoutManager(rootView.getContext()));
        ArrayList detailsArrayList = new ArrayList<>();
        // The cast sets the listener's static type and so decides which DetailsAdapter constructor
        // applies. The fragment implements five listener interfaces.
        detailsRecycler.setAdapter(new DetailsAdapter(detailsArrayList, (ContractDetailsListener) ServiceTabFragment.this));
        // service details recycler
        detailsRecycler = rootView.findViewById(R.id.recylerservicedetails);
        rootView.getContext();
        detailsRecycler.setLayoutManager(new LinearLayoutManager(rootView.getContext()));
        detailsArrayList = new ArrayList<>();
        // serviceAdapter on the right is read before the assignment. It is null on first creation,
        // otherwise the adapter from the previous view.
        serviceAdapter = new DetailsAdapter(detailsArrayList, ServiceTabFragment.this, serviceAdapter);
        detailsRecycler.setAdapter(serviceAdapter);
        // service reminder recycler
        detailsRecycler = rootView.findViewById(R.id.servicereminder);
        rootView.getContext();
        detailsRecycler.setLayoutManager(new LinearLayoutManager(rootView.getContext()));
        detailsArrayList = new ArrayList<>();
        // The cast is ServiceReminderListener here and ContractReminderListener for the next list,
        // which decides how ReminderAdapter receives the fragment.
        detailsRecycler.setAdapter(new ReminderAdapter(detailsArrayList, (ServiceReminderListener) ServiceTabFragment.this));
        // contract reminder recycler
        detailsRecycler = rootView.findViewById(R.id.contractreminder);
        rootView.getContext();
        detailsRecycler.setLayoutManager(new LinearLayoutManager(rootView.getContext()));
        detailsArrayList = new ArrayList<>();
        detailsRecycler.setAdapter(new ReminderAdapter(detailsArrayList, (ContractReminderListener) ServiceTabFragment.this));
        // product recycler
        productRecycler = rootView.findViewById(R.id.recylerproductdetails);
        rootView.getContext();
        productRecycler.setLayoutManager(new LinearLayoutManager(rootView.getContext()));
        detailsArrayList = new ArrayList<>();
        ArrayList finalDetailsArrayList = detailsArrayList;
        DetailsAdapter tempAdapter = new DetailsAdapter(finalDetailsArrayList, (ProductDetailsListener) ServiceTabFragment.this);
        // This is set before the request is enqueued, so the callback's cast finds this
        // DetailsAdapter once the response arrives.
        productRecycler.setAdapter(tempAdapter);

        // request the customer's orders
        ApiClient.getInstance().getOrderApi().listOrders(UserSession.customerId).enqueue(new ServiceOrdersCallback(this, 0));

        // This returns before the request completes. The response goes to ServiceOrdersCallback kind 0,
        // the only kind that passes the body on.
        return rootView;
    }

}
