/*
 * Loads the orders placed by a mobile number through Retrofit and hands the list to observers
 * through LiveData. Callers must call init with an AppUtilities first, since
 * getAllOrdersApiResponse uses that field at once to build the progress dialog. The request is
 * queued asynchronously. Its callback either publishes the list or reveals the given
 * no_order_found view, with a toast on every non-success path except the "ND" code.
 */
package com.app.bluemena.ViewModel;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.app.bluemena.R;
import com.app.bluemena.data.Network.APIClient;
import com.app.bluemena.data.Network.APIInterface;
import com.app.bluemena.data.model.ApiParameters.GetAllOrdersApiParameters;
import com.app.bluemena.data.model.ApiResponseModels.GetAllOrdersApiResponse;
import com.app.bluemena.utils.AppUtilities;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetALLOrdersViewModel extends ViewModel {
    private AppUtilities appUtilities;
    private APIInterface apiInterface;
    /**
     * Written only when the server answers "S", so other results leave the previous list in place.
     */
    private MutableLiveData<ArrayList<GetAllOrdersApiResponse.Datum>> getAllOrdersApiResponseObject = new MutableLiveData<>();

    public void init(AppUtilities appUtilities){
        this.appUtilities = appUtilities;
    }
    public LiveData<ArrayList<GetAllOrdersApiResponse.Datum>> getAllOrdersApiResponseData(){
        return getAllOrdersApiResponseObject;
    }

    public void getAllOrdersApiResponse(final Context context, String mobile, final TextView no_order_found){
        GetAllOrdersApiParameters getAllOrdersApiParameters = new GetAllOrdersApiParameters();
        getAllOrdersApiParameters.setMobile(mobile);
        // A fresh APIInterface is created from APIClient.getClient() for each request.
        apiInterface= APIClient.getClient().create(APIInterface.class);
        final Call<GetAllOrdersApiResponse> call = apiInterface.getAllOrdersApiResponse(getAllOrdersApiParameters);
        // Each call keeps its own dialog, so both callbacks dismiss the one this call showed.
        final Dialog dialog = appUtilities.showCustomProgressDialog(context);
        dialog.show();
        call.enqueue(new Callback<GetAllOrdersApiResponse>() {
            @Override
            public void onResponse(Call<GetAllOrdersApiResponse> call, Response<GetAllOrdersApiResponse> response) {
                // body() is null for non-2xx status codes, which take the else branch further
                // down.
                if(response.body()!=null) {
                    GetAllOrdersApiResponse object = response.body();
                    // The "S" list goes to observers as it is, "NL" and unknown codes get the
                    // label plus the server-not-responding toast, and "ND" gets only the label.
                    if(object.getCode().equals("S")){
                        ArrayList<GetAllOrdersApiResponse.Datum> data = object.getData();
                        getAllOrdersApiResponseObject.setValue(data);
                    }
                    else if(object.getCode().equals("NL")){
                        no_order_found.setVisibility(View.VISIBLE);
                        appUtilities.showToast(context, context.getResources().getString(R.string.server_not_responding));
                    }
                    else if(object.getCode().equals("ND")){
                        no_order_found.setVisibility(View.VISIBLE);
                    }
                    else{
                        no_order_found.setVisibility(View.VISIBLE);
                        appUtilities.showToast(context, context.getResources().getString(R.string.server_not_responding));
                    }

                }
                else{
                    no_order_found.setVisibility(View.VISIBLE);
                    appUtilities.showToast(context, context.getResources().getString(R.string.server_not_responding));
                }

                // Placed after the whole if chain so every response, good or bad, closes the
                // dialog.
                dialog.dismiss();
            }
            @Override
            public void onFailure(Call<GetAllOrdersApiResponse> call, Throwable t) {

                // Marks this already failed call as cancelled before the dialog is dismissed, and
                // nothing here retries it.
                call.cancel();
                dialog.dismiss();
                // A null failure message is logged as the text null through String.valueOf.
                Log.e("Exception:", String.valueOf(t.getMessage()));
                no_order_found.setVisibility(View.VISIBLE);
                appUtilities.showToast(context, context.getResources().getString(R.string.some_thing_went_wrong));
            }
        });
    }
}
