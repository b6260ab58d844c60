/*
 * Shows the upcoming orders, which are those whose status is new, scheduled-for-delivery or
 * missing. The order list comes from a ViewModel scoped to the activity and shared with the other
 * order tabs. On each change the observer filters the list into a fresh copy, toggles the
 * placeholder text and installs a new adapter on the RecyclerView.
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

public class MyOrderUpcomingListFragment extends BaseFragment {
    RecyclerView rv;
    TextView no_order_found;

    /**
     * Replaced on each emission, so it never collects orders from an earlier update.
     */
    ArrayList<GetAllOrdersApiResponse.Datum> myOrderUpcomingList = null;
    MyOrdersListAdapter myOrdersListAdapter = null;

    public MyOrderUpcomingListFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View createView = inflater.inflate(R.layout.fragment_my_orders_list, container, false);
        rv=createView.findViewById(R.id.rv);
        no_order_found=createView.findViewById(R.id.no_order_found);

        GetALLOrdersViewModel getMyAddressListViewModel = ViewModelProviders.of(Objects.requireNonNull(getActivity()))
                .get(GetALLOrdersViewModel.class);
        getMyAddressListViewModel.getAllOrdersApiResponseData().observe(getViewLifecycleOwner(), new Observer<ArrayList<GetAllOrdersApiResponse.Datum>>() {
            @Override
            public void onChanged(ArrayList<GetAllOrdersApiResponse.Datum> currentORders) {
                myOrderUpcomingList = new ArrayList<>();
                for (int i=0;i<currentORders.size();i++){
                    // This filter differs from the other tabs: a null status counts as upcoming.
                    // The null check comes first, so equalsIgnoreCase is never called on null.
                    // Example: for statuses null, New, scheduled-for-delivery and canceled, three
                    // orders are kept.
                    if (currentORders.get(i).getOrderStatus() == null || currentORders.get(i).getOrderStatus().equalsIgnoreCase("new")
                        || currentORders.get(i).getOrderStatus().equalsIgnoreCase("scheduled-for-delivery")) {
                        myOrderUpcomingList.add(currentORders.get(i));
                    }
                }
                // When no order matches, the "no order found" text is shown and the list is left
                // empty.
                if (myOrderUpcomingList.size()<1){
                    no_order_found.setVisibility(View.VISIBLE);
                } else {
                    no_order_found.setVisibility(View.GONE);
                }

                // A fresh adapter is built around the new list, and any previous one is replaced.
                myOrdersListAdapter = new MyOrdersListAdapter(getMethod, myOrderUpcomingList, appUtilities, context,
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
