/*
 * Builds the spare part tab's view and starts loading the customer's orders into its product list.
 * createTabView inflates the sparepart layout and hides the Service_detail, notify_hide and body
 * sections. It gives each RecyclerView a vertical layout manager and an adapter over its own new
 * empty list. Here the product list is set up second, right after the contract list. The request
 * for UserSession.customerId is enqueued last, once every adapter is in place.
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
 * Spare part tab. It has the same five lists as the other tabs, and its order response goes to
 * SparePartOrdersCallback.
 */
public class SparePartTabFragment extends Fragment implements ContractDetailsListener, ProductDetailsListener, ServiceDetailsListener, ServiceReminderListener, ContractReminderListener {
    public View rootView;
    /**
     * SparePartOrdersCallback kind 0 reads this field and casts its adapter to DetailsAdapter, so
     * it must be set before the request goes out.
     */
    public RecyclerView productRecycler;
    /**
     * Service details adapter. Its previous value, null on first creation, is passed to its
     * replacement.
     */
    public DetailsAdapter detailsAdapter;

    /**
     * Kept in a field, unlike the other hidden sections, so it can be reached after createTabView.
     * It starts hidden.
     */
    public LinearLayout notifyHideLayout;

    public static final int DEFAULT_KIND = 0;

    /**
     * savedInstanceState is ignored, so each view creation rebuilds the lists empty and sends a
     * new request.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createTabView(inflater, container);
    }

    public final View createTabView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.sparepart, container, false);

        TextView productName = rootView.findViewById(R.id.productname);
        TextView txtProductname = rootView.findViewById(R.id.txtProductname);
        TextView purchaseDate = rootView.findViewById(R.id.purchase_date);

        notifyHideLayout = rootView.findViewById(R.id.notify_hide);

        // Service_detail, notify_hide and body all start hidden, and createTabView never shows
        // them again.
        LinearLayout deleteproduct = rootView.findViewById(R.id.Service_detail);
        deleteproduct.setVisibility(View.GONE);
        notifyHideLayout.setVisibility(View.GONE);
        LinearLayout body = rootView.findViewById(R.id.body);
        body.setVisibility(View.GONE);
        // contract details recycler
        RecyclerView detailsRecycler = rootView.findViewById(R.id.recylercontractdetails);
        rootView.getContext();
        detailsRecycler.setLayoutManager(new LinearLayoutManager(rootView.getContext()));
        ArrayList detailsArrayList = new ArrayList<>();
        // The cast sets the listener's static type, which picks the DetailsAdapter constructor.
        // The fragment implements five listener interfaces.
        detailsRecycler.setAdapter(new DetailsAdapter(detailsArrayList, (ContractDetailsListener) SparePartTabFragment.this));
        // product recycler
        productRecycler = rootView.findViewById(R.id.recylerproductdetails);
        rootView.getContext();
        productRecycler.setLayoutManager(new LinearLayoutManager(rootView.getContext()));
        detailsArrayList = new ArrayList<>();
        ArrayList finalDetailsArrayList = detailsArrayList;
        DetailsAdapter tempAdapter = new DetailsAdapter(finalDetailsArrayList, (ProductDetailsListener) SparePartTabFragment.this);
        // The recyclers can be set up in any order, but this adapter must be attached before the
        // request at the end is enqueued.
        productRecycler.setAdapter(tempAdapter);
        // service details recycler
        detailsRecycler = rootView.findViewById(R.id.recylerservicedetails);
        rootView.getContext();
        detailsRecycler.setLayoutManager(new LinearLayoutManager(rootView.getContext()));
        detailsArrayList = new ArrayList<>();
        // The right-hand detailsAdapter is read before the assignment, so the new adapter gets the
        // previous one.
        detailsAdapter = new DetailsAdapter(detailsArrayList, SparePartTabFragment.this, detailsAdapter);
        detailsRecycler.setAdapter(detailsAdapter);
        // service reminder recycler
        detailsRecycler = rootView.findViewById(R.id.servicereminder);
        rootView.getContext();
        detailsRecycler.setLayoutManager(new LinearLayoutManager(rootView.getContext()));
        detailsArrayList = new ArrayList<>();
        // The service and contract reminder lists differ only in the listener type that the cast
        // gives ReminderAdapter.
        detailsRecycler.setAdapter(new ReminderAdapter(detailsArrayList, (ServiceReminderListener) SparePartTabFragment.this));
        // contract reminder recycler
        detailsRecycler = rootView.findViewById(R.id.contractreminder);
        rootView.getContext();
        detailsRecycler.setLayoutManager(new LinearLayoutManager(rootView.getContext()));
        detailsArrayList = new ArrayList<>();
        detailsRecycler.setAdapter(new ReminderAdapter(detailsArrayList, (ContractReminderListener) SparePartTabFragment.this));
        // request the customer's orders
        ApiClient.getInstance().getOrderApi().listOrders(UserSession.customerId).enqueue(new SparePartOrdersCallback(this, 0));
        // This returns before the request completes. The response goes to SparePartOrdersCallback
        // kind 0.
        return rootView;
    }

}
