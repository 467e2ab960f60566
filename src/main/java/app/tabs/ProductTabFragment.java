/*
 * Builds the product tab's view and starts loading the customer's orders. createTabView inflates
 * the producttab layout and hides the body and notify_hide sections. It gives each of five
 * RecyclerViews a vertical LinearLayoutManager and an adapter over its own new empty list, with
 * the fragment as listener. It then enqueues a request for the orders of UserSession.customerId.
 * Views and the request are rebuilt on every view creation, since no saved state is read.
 */
package app.tabs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.ScreenCallback;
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

public class ProductTabFragment extends Fragment implements ContractDetailsListener, ServiceDetailsListener, ServiceReminderListener, ContractReminderListener, ProductDetailsListener {
    public View rootView;
    /**
     * Kept as a field, unlike the other recyclers, so the product list stays reachable outside
     * createTabView.
     */
    public RecyclerView productRecycler;
    /**
     * This is the only adapter kept in a field; the others are reachable only through their
     * RecyclerViews.
     */
    public DetailsAdapter detailsAdapter;

    public static final int DEFAULT_KIND = 0;

    /**
     * savedInstanceState is ignored, so every view creation rebuilds the lists empty and sends a
     * fresh order request.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createTabView(inflater, container);
    }

    public final View createTabView(LayoutInflater inflater, ViewGroup container) {

        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.producttab, container, false);

        TextView tvProductName = rootView.findViewById(R.id.productname);
        LinearLayout body = rootView.findViewById(R.id.body);
        body.setVisibility(View.GONE);

        TextView txtProductname = rootView.findViewById(R.id.txtProductname);
        TextView purchaseDate = rootView.findViewById(R.id.purchase_date);

        LinearLayout deleteproduct = rootView.findViewById(R.id.notify_hide);
        deleteproduct.setVisibility(View.GONE);

        // contract details recycler
        RecyclerView detailsRecycler = rootView.findViewById(R.id.recylercontractdetails);
        rootView.getContext();
        detailsRecycler.setLayoutManager(new LinearLayoutManager(rootView.getContext()));
        ArrayList detailsArrayList = new ArrayList<>();
        // The cast fixes the listener's static type, which decides which DetailsAdapter
        // constructor Java picks. This matters because the fragment implements several listener
        // interfaces.
        detailsRecycler.setAdapter(new DetailsAdapter(detailsArrayList, (ContractDetailsListener) ProductTabFragment.this));
        // service details recycler
        detailsRecycler = rootView.findViewById(R.id.recylerservicedetails);
        rootView.getContext();
        detailsRecycler.setLayoutManager(new LinearLayoutManager(rootView.getContext()));
        detailsArrayList = new ArrayList<>();
        // The argument is evaluated before the assignment. The constructor therefore gets the
        // previous adapter, or null on this instance's first view creation.
        detailsAdapter = new DetailsAdapter(detailsArrayList, ProductTabFragment.this, detailsAdapter);
        detailsRecycler.setAdapter(detailsAdapter);
        // service reminder recycler
        detailsRecycler = rootView.findViewById(R.id.servicereminder);
        rootView.getContext();
        detailsRecycler.setLayoutManager(new LinearLayoutManager(rootView.getContext()));
        detailsArrayList = new ArrayList<>();
        // Here the cast gives ReminderAdapter the fragment typed as ServiceReminderListener; the
        // contract reminder list below uses ContractReminderListener.
        detailsRecycler.setAdapter(new ReminderAdapter(detailsArrayList, (ServiceReminderListener) ProductTabFragment.this));
        // contract reminder recycler
        detailsRecycler = rootView.findViewById(R.id.contractreminder);
        rootView.getContext();
        detailsRecycler.setLayoutManager(new LinearLayoutManager(rootView.getContext()));
        detailsArrayList = new ArrayList<>();
        detailsRecycler.setAdapter(new ReminderAdapter(detailsArrayList, (ContractReminderListener) ProductTabFragment.this));
        // product recycler
        productRecycler = rootView.findViewById(R.id.recylerproductdetails);
        rootView.getContext();
        productRecycler.setLayoutManager(new LinearLayoutManager(rootView.getContext()));
        detailsArrayList = new ArrayList<>();
        ArrayList finalDetailsArrayList = detailsArrayList;
        DetailsAdapter tempAdapter = new DetailsAdapter(finalDetailsArrayList, (ProductDetailsListener) ProductTabFragment.this);
        // The product adapter is attached before the order request below is enqueued, so it is
        // already in place when the response arrives.
        productRecycler.setAdapter(tempAdapter);

        // request the customer's orders
        ApiClient.getInstance().getOrderApi().listOrders(UserSession.customerId).enqueue(new ScreenCallback(2, this));

        // This returns before the order request completes. The response arrives later through the
        // ScreenCallback created with 2 and this fragment.
        return rootView;
    }

}
