/*
 * Shows the canceled orders from an order list held in a ViewModel shared with the host activity.
 * Each time that list changes, the observer builds a filtered copy, shows or hides the empty-state
 * text and puts a new adapter on the RecyclerView. Both views are looked up before the observer is
 * registered, because the callback writes to them. The adapter also receives getMethod,
 * appUtilities, context and appPreference from BaseFragment.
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

public class MyOrderCanceledListFragment extends BaseFragment {
    RecyclerView rv;
    TextView no_order_found;
    /**
     * Replaced on every update, so it holds only the canceled orders from the latest emission; it
     * is null until the first one arrives.
     */
    ArrayList<GetAllOrdersApiResponse.Datum> myOrderCanceledList = null;
    MyOrdersListAdapter myOrdersListAdapter = null;

    public MyOrderCanceledListFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View createView = inflater.inflate(R.layout.fragment_my_orders_list, container, false);
        rv=createView.findViewById(R.id.rv);
        no_order_found=createView.findViewById(R.id.no_order_found);

        // The ViewModel is scoped to the activity, so the other order tabs in the same activity
        // get this same instance and filter the same data. requireNonNull throws if the fragment
        // is not attached.
        GetALLOrdersViewModel getMyAddressListViewModel = ViewModelProviders.of(Objects.requireNonNull(getActivity()))
                .get(GetALLOrdersViewModel.class);
        getMyAddressListViewModel.getAllOrdersApiResponseData().observe(getViewLifecycleOwner(), new Observer<ArrayList<GetAllOrdersApiResponse.Datum>>() {
            @Override
            public void onChanged(ArrayList<GetAllOrdersApiResponse.Datum> currentORders) {
                myOrderCanceledList = new ArrayList<>();
                for (int i=0;i<currentORders.size();i++){
                    // The match ignores case, so "Canceled" counts. A null status is skipped
                    // before equalsIgnoreCase is called. Example: statuses new, null and Canceled
                    // give a one-item list.
                    if (currentORders.get(i).getOrderStatus() != null && currentORders.get(i).getOrderStatus().equalsIgnoreCase("canceled")) {
                        myOrderCanceledList.add(currentORders.get(i));
                    }
                }
                if (myOrderCanceledList.size()<1){
                    no_order_found.setVisibility(View.VISIBLE);
                } else {
                    no_order_found.setVisibility(View.GONE);
                }

                // Each emission builds a new adapter over the new list and replaces the previous
                // one. The callback needs a non-null list, since size() is called on it.
                myOrdersListAdapter = new MyOrdersListAdapter(getMethod, myOrderCanceledList, appUtilities, context,
                        "",
                        appPreference);

                rv.setAdapter(myOrdersListAdapter);

                myOrdersListAdapter.notifyDataSetChanged();
                if (myOrderCanceledList.size() > 0) {

                } else {

                }
            }
        });

        return createView;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
}
