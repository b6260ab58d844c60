/*
 * Shows the signed-in user's saved delivery addresses and lets the list delete one or mark one as
 * the default. activityCreated reads the isClickable extra, binds the views and, when a mobile
 * number is stored, fetches the list; onRestart runs it again. The adapter reports taps through
 * the AddressActionListener callbacks, and both callbacks lead into
 * defaultOrDeleteAddressesApiCalling. That request returns the updated list, which is copied into
 * the list the adapter was built with. A successful make-default also saves the chosen address to
 * appPreference, and failed requests uncheck the radio button the user tapped.
 */
package com.app.bluemena.activities;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.bluemena.BaseActivity;
import com.app.bluemena.R;
import com.app.bluemena.adapter.GetAllAddressesListAdapter;
import com.app.bluemena.callbacks.AddressActionListener;
import com.app.bluemena.data.Network.APIClient;
import com.app.bluemena.data.Network.APIInterface;
import com.app.bluemena.data.model.ApiParameters.GetAllProductsApiParameters;
import com.app.bluemena.data.model.ApiParameters.GetDeleteDefaultAddressesApiParameters;
import com.app.bluemena.data.model.ApiResponseModels.GetAllAddressesApiResponse;
import com.app.bluemena.data.model.ApiResponseModels.UserObjectData;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyAddressesListActivity extends BaseActivity implements AddressActionListener {

    RecyclerView allAddressRv;
    TextView no_address;
    /**
     * Holds the records the adapter shows; the first fetch replaces this reference with the
     * server's list, and later updates refill it in place.
     */
    ArrayList<GetAllAddressesApiResponse.Datum> getAllAddressList = null;
    /**
     * Created only when the fetch returns at least one address; defaultOrDeleteAddressesApiCalling
     * calls notifyDataSetChanged on it and so depends on that fetch having built it.
     */
    GetAllAddressesListAdapter getAllAddressesListAdapter = null;

    /**
     * Handed to the adapter constructor; MenuActivity sets it to false.
     */
    boolean isClickable = true;

    @Override
    public int myView() {
        return R.layout.activity_addresses_list_new;
    }

    @Override
    public void activityCreated() {

        onCrossIconClick(context);

        if (getIntent() != null) {
            // The default of true applies when the launching Intent carries no isClickable extra.
            isClickable = getIntent().getBooleanExtra("isClickable", true);
        }

        allAddressRv = findViewById(R.id.my_addresses_rv);
        no_address = findViewById(R.id.no_address);

        // A fresh empty list each time activityCreated runs, including the rerun from onRestart,
        // so records from an earlier load are dropped before the new request.
        getAllAddressList = new ArrayList<>();

        // getAllAddressesApiCalling reads the mobile number unguarded, so the fetch is skipped
        // entirely when no user or number is stored, and the list and empty-state view stay
        // untouched.
        if (appPreference.getUserObject() != null && appPreference.getUserObject().getMobileNumber() != null) {
            getAllAddressesApiCalling();
        }

    }


    public void onClickAddNewAddress(View view) {

        startActivity(new Intent(context, AddDeliveryAddressActivity.class));

    }

    public void getAllAddressesApiCalling() {


        APIInterface apii = APIClient.getClient().create(APIInterface.class);

        GetAllProductsApiParameters getAllProductsApiParameters = new GetAllProductsApiParameters();
        getAllProductsApiParameters.setMobile(appPreference.getUserObject().getMobileNumber());

        Call<GetAllAddressesApiResponse> getAllAddressRecordsCall = apii.getAllAddressesApiResponse(getAllProductsApiParameters);

        dialog = appUtilities.showCustomProgressDialog(context);

        dialog.show();

        getAllAddressRecordsCall.enqueue(new Callback<GetAllAddressesApiResponse>() {
            @Override
            public void onResponse(Call<GetAllAddressesApiResponse> call, Response<GetAllAddressesApiResponse> response) {

                GetAllAddressesApiResponse model = response.body();
                if (model != null) {

                    if (model.getCode().equals("S")) {

                        if (model.getData() != null) {

                            // The reference is swapped for the server's list, which the adapter
                            // below is constructed with.
                            getAllAddressList = model.getData();

                            // With zero records only the empty-state text is shown and no adapter
                            // is created.
                            if (getAllAddressList.size() < 1) {
                                no_address.setVisibility(View.VISIBLE);
                            } else {

                                // The adapter receives this activity as its AddressActionListener,
                                // which is how delete and make-default taps come back to the two
                                // callbacks below.
                                getAllAddressesListAdapter = new GetAllAddressesListAdapter(
                                        getAllAddressList, appUtilities, context, appPreference, isClickable, MyAddressesListActivity.this);
                                LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                                allAddressRv.setLayoutManager(layoutManager);
                                allAddressRv.setAdapter(getAllAddressesListAdapter);
                                no_address.setVisibility(View.GONE);
                            }

                        } else {
                            // A success code with no data hides the empty-state text rather than
                            // showing it.
                            no_address.setVisibility(View.GONE);
                        }

                    } else if (model.getCode().equals("ND")) {
                        // "ND" shows the empty state without a toast, while "NL" and a missing
                        // body also show the server-not-responding message.
                        no_address.setVisibility(View.VISIBLE);
                    } else if (model.getCode().equals("NL")) {
                        appUtilities.showToast(context, context.getResources().getString(R.string.server_not_responding));
                        no_address.setVisibility(View.VISIBLE);
                    }

                } else {
                    appUtilities.showToast(context, context.getResources().getString(R.string.server_not_responding));
                    no_address.setVisibility(View.VISIBLE);
                }


                dialog.dismiss();

            }

            @Override
            public void onFailure(Call<GetAllAddressesApiResponse> call, Throwable t) {

                dialog.dismiss();
                // onFailure dismisses the dialog itself, since the dismiss at the end of
                // onResponse is not reached on this path.
                call.cancel();
                appUtilities.showToast(context, context.getResources().getString(R.string.some_thing_went_wrong));

            }
        });

    }

    // Reload the list when coming back, e.g. after adding a new address
    @Override
    protected void onRestart() {
        super.onRestart();
        activityCreated();
    }

    @Override
    public void deleteAddressCallback(ArrayList<GetAllAddressesApiResponse.Datum> addressesList, int position) {

        // Delete passes a null radio button, so every unchecking step in the response handler is
        // skipped for deletions; the id is turned into a String by concatenation, e.g. 42 becomes
        // "42".
        defaultOrDeleteAddressesApiCalling(addressesList.get(position), "" + addressesList.get(position).getId(), true, null);
    }

    @Override
    public void defaultAddressCallback(ArrayList<GetAllAddressesApiResponse.Datum> addressesList, int position, RadioButton radioButton) {

        // The radio button the user checked is passed on so it can be unchecked if the server does
        // not confirm the new default.
        defaultOrDeleteAddressesApiCalling(addressesList.get(position), "" + addressesList.get(position).getId(), false, radioButton);
    }

    /**
     * Sends one request that deletes the address with the given id or makes it the default, then
     * applies the returned list. model1 is the tapped record captured before the call and is read
     * only after a successful make-default.
     */
    public void defaultOrDeleteAddressesApiCalling(GetAllAddressesApiResponse.Datum model1, String id, boolean isDelete, RadioButton radioButton) {


        APIInterface apii = APIClient.getClient().create(APIInterface.class);

        GetDeleteDefaultAddressesApiParameters getDeleteDefaultAddressesApiParameters = new GetDeleteDefaultAddressesApiParameters();
        getDeleteDefaultAddressesApiParameters.setMobile(appPreference.getUserObject().getMobileNumber());
        getDeleteDefaultAddressesApiParameters.setId(id);

        // The make-default call is built first and replaced when isDelete is true; a Retrofit Call
        // sends nothing until enqueue, so only one request goes out.
        Call<GetAllAddressesApiResponse> getAddressRecordsCall = apii.getMakeDefaultAddressApiResponse(getDeleteDefaultAddressesApiParameters);

        // The same parameters serve both the delete and the make-default request
        if (isDelete) {
            getAddressRecordsCall = apii.getDeleteAddressApiResponse(getDeleteDefaultAddressesApiParameters);
        }

        dialog = appUtilities.showCustomProgressDialog(context);

        dialog.show();

        getAddressRecordsCall.enqueue(new Callback<GetAllAddressesApiResponse>() {
            @Override
            public void onResponse(Call<GetAllAddressesApiResponse> call, Response<GetAllAddressesApiResponse> response) {

                GetAllAddressesApiResponse model = response.body();

                if (model != null) {

                    if (model.getCode().equals("S")) {

                        if (model.getData() != null) {

                            // Cleared and refilled in place rather than reassigned, so the same
                            // list object given to the adapter's constructor holds the new records
                            // before notifyDataSetChanged.
                            getAllAddressList.clear();
                            getAllAddressList.addAll(model.getData());

                            if (getAllAddressList.size() < 1) {
                                getAllAddressesListAdapter.notifyDataSetChanged();
                                no_address.setVisibility(View.VISIBLE);
                            } else {
                                getAllAddressesListAdapter.notifyDataSetChanged();
                                no_address.setVisibility(View.GONE);

                                // Only a make-default whose returned list is non-empty updates the
                                // stored address; a delete never does.
                                if (!isDelete) {

                                    // The saved address is built from model1, the record as it was
                                    // before the request, not from the returned list; city and
                                    // district come from its nested city and district objects.
                                    UserObjectData.Address object = new UserObjectData.Address();

                                    object.setAddressId(model1.getAddressId());
                                    object.setAddressTitle(model1.getAddressTitle());
                                    object.setCity(model1.getNovaCity().getCity());
                                    object.setDistrict(model1.getNovaDistrict().getDistrict());
                                    object.setId(model1.getId());
                                    object.setAppartmentNumber(model1.getAppartmentNumber());
                                    object.setBuildingNumber(model1.getBuildingNumber());
                                    object.setStreet(model1.getStreet());
                                    object.setLatitude(model1.getLatitude());
                                    object.setLongitude(model1.getLongitude());

                                    // Replaces the address object held in appPreference with the
                                    // new default.
                                    appPreference.setAddressObject(object);
                                }

                            }

                        } else {
                            no_address.setVisibility(View.GONE);
                        }

                    } else if (model.getCode().equals("ND")) {

                        // On "ND" the checked radio button is reset so the screen does not show a
                        // default the server did not confirm, and the list is left as it was.
                        if (radioButton != null && radioButton.isChecked()) {
                            radioButton.setChecked(false);
                        }

                    } else if (model.getCode().equals("NL")) {

                        appUtilities.showToast(context, context.getResources().getString(R.string.server_not_responding));
                        if (radioButton != null && radioButton.isChecked()) {
                            radioButton.setChecked(false);
                        }
                    }

                } else {

                    // A missing body is treated like "NL": a toast plus unchecking the radio
                    // button.
                    appUtilities.showToast(context, context.getResources().getString(R.string.server_not_responding));
                    if (radioButton != null && radioButton.isChecked()) {
                        radioButton.setChecked(false);
                    }

                }


                dialog.dismiss();

            }

            @Override
            public void onFailure(Call<GetAllAddressesApiResponse> call, Throwable t) {

                dialog.dismiss();
                // After the dialog is closed and the call cancelled, the radio button is reset as
                // in the other failure branches.
                call.cancel();
                appUtilities.showToast(context, context.getResources().getString(R.string.some_thing_went_wrong));

                if (radioButton != null && radioButton.isChecked()) {
                    radioButton.setChecked(false);
                }

            }
        });

    }

}
