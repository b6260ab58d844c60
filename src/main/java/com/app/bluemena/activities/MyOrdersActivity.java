/*
 * Lists the logged-in user's orders. init obtains GetALLOrdersViewModel, starts its fetch only
 * when a mobile number is stored, and observes its LiveData. Each emission copies the orders into
 * a new list and binds a new MyOrdersListAdapter to the RecyclerView. getAllOrderApiResponse is a
 * separate Retrofit request that only shows a progress dialog and feedback toasts; it never fills
 * the list.
 */
package com.app.bluemena.activities;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.app.bluemena.BaseActivity;
import com.app.bluemena.R;
import com.app.bluemena.ViewModel.GetALLOrdersViewModel;
import com.app.bluemena.adapter.MyOrdersListAdapter;
import com.app.bluemena.data.Network.APIClient;
import com.app.bluemena.data.Network.APIInterface;
import com.app.bluemena.data.model.ApiParameters.GetAllOrdersApiParameters;
import com.app.bluemena.data.model.ApiResponseModels.GetAllOrdersApiResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class    MyOrdersActivity extends BaseActivity {

    TextView no_order_found;

    @Override
    public void activityCreated() {

        init();
        // Sets up the bottom navigation with an empty argument and tints the "cart" icon.
        bottomNavBtnOnClick(context,"");
        setNavIconTint(context,"cart");
    }

    void init() {

        onCrossIconClick(context);

        no_order_found = (TextView)findViewById(R.id.no_order_found);

        // order_now_btn is not declared in this class. It is looked up here and kept hidden on
        // this screen.
        order_now_btn = (TextView)findViewById(R.id.order_now_btn);
        order_now_btn.setVisibility(View.GONE);

        GetALLOrdersViewModel getALLOrdersViewModel;
        getALLOrdersViewModel = ViewModelProviders.of(this).get(GetALLOrdersViewModel.class);
        getALLOrdersViewModel.init(appUtilities);
        // Without a stored mobile number, no request starts here, but the observer below is still
        // registered.
        if(appPreference.getUserObject()!=null && appPreference.getUserObject().getMobileNumber()!=null){
            // no_order_found is handed to the view model, so the fetch path can also change its
            // visibility.
            getALLOrdersViewModel.getAllOrdersApiResponse(context, appPreference.getUserObject().getMobileNumber(), no_order_found);
            Log.e("OrderApi:", "Calling");
        }


        RecyclerView rv = (RecyclerView) findViewById(R.id.rv);

        getALLOrdersViewModel.getAllOrdersApiResponseData().observe(this, new Observer<ArrayList<GetAllOrdersApiResponse.Datum>>() {
            @Override
            public void onChanged(ArrayList<GetAllOrdersApiResponse.Datum> datumArrayList) {
                // Copies the emitted list, so the adapter does not hold the same list object as
                // the LiveData.
                ArrayList<GetAllOrdersApiResponse.Datum> datumList = new ArrayList<>();

                for(int i=0;i<datumArrayList.size(); i++){
                    datumList.add(datumArrayList.get(i));
                }
                // An empty result shows the label; a non-empty one does not hide it again.
                if(datumList.size()<1){
                    no_order_found.setVisibility(View.VISIBLE);
                }

                // A new adapter is built for every emission instead of updating an existing one.
                MyOrdersListAdapter myOrdersListAdapter = new MyOrdersListAdapter(getMethod,datumList,appUtilities,context,"",appPreference);
                rv.setAdapter(myOrdersListAdapter);
                myOrdersListAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Direct Retrofit fetch. The progress dialog is dismissed on both the response and the failure
     * path. Only "NL" and an error status without a body give the user feedback; "S" and "ND" just
     * close the dialog.
     */
    public void getAllOrderApiResponse() {
        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        GetAllOrdersApiParameters getAllOrdersApiParameters = new GetAllOrdersApiParameters();
        // Unlike init, there is no null check here, so a stored user object is required before
        // calling this.
        getAllOrdersApiParameters.setMobile(appPreference.getUserObject().getMobileNumber());

        Call<GetAllOrdersApiResponse> getAllOrdersApiResponseCall = apiInterface.getAllOrdersApiResponse(getAllOrdersApiParameters);

        dialog = appUtilities.showCustomProgressDialog(context);
        dialog.show();
        getAllOrdersApiResponseCall.enqueue(new Callback<GetAllOrdersApiResponse>() {
            @Override
            public void onResponse(Call<GetAllOrdersApiResponse> call, Response<GetAllOrdersApiResponse> response) {
                GetAllOrdersApiResponse getAllOrdersApiResponse = response.body();

                if(getAllOrdersApiResponse == null){
                    appUtilities.showToast(context,context.getResources().getString(R.string.server_not_responding));
                }else if(getAllOrdersApiResponse.getCode().equals("S")){

                }else if(getAllOrdersApiResponse.getCode().equals("ND")){

                }else if(getAllOrdersApiResponse.getCode().equals("NL")){
                    appUtilities.showToast(context,context.getResources().getString(R.string.server_not_responding));
                }
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<GetAllOrdersApiResponse> call, Throwable t) {
                // Cancels the failed call before showing the error toast.
                call.cancel();
                appUtilities.showToast(context, context.getResources().getString(R.string.some_thing_went_wrong));
                dialog.dismiss();
            }
        });
    }

    @Override
    public int myView() {
        return R.layout.activity_my_orders_list;
    }
}
