/*
 * Shows the delivered orders, using the same flow as the other order tabs. The list comes from a
 * ViewModel scoped to the activity. On each change it is filtered into a fresh copy, the "no order
 * found" text is toggled, and the RecyclerView gets a new adapter. The views must be bound before
 * observe is called, because a value already held is delivered as soon as the view lifecycle
 * starts.
 */
package com.app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.app.bluemena.R;
import com.app.bluemena.ViewModel.GetALLOrdersViewModel;
import com.app.bluemena.adapter.MyOrdersListAdapter;
import com.app.bluemena.data.model.ApiResponseModels.GetAllOrdersApiResponse;
import com.app.bluemena.fragments.BaseFragment;

import java.util.ArrayList;
import java.util.Objects;

public class MyOrderDeliveredListFragment extends BaseFragment {
    RecyclerView rv;
    TextView no_order_found;
    /**
     * Rebuilt on every emission and passed to the adapter. It stays null until the ViewModel first
     * delivers data.
     */
    ArrayList<GetAllOrdersApiResponse.Datum> myOrderDeliveryList = null;
    MyOrdersListAdapter myOrdersListAdapter = null;

    public MyOrderDeliveredListFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View createView = inflater.inflate(R.layout.fragment_my_orders_list, container, false);
        rv=createView.findViewById(R.id.rv);
        no_order_found=createView.findViewById(R.id.no_order_found);

        GetALLOrdersViewModel getMyAddressListViewModel = ViewModelProviders.of(Objects.requireNonNull(getActivity()))
                .get(GetALLOrdersViewModel.class);
        // Tied to this fragment's view lifecycle, so updates arrive only while it is started, the
        // observer goes with its view, and the latest value is redelivered to a new view.
        getMyAddressListViewModel.getAllOrdersApiResponseData().observe(getViewLifecycleOwner(), new Observer<ArrayList<GetAllOrdersApiResponse.Datum>>() {
            @Override
            public void onChanged(ArrayList<GetAllOrdersApiResponse.Datum> currentORders) {
                myOrderDeliveryList = new ArrayList<>();
                for (int i=0;i<currentORders.size();i++){
                    // The status is compared case-insensitively, and null statuses are excluded.
                    // Example: for statuses delivered, DELIVERED, null and new, two orders are
                    // kept.
                    if (currentORders.get(i).getOrderStatus() != null && currentORders.get(i).getOrderStatus().equalsIgnoreCase("delivered")) {
                        myOrderDeliveryList.add(currentORders.get(i));
                    }
                }
                // An empty filtered list makes the placeholder visible. The RecyclerView still
                // receives an adapter, which simply has no rows.
                if (myOrderDeliveryList.size()<1){
                    no_order_found.setVisibility(View.VISIBLE);
                } else {
                    no_order_found.setVisibility(View.GONE);
                }

                // A new adapter is created on each update rather than updating the old one, so it
                // always shows the latest filtered list.
                myOrdersListAdapter = new MyOrdersListAdapter(getMethod, myOrderDeliveryList, appUtilities, context,
                        "",
                        appPreference);

                rv.setAdapter(myOrdersListAdapter);

                myOrdersListAdapter.notifyDataSetChanged();
            }
        });

        return createView;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
}
