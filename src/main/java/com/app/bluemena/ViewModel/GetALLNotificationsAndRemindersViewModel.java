/*
 * Fetches the notifications list for a mobile number through Retrofit and publishes it in LiveData
 * for the screen to observe. init must run before getAllNotificationsApiResponse, because the
 * request path calls appUtilities straight away and a null field would throw a
 * NullPointerException. Each request shows a progress dialog and enqueues the call. The callback
 * then either posts the list or shows the passed no_order_found label, sometimes with a toast.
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
import com.app.bluemena.data.model.ApiParameters.GetAllNotificationsApiParameters;
import com.app.bluemena.data.model.ApiResponseModels.GetAllNotificationsApiResponse;
import com.app.bluemena.utils.AppUtilities;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetALLNotificationsAndRemindersViewModel extends ViewModel {
    private AppUtilities appUtilities;
    private APIInterface apiInterface;
    /**
     * Only a response with code "S" writes here, so after any other outcome observers keep
     * whatever list they last received.
     */
    private MutableLiveData<ArrayList<GetAllNotificationsApiResponse.Datum>> getAllNotificationApiResponseObject = new MutableLiveData<>();

    public void init(AppUtilities appUtilities){
        this.appUtilities = appUtilities;
    }
    public LiveData<ArrayList<GetAllNotificationsApiResponse.Datum>> getAllNotificationApiResponseData(){
        return getAllNotificationApiResponseObject;
    }

    /**
     * Each call keeps its own dialog, and both callbacks dismiss the one that call showed.
     */
    public void getAllNotificationsApiResponse(final Context context, String mobile, final TextView no_order_found){
        GetAllNotificationsApiParameters GetAllNotificationsApiParameters = new GetAllNotificationsApiParameters();
        GetAllNotificationsApiParameters.setMobile(mobile);
        // The API interface is built again on each request from APIClient's client.
        apiInterface= APIClient.getClient().create(APIInterface.class);
        final Call<GetAllNotificationsApiResponse> call = apiInterface.getAllNotificationsApiResponseCall(GetAllNotificationsApiParameters);
        final Dialog dialog = appUtilities.showCustomProgressDialog(context);
        dialog.show();
        // Retrofit on Android runs these callbacks on the main thread, which setValue and the view
        // and toast calls need.
        call.enqueue(new Callback<GetAllNotificationsApiResponse>() {
            @Override
            public void onResponse(Call<GetAllNotificationsApiResponse> call, Response<GetAllNotificationsApiResponse> response) {
                if(response.body()!=null) {
                    GetAllNotificationsApiResponse object = response.body();
                    if(object.getCode().equals("S")){
                        ArrayList<GetAllNotificationsApiResponse.Datum> data = object.getData();
                        getAllNotificationApiResponseObject.setValue(data);
                    }
                    else if(object.getCode().equals("NL")){
                        // For "NL" and for any unrecognised code the label shows with the
                        // server-not-responding toast, while "ND" below shows the label alone.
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
                    // Retrofit leaves body() null for non-2xx responses, which land here with the
                    // same label and toast.
                    no_order_found.setVisibility(View.VISIBLE);
                    appUtilities.showToast(context, context.getResources().getString(R.string.server_not_responding));
                }

                // Runs after every branch above, so the dialog closes whatever code came back.
                dialog.dismiss();
            }
            @Override
            public void onFailure(Call<GetAllNotificationsApiResponse> call, Throwable t) {
                dialog.dismiss();
                // String.valueOf turns a null message into the text null rather than passing null
                // to Log.e.
                Log.e("Exception:", String.valueOf(t.getMessage()));
                no_order_found.setVisibility(View.VISIBLE);
                appUtilities.showToast(context, context.getResources().getString(R.string.some_thing_went_wrong));
            }
        });
    }
}
