/*
 * Wraps each backend request in a method that returns LiveData. A public method builds a fresh
 * Retrofit service and a fresh MutableLiveData, then calls a private method that fills a parameter
 * object, shows a progress dialog and enqueues the call. The Retrofit callback writes a non-null
 * body into the matching field, or shows a toast on a null body or a failure. Both paths dismiss
 * the dialog where one was shown. The fields are the state the two halves share: callbacks read
 * them when the response arrives, so the public method must set them first. updatePayment
 * publishes nothing and instead opens the continue-shopping screen on success.
 */
package com.app.bluemena.ViewModel;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.app.bluemena.R;
import com.app.bluemena.activities.ContinueShoppingActivity;
import com.app.bluemena.data.Network.APIClient;
import com.app.bluemena.data.Network.APIInterface;
import com.app.bluemena.data.model.ApiParameters.AddNewAddressApiParameters;
import com.app.bluemena.data.model.ApiParameters.ChangePasswordApiParameters;
import com.app.bluemena.data.model.ApiParameters.CreateOrderApiParameters;
import com.app.bluemena.data.model.ApiParameters.GetAllProductsApiParameters;
import com.app.bluemena.data.model.ApiParameters.GetDeviceTokenParameters;
import com.app.bluemena.data.model.ApiParameters.GetOtpApiParameters;
import com.app.bluemena.data.model.ApiParameters.GetVatValueApiParameter;
import com.app.bluemena.data.model.ApiParameters.LoginApiParameters;
import com.app.bluemena.data.model.ApiParameters.RegisterUserApiParameters;
import com.app.bluemena.data.model.ApiParameters.SetProfileImageParameters;
import com.app.bluemena.data.model.ApiParameters.SetUserHydrationParameters;
import com.app.bluemena.data.model.ApiParameters.UpdatePaymentParameters;
import com.app.bluemena.data.model.ApiParameters.UpdateUserApiParameters;
import com.app.bluemena.data.model.ApiParameters.VerifyOtpApiParameters;
import com.app.bluemena.data.model.ApiResponseModels.AddNewAddressApiResponse;
import com.app.bluemena.data.model.ApiResponseModels.CreateOrderApiResponse;
import com.app.bluemena.data.model.ApiResponseModels.GetAllOrdersApiResponse;
import com.app.bluemena.data.model.ApiResponseModels.GetAllProductsApiResponse;
import com.app.bluemena.data.model.ApiResponseModels.GetChangePasswordApiResponse;
import com.app.bluemena.data.model.ApiResponseModels.GetDeviceTokenApiResponse;
import com.app.bluemena.data.model.ApiResponseModels.GetLoginApiResponse;
import com.app.bluemena.data.model.ApiResponseModels.GetOtpApiResponse;
import com.app.bluemena.data.model.ApiResponseModels.GetUpdateOrderInfoApiResponse;
import com.app.bluemena.data.model.ApiResponseModels.GetUserHydrationApiResponse;
import com.app.bluemena.data.model.ApiResponseModels.GetVatValueApiResponse;
import com.app.bluemena.data.model.ApiResponseModels.RegisterUserApiResponse;
import com.app.bluemena.data.model.ApiResponseModels.SetUserImageApiResponse;
import com.app.bluemena.data.model.ApiResponseModels.UpdatePaymentApiResponse;
import com.app.bluemena.data.model.ApiResponseModels.VerifyOtpApiResponse;
import com.app.bluemena.data.pref.AppPreference;
import com.app.bluemena.utils.AppUtilities;
import com.google.gson.Gson;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Extends ViewModel, and no Context is kept in a field; each request takes the Context it needs
 * for dialogs, toasts and resources as a parameter, and only its callback holds on to it until the
 * response arrives.
 */
public class GetApiResponseViewModel extends ViewModel {


    /**
     * Replaced by each call; see getAllProductApiResponseData.
     */
    private MutableLiveData<GetAllProductsApiResponse> getAllProductsResponseObject;
    /**
     * Each of these result holders stays null until its public method first runs. The matching
     * callback calls setValue on whatever object the field holds at the moment the response
     * arrives, not on the object its own call returned.
     */
    private MutableLiveData<CreateOrderApiResponse> createOrderApiResponseObject;
    private MutableLiveData<GetDeviceTokenApiResponse> getDeviceTokenApiResponseObject;
    private MutableLiveData<SetUserImageApiResponse> setProfileApiResponseObject;
    private MutableLiveData<GetUserHydrationApiResponse> getUserHydrationApiResponseObject;
    private MutableLiveData<AddNewAddressApiResponse> addNewAddressApiResponseObject;
    private MutableLiveData<GetChangePasswordApiResponse> getChangePasswordApiResponseObject;
    private MutableLiveData< RegisterUserApiResponse> getRegisterUserResponseObject;
    /**
     * Uses the same response type as the register field but is a separate holder, so an update
     * result never reaches observers of a registration and the reverse.
     */
    private MutableLiveData< RegisterUserApiResponse> getUpdateUserResponseObject;
    private MutableLiveData< GetOtpApiResponse> getOtpResponseObject;
    private MutableLiveData< VerifyOtpApiResponse> verifyOtpResponseObject;
    private MutableLiveData< GetLoginApiResponse> loginResponseObject;
    /**
     * Despite its name this holds the LiveData, not a response; getVatValueInfoApiResponse reaches
     * it through GetApiResponseViewModel.this because the callback declares a local variable with
     * the same name.
     */
    private MutableLiveData< GetVatValueApiResponse > getVatValueApiResponse;
    private MutableLiveData< GetUpdateOrderInfoApiResponse> updateOrderApiResponseObject;
    private MutableLiveData< UpdatePaymentApiResponse > updatePaymentApiResponseObject;

    /**
     * Created once in the constructor and shared by every request for its progress dialog, its
     * toasts and, in the product-list path, access to app preferences.
     */
    private AppUtilities appUtilities;

    /**
     * Reassigned by every public method before its private request method runs; the private
     * methods read this field instead of taking a parameter, so calling one directly before any
     * public method would dereference null.
     */
    private APIInterface apiInterface;


    /**
     * Only the product-list LiveData is created here, and its public method replaces it too. The
     * others are created by their public methods, so any private request method used before its
     * entry point would publish into a null field.
     */
    public GetApiResponseViewModel(){

        // AppUtilities must exist before any request, since every private method uses it to build
        // the progress dialog before enqueueing.
        appUtilities = new AppUtilities();
        getAllProductsResponseObject = new MutableLiveData<>();

    }

    /**
     * Each call replaces the field with a fresh MutableLiveData, so the null check always passes
     * and every call sends a new request. Observers of a LiveData returned by an earlier call
     * never see later results, so callers must observe the object returned by their own call. This
     * pattern applies to every public *Data method.
     */
    public LiveData<GetVatValueApiResponse> getVatValueInfoApiResponseData(Context context, String date) {
        // Rebuilds the service from APIClient on each call so the private method below always
        // finds apiInterface set, whatever public method ran before.
        apiInterface = APIClient.getClient().create(APIInterface.class);
        getVatValueApiResponse = new MutableLiveData<>();
        if (getVatValueApiResponse.getValue() == null) {
            // Runs synchronously only up to enqueue; the LiveData returned below is still empty
            // and is filled later on the callback.
            getVatValueInfoApiResponse(context, date);
        }
        return getVatValueApiResponse;
    }

    public LiveData<CreateOrderApiResponse> createOrderApiResponseData(Context context, String orderDate, String customerMobileNumber, Boolean isRecurringOrder, int recurringFrequency,
                                                                       int totalNumberOfItems, double totalCost, ArrayList<CreateOrderApiParameters.OrderItem> orderItems,AppPreference appPreference,String orderChannel) {
        // All ten order arguments pass through unchanged to createOrderApiResponse; the address is
        // not a parameter but is read there from appPreference.
        apiInterface = APIClient.getClient().create(APIInterface.class);
        createOrderApiResponseObject = new MutableLiveData<>();

        if (createOrderApiResponseObject.getValue() == null) {
            createOrderApiResponse(context, orderDate,customerMobileNumber,isRecurringOrder,recurringFrequency,totalNumberOfItems,totalCost,orderItems,appPreference,orderChannel);
        }
        return createOrderApiResponseObject;
    }


    /**
     * The order entry received from the orders list is sent as the request body as it is, with no
     * separate parameter object.
     */
    public LiveData<GetUpdateOrderInfoApiResponse> updateOrderInfoApiResponseData(Context context, GetAllOrdersApiResponse.Datum datum) {
        apiInterface = APIClient.getClient().create(APIInterface.class);
        updateOrderApiResponseObject = new MutableLiveData<>();
        if (updateOrderApiResponseObject.getValue() == null) {
            updateOrderInfoApiResponse(context, datum);
        }
        return updateOrderApiResponseObject;
    }


    public LiveData<GetLoginApiResponse> getLoginApiResponseData(Context context,String mobileNumber, String password) {
        apiInterface = APIClient.getClient().create(APIInterface.class);
        loginResponseObject = new MutableLiveData<>();
        if (loginResponseObject.getValue() == null) {
            getLogin(context, mobileNumber, password);
        }
        return loginResponseObject;
    }

    /**
     * isChangePassword travels as a String, not a boolean, and is copied into the request without
     * checking its value.
     */
    public LiveData<VerifyOtpApiResponse> getVerifyOtpApiResponseData(Context context,String mobileNumber, String token,String isChangePassword) {
        apiInterface = APIClient.getClient().create(APIInterface.class);
        verifyOtpResponseObject = new MutableLiveData<>();
        if (verifyOtpResponseObject.getValue() == null) {
            getVerifyOtp(context, mobileNumber, token,isChangePassword);
        }
        return verifyOtpResponseObject;
    }

    /**
     * Same isChangePassword String as the verify step, so the request and verify calls for one
     * flow should receive matching values.
     */
    public LiveData<GetOtpApiResponse> getOtpApiResponseData(Context context, String mobileNumber, String isChangePassword) {
        apiInterface = APIClient.getClient().create(APIInterface.class);
        getOtpResponseObject = new MutableLiveData<>();
        if (getOtpResponseObject.getValue() == null) {
            getOtp(context, mobileNumber,isChangePassword);
        }
        return getOtpResponseObject;
    }

    /**
     * Like the others, each call sends a request for its own mobileNumber, date and endpoint and
     * returns a new LiveData.
     */
    public LiveData<GetAllProductsApiResponse> getAllProductApiResponseData(Context context, String mobileNumber, String dateOfRequest, boolean isFromAllProducts) {
        apiInterface = APIClient.getClient().create(APIInterface.class);
        // The constructor's LiveData is discarded here, so observers must use the object this call
        // returns.
        getAllProductsResponseObject = new MutableLiveData<>();

        if (getAllProductsResponseObject.getValue() == null) {
            // isFromAllProducts picks which endpoint getAllProducts calls and whether the
            // response's custom settings are saved to preferences.
            getAllProducts(context, mobileNumber,dateOfRequest,isFromAllProducts);
        }
        return getAllProductsResponseObject;
    }


    public LiveData<RegisterUserApiResponse> getRegisterUserApiResponseData(Context context,String mobileNumber, String password,String fullName, String email,
                                                                            String imageInString, String imageName) {
        apiInterface = APIClient.getClient().create(APIInterface.class);
        getRegisterUserResponseObject = new MutableLiveData<>();
        if (getRegisterUserResponseObject.getValue() == null) {
            getRegisterUser(context, mobileNumber, password,fullName, email,imageInString,imageName);
        }
        return getRegisterUserResponseObject;
    }
    /**
     * Sends only the mobile number and full name; it reuses the register response type but posts
     * to the separate update endpoint.
     */
    public LiveData<RegisterUserApiResponse> getUpdateUserApiResponseData(Context context,String mobileNumber, String fullName) {
        apiInterface = APIClient.getClient().create(APIInterface.class);
        getUpdateUserResponseObject = new MutableLiveData<>();
        if (getUpdateUserResponseObject.getValue() == null) {
            getUpdateUser(context, mobileNumber,fullName);
        }
        return getUpdateUserResponseObject;
    }

    /**
     * Unlike the other public methods, the request behind this one shows no progress dialog, so no
     * dismiss is needed in its callbacks.
     */
    public LiveData<GetDeviceTokenApiResponse> getDeviceTokenApiResponse(Context context, String mobile, String deviceToken,String deviceName,String mobileOs) {
        apiInterface = APIClient.getClient().create(APIInterface.class);
        getDeviceTokenApiResponseObject = new MutableLiveData<>();
        if (getDeviceTokenApiResponseObject.getValue() == null) {
            getDeviceToken(context, mobile,deviceToken,deviceName,mobileOs);
        }
        return getDeviceTokenApiResponseObject;
    }

    /**
     * Despite the get prefix this sends the day's consumption, total and an action string to the
     * hydration endpoint and publishes the server's reply.
     */
    public LiveData<GetUserHydrationApiResponse> getUserHydrationApiResponse(Context context, String mobile, String date,String todayConsumption,String todayTotal,String action) {
        apiInterface = APIClient.getClient().create(APIInterface.class);
        getUserHydrationApiResponseObject = new MutableLiveData<>();
        if (getUserHydrationApiResponseObject.getValue() == null) {
            getUserHydration(context, mobile,date,todayConsumption,todayTotal,action);
        }
        return getUserHydrationApiResponseObject;
    }
    /**
     * Both passwords are sent as given; no comparison or length check happens on this side.
     */
    public LiveData<GetChangePasswordApiResponse> getChangePasswordApiResponse(Context context, String mobile, String currentPassword, String newPassword) {
        apiInterface = APIClient.getClient().create(APIInterface.class);
        getChangePasswordApiResponseObject = new MutableLiveData<>();
        if (getChangePasswordApiResponseObject.getValue() == null) {
            getChangePasswordResponse(context, mobile,currentPassword,newPassword);
        }
        return getChangePasswordApiResponseObject;
    }

    /**
     * isDefaultAddress is an int here and becomes a String only when the parameter object is
     * filled.
     */
    public LiveData<AddNewAddressApiResponse> addAddressApiResponseData(Context context, String apartmentNo, String buildingNumber, String city, String district,
                                                                        String street, String title, String mobile, int isDefaultAddress, String latitude, String longitude) {
        apiInterface = APIClient.getClient().create(APIInterface.class);
        addNewAddressApiResponseObject = new MutableLiveData<>();
        if (addNewAddressApiResponseObject.getValue() == null) {
            addNewAddressApiResponse(context, apartmentNo,buildingNumber,city,district,street,title,mobile,isDefaultAddress,latitude,longitude);
        }
        return addNewAddressApiResponseObject;
    }
    /**
     * imageExtension is stored as the request's image type; the image itself arrives already
     * encoded as a String.
     */
    public LiveData<SetUserImageApiResponse> setProfileImageResponseData(Context context, String mobileNumber, String imageExtension, String imageName, String imageString) {
        apiInterface = APIClient.getClient().create(APIInterface.class);
        setProfileApiResponseObject = new MutableLiveData<>();
        if (setProfileApiResponseObject.getValue() == null) {
            setProfileImage(context, mobileNumber,imageExtension,imageName,imageString);
        }
        return setProfileApiResponseObject;
    }


    /**
     * Builds the order body from the arguments plus the address saved in appPreference, then posts
     * it; the callback publishes into createOrderApiResponseObject.
     */
    private void createOrderApiResponse(Context context, String orderDate, String customerMobileNumber, Boolean isRecurringOrder, int recurringFrequency,
                                        int totalNumberOfItems, double totalCost, ArrayList<CreateOrderApiParameters.OrderItem> orderItems,AppPreference appPreference,String orderChannel) {

        CreateOrderApiParameters createOrderApiParameters = new CreateOrderApiParameters();

        CreateOrderApiParameters.Address address=new CreateOrderApiParameters.Address();
        // getAddressObject is called once per copied field, so it must return a saved address; a
        // null result would throw here before any request is sent.
        address.setAddressId(appPreference.getAddressObject().getAddressId());
        address.setAppartmentNumber(appPreference.getAddressObject().getAppartmentNumber());
        address.setBuildingNumber(appPreference.getAddressObject().getBuildingNumber());
        address.setStreet(appPreference.getAddressObject().getStreet());
        address.setDistrict(appPreference.getAddressObject().getDistrict());
        address.setCity(appPreference.getAddressObject().getCity());
        address.setLatitude(appPreference.getAddressObject().getLatitude());
        address.setLongitude(appPreference.getAddressObject().getLongitude());
        address.setId(appPreference.getAddressObject().getId());

        createOrderApiParameters.setAddress(address);
        // Always sends an empty string as the order id, whatever the caller holds.
        createOrderApiParameters.setOrderId("");
        createOrderApiParameters.setOrderChannel(orderChannel);
        createOrderApiParameters.setOrderDate(orderDate);
        createOrderApiParameters.setCustomerMobileNumber(customerMobileNumber);
        createOrderApiParameters.setIsRecurringOrder(isRecurringOrder);
        createOrderApiParameters.setRecurringFrequency(recurringFrequency);
        createOrderApiParameters.setTotalNumberOfItems(totalNumberOfItems);
        createOrderApiParameters.setTotalCost(totalCost);
        createOrderApiParameters.setOrderItems(orderItems);

        // This JSON is only printed to the console; the call below passes the parameter object
        // itself, not this string.
        Gson gson = new Gson();
        String json = gson.toJson(createOrderApiParameters);
        System.out.println(""+json);

        Call<CreateOrderApiResponse> call = apiInterface.createOrderApiResponse(createOrderApiParameters);
        // The dialog is shown before enqueue and each callback dismisses it, so it stays up for
        // exactly one round trip per request.
        final Dialog dialog = appUtilities.showCustomProgressDialog(context);
        dialog.show();
        // On Android, Retrofit delivers enqueue callbacks on the main thread by default, which is
        // what lets the callbacks call setValue rather than postValue.
        call.enqueue(new Callback<CreateOrderApiResponse>() {
            @Override
            public void onResponse(Call<CreateOrderApiResponse> call, Response<CreateOrderApiResponse> response) {
                // Retrofit returns a null body for any non-2xx status, so server errors land in
                // this else branch rather than in onFailure.
                if(response.body() != null){

                    CreateOrderApiResponse createOrderApiResponse = response.body();

                    // Writes to the field as it stands now: if createOrderApiResponseData was
                    // called again before this reply, the result goes to the newer LiveData.
                    createOrderApiResponseObject.setValue(createOrderApiResponse);


                }else{

                    // response.toString() carries the status and URL, which is the only detail
                    // logged for an error response.
                    Log.e("Exception:",response.toString());
                 appUtilities.showToast(context,context.getResources().getString(R.string.server_not_responding));

                }
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<CreateOrderApiResponse> call, Throwable t) {
                // onFailure covers network and conversion errors; cancel here marks the failed
                // call so it is not reused.
                call.cancel();
                dialog.dismiss();
                Log.e("Exception:", String.valueOf(t.getMessage()));
                appUtilities.showToast(context,context.getResources().getString(R.string.some_thing_went_wrong));
            }
        });
    }


    /**
     * Fills the four image fields from the arguments and posts them; the callback publishes into
     * setProfileApiResponseObject.
     */
    private void setProfileImage(Context context, String mobileNumber, String imageExtension, String imageName, String imageString) {

        SetProfileImageParameters setProfileImageParameters = new SetProfileImageParameters();
        setProfileImageParameters.setMobileNo(mobileNumber);
        setProfileImageParameters.setImagename(imageName);
        setProfileImageParameters.setImagetype(imageExtension);
        setProfileImageParameters.setImagestring(imageString);


        Call<SetUserImageApiResponse> call = apiInterface.setProfileImage(setProfileImageParameters);
        final Dialog dialog = appUtilities.showCustomProgressDialog(context);
        dialog.show();
        call.enqueue(new Callback<SetUserImageApiResponse>() {
            @Override
            public void onResponse(Call<SetUserImageApiResponse> call, Response<SetUserImageApiResponse> response) {
                SetUserImageApiResponse setUserImageApiResponse = response.body();
                if(setUserImageApiResponse != null){
                    Log.e("setProfileResp:",setUserImageApiResponse.toString());
                    setProfileApiResponseObject.setValue(setUserImageApiResponse);


                }else{
                    appUtilities.showToast(context,context.getResources().getString(R.string.server_not_responding));
                }
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<SetUserImageApiResponse> call, Throwable t) {
                call.cancel();
                dialog.dismiss();
                Log.e("Exception:", String.valueOf(t.getMessage()));
                appUtilities.showToast(context,context.getResources().getString(R.string.some_thing_went_wrong));
            }
        });
    }


    /**
     * Public and self-contained: it builds its own service and returns nothing. orderNo and
     * productTotalPrice are not sent to the server; they are forwarded only as extras to
     * ContinueShoppingActivity.
     */
    public void updatePayment(Context context, String paymentResult, String id, String reason, String type, String paymentBrand,String country, String orderId, String customerProfileId, String orderNo, String productTotalPrice) {


        UpdatePaymentParameters updatePaymentParameters = new UpdatePaymentParameters();
        updatePaymentParameters.setPaymentResult(paymentResult);
        updatePaymentParameters.setId(id);
        updatePaymentParameters.setReason(reason);
        updatePaymentParameters.setType(type);
        updatePaymentParameters.setPaymentBrand(paymentBrand);
        updatePaymentParameters.setCountry(country);
        updatePaymentParameters.setOrderId(orderId);
        updatePaymentParameters.setCustomerProfileId(customerProfileId);



        // Needed because no public wrapper runs first for this request; without it apiInterface
        // would hold whatever service an earlier method left, or null.
        apiInterface = APIClient.getClient().create(APIInterface.class);

        Call<UpdatePaymentApiResponse> call = apiInterface.updatePaymentApiCall(updatePaymentParameters);
        final Dialog dialog = appUtilities.showCustomProgressDialog(context);
        dialog.show();
        call.enqueue(new Callback<UpdatePaymentApiResponse>() {
            @Override
            public void onResponse(Call<UpdatePaymentApiResponse> call, Response<UpdatePaymentApiResponse> response) {
                UpdatePaymentApiResponse updatePaymentApiResponse = response.body();

                if(updatePaymentApiResponse != null){
                    // Starts the next screen with the Context given; from a non-Activity context
                    // Android requires FLAG_ACTIVITY_NEW_TASK, so callers should pass an Activity.
                    context.startActivity(new Intent(context, ContinueShoppingActivity.class)
                            .putExtra("OrderNo",orderNo)
                            .putExtra("productTotalPrice",productTotalPrice));


                }


                else{
                    // On a null body the user stays on the current screen and sees the server
                    // message; no result is published anywhere.
                    appUtilities.showToast(context,context.getResources().getString(R.string.server_not_responding));
                }
                dialog.dismiss();

            }

            @Override
            public void onFailure(Call<UpdatePaymentApiResponse> call, Throwable t) {
                call.cancel();
                dialog.dismiss();
                Log.e("Exception:", String.valueOf(t.getMessage()));
                appUtilities.showToast(context,context.getResources().getString(R.string.some_thing_went_wrong));
            }
        });
    }

    /**
     * Copies the ten address arguments into the request and publishes the reply into
     * addNewAddressApiResponseObject.
     */
    private void addNewAddressApiResponse(Context context, String apartmentNo, String buildingNumber, String city, String district,
                                          String street, String title, String mobile, int isDefaultAddress, String latitude, String longitude) {

        AddNewAddressApiParameters addNewAddressApiParameters = new AddNewAddressApiParameters();

        addNewAddressApiParameters.setAppartmentNumber(apartmentNo);
        addNewAddressApiParameters.setBuildingNumber(buildingNumber);
        addNewAddressApiParameters.setCity(city);
        addNewAddressApiParameters.setDistrict(district);
        addNewAddressApiParameters.setStreet(street);
        addNewAddressApiParameters.setAddressTitle(title);
        addNewAddressApiParameters.setMobile(mobile);
        // String concatenation turns the int into its decimal text, so 1 is sent as "1" and 0 as
        // "0".
        addNewAddressApiParameters.setDefault_address(""+isDefaultAddress);
        addNewAddressApiParameters.setLatitude(latitude);
        // Latitude and longitude are sent as the Strings received, with no parsing or range check.
        addNewAddressApiParameters.setLongtitude(longitude);

        Call<AddNewAddressApiResponse> call = apiInterface.addNewAddressApiResponse(addNewAddressApiParameters);
        final Dialog dialog = appUtilities.showCustomProgressDialog(context);
        dialog.show();
        call.enqueue(new Callback<AddNewAddressApiResponse>() {
            @Override
            public void onResponse(Call<AddNewAddressApiResponse> call, Response<AddNewAddressApiResponse> response) {
                AddNewAddressApiResponse addNewAddressApiResponse = response.body();
                if(addNewAddressApiResponse != null){
                    Log.e("addAddressResp:",addNewAddressApiResponse.toString());
                     addNewAddressApiResponseObject.setValue(addNewAddressApiResponse);

                }else{
                    appUtilities.showToast(context,context.getResources().getString(R.string.server_not_responding));
                }
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<AddNewAddressApiResponse> call, Throwable t) {
                call.cancel();
                dialog.dismiss();
                Log.e("Exception:", String.valueOf(t.getMessage()));
                appUtilities.showToast(context,context.getResources().getString(R.string.some_thing_went_wrong));
            }
        });
    }


    /**
     * Posts the mobile number with current and new passwords; the callback publishes into
     * getChangePasswordApiResponseObject.
     */
    private void getChangePasswordResponse(Context context, String mobile, String currentPassword, String newPassword) {

        ChangePasswordApiParameters changePasswordApiParameters = new ChangePasswordApiParameters();
        changePasswordApiParameters.setMobile(mobile);
        changePasswordApiParameters.setCurrentpassword(currentPassword);
        changePasswordApiParameters.setNewpassword(newPassword);

        Call<GetChangePasswordApiResponse> call = apiInterface.getChangePasswordApiResponse(changePasswordApiParameters);
        final Dialog dialog = appUtilities.showCustomProgressDialog(context);
        dialog.show();
        call.enqueue(new Callback<GetChangePasswordApiResponse>() {
            @Override
            public void onResponse(Call<GetChangePasswordApiResponse> call, Response<GetChangePasswordApiResponse> response) {
                GetChangePasswordApiResponse getChangePasswordApiResponse = response.body();
                if(getChangePasswordApiResponse != null){
                    Log.e("getChangePaswResp:",getChangePasswordApiResponse.toString());
                    getChangePasswordApiResponseObject.setValue(getChangePasswordApiResponse);
                }else{
                    // A null body here shows the generic error text, not the server-not-responding
                    // text used by most other requests.
                    appUtilities.showToast(context,context.getResources().getString(R.string.some_thing_went_wrong));
                }
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<GetChangePasswordApiResponse> call, Throwable t) {
                call.cancel();
                dialog.dismiss();
                Log.e("Exception:", String.valueOf(t.getMessage()));
                appUtilities.showToast(context,context.getResources().getString(R.string.some_thing_went_wrong));
            }
        });
    }


    /**
     * The request object is built from the five values, so the reply reflects the action string
     * the caller chose.
     */
    private void getUserHydration(Context context, String mobile, String date,String todayConsumption,String todayTotal,String action) {
        SetUserHydrationParameters setUserHydrationParameters = new SetUserHydrationParameters();

        setUserHydrationParameters.setMobile(mobile);
        setUserHydrationParameters.setDate(date);
        setUserHydrationParameters.setTodayConsumption(todayConsumption);
        setUserHydrationParameters.setTodayTotal(todayTotal);
        setUserHydrationParameters.setAction(action);

        Call<GetUserHydrationApiResponse> call = apiInterface.setUserHydration(setUserHydrationParameters);
        final Dialog dialog = appUtilities.showCustomProgressDialog(context);
        dialog.show();
        call.enqueue(new Callback<GetUserHydrationApiResponse>() {
            @Override
            public void onResponse(Call<GetUserHydrationApiResponse> call, Response<GetUserHydrationApiResponse> response) {
                GetUserHydrationApiResponse getUserHydrationApiResponse = response.body();
                if(getUserHydrationApiResponse != null){
                    Log.e("getUserHydrationResp:",getUserHydrationApiResponse.toString());
                    getUserHydrationApiResponseObject.setValue(getUserHydrationApiResponse);
                }else{
                    appUtilities.showToast(context,context.getResources().getString(R.string.some_thing_went_wrong));
                }
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<GetUserHydrationApiResponse> call, Throwable t) {
                call.cancel();
                // The failure path shows the toast before dismissing the dialog and logs nothing,
                // unlike the other requests.
                appUtilities.showToast(context,context.getResources().getString(R.string.some_thing_went_wrong));
                dialog.dismiss();
            }
        });
    }


    /**
     * Sends mobile number and password; the callback publishes into loginResponseObject.
     */
    private void getLogin(Context context,String mobileNumber, String password) {
        LoginApiParameters loginApiParameters = new LoginApiParameters();
        loginApiParameters.setMobile(mobileNumber);
        loginApiParameters.setPassword(password);

        Call<GetLoginApiResponse> call = apiInterface.getLogin(loginApiParameters);
        final Dialog dialog = appUtilities.showCustomProgressDialog(context);
        dialog.show();
        call.enqueue(new Callback<GetLoginApiResponse>() {
            @Override
            public void onResponse(Call<GetLoginApiResponse> call, Response<GetLoginApiResponse> response) {

                GetLoginApiResponse getLoginApiResponse = response.body();
                if(getLoginApiResponse != null){

                Log.e("LoginResponse:",getLoginApiResponse.getUserObjectData().toString());

                    // Login observers receive the whole response, including any status fields, and
                    // must decide success from its content themselves.
                    loginResponseObject.setValue(getLoginApiResponse);

                }else{
                    appUtilities.showToast(context,context.getResources().getString(R.string.server_not_responding));
                }
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<GetLoginApiResponse> call, Throwable t) {

               call.cancel();
                dialog.dismiss();
                Log.e("Exception:", String.valueOf(t.getMessage()));
                appUtilities.showToast(context,context.getResources().getString(R.string.some_thing_went_wrong));
            }
        });
    }


    /**
     * Sends mobile, OTP token and the change-password flag; the callback publishes into
     * verifyOtpResponseObject.
     */
    private void getVerifyOtp(Context context,String mobileNumber, String token,String ischangepassword) {
        VerifyOtpApiParameters verifyOtpApiParameters = new VerifyOtpApiParameters();
        verifyOtpApiParameters.setMobile(mobileNumber);
        verifyOtpApiParameters.setToken(token);
        verifyOtpApiParameters.setIsChangePassword(ischangepassword);

        Call<VerifyOtpApiResponse> call = apiInterface.getVerifyOtp(verifyOtpApiParameters);
        final Dialog dialog = appUtilities.showCustomProgressDialog(context);
        dialog.show();
        call.enqueue(new Callback<VerifyOtpApiResponse>() {
            @Override
            public void onResponse(Call<VerifyOtpApiResponse> call, Response<VerifyOtpApiResponse> response) {

                VerifyOtpApiResponse verifyOtpApiResponse = response.body();
                if(verifyOtpApiResponse != null){


                    verifyOtpResponseObject.setValue(verifyOtpApiResponse);

                }else{
                    appUtilities.showToast(context,context.getResources().getString(R.string.server_not_responding));
                }
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<VerifyOtpApiResponse> call, Throwable t) {

                call.cancel();
                dialog.dismiss();
                Log.e("Exception:", String.valueOf(t.getMessage()));
                appUtilities.showToast(context,context.getResources().getString(R.string.some_thing_went_wrong));
            }
        });
    }

    /**
     * Asks the server to send an OTP for the number; the callback publishes the reply into
     * getOtpResponseObject.
     */
    private void getOtp(Context context,String mobileNumber,String isChangePassword) {
        GetOtpApiParameters getOtpApiParameters = new GetOtpApiParameters();
        getOtpApiParameters.setMobile(mobileNumber);
        getOtpApiParameters.setIsChangePassword(isChangePassword);

        Call<GetOtpApiResponse> call = apiInterface.getOtp(getOtpApiParameters);
        final Dialog dialog = appUtilities.showCustomProgressDialog(context);
        dialog.show();
        call.enqueue(new Callback<GetOtpApiResponse>() {
            @Override
            public void onResponse(Call<GetOtpApiResponse> call, Response<GetOtpApiResponse> response) {

                GetOtpApiResponse getOtpApiResponse = response.body();
                if(getOtpApiResponse != null){

                    getOtpResponseObject.setValue(getOtpApiResponse);

                }else{
                    appUtilities.showToast(context,context.getResources().getString(R.string.server_not_responding));
                }
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<GetOtpApiResponse> call, Throwable t) {

                call.cancel();
                dialog.dismiss();
                Log.e("Exception:", String.valueOf(t.getMessage()));
                appUtilities.showToast(context,context.getResources().getString(R.string.some_thing_went_wrong));
            }
        });
    }

    /**
     * Builds the registration body with a nested image object; the callback publishes into
     * getRegisterUserResponseObject.
     */
    private void getRegisterUser(Context context,String mobileNumber, String password,String fullName, String email,
                                 String imageInString, String imageName) {
        RegisterUserApiParameters registerUserApiParameters = new RegisterUserApiParameters();
        RegisterUserApiParameters.NovaImage image = new RegisterUserApiParameters.NovaImage();
        // The extension is fixed to jpeg whatever imageName says, so callers must encode images as
        // JPEG.
        image.setImageExtension("jpeg");
        image.setImageInString(imageInString);
        image.setImageName(imageName);
        // The image path is always empty; only the encoded string and name carry the image.
        image.setImagePath("");
        registerUserApiParameters.setMobileNumber(mobileNumber);
        // The OS field is fixed to android here, while getDeviceToken takes it as an argument.
        registerUserApiParameters.setMobileOs("android");
        registerUserApiParameters.setPassword(password);
        // The full name goes into the first-name field unsplit, so "Sara Ali" is sent whole as the
        // first name.
        registerUserApiParameters.setFirstName(fullName);
        registerUserApiParameters.setEmail(email);
        registerUserApiParameters.setNovaImage(image);



        Call<RegisterUserApiResponse> call = apiInterface.getRegisterUser(registerUserApiParameters);
        final Dialog dialog = appUtilities.showCustomProgressDialog(context);
        dialog.show();
        call.enqueue(new Callback<RegisterUserApiResponse>() {
            @Override
            public void onResponse(Call<RegisterUserApiResponse> call, Response<RegisterUserApiResponse> response) {

                RegisterUserApiResponse registerUserApiResponse = response.body();
                if(registerUserApiResponse != null){

                    getRegisterUserResponseObject.setValue(registerUserApiResponse);

                }else{
                    appUtilities.showToast(context,context.getResources().getString(R.string.server_not_responding));
                }
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<RegisterUserApiResponse> call, Throwable t) {

                call.cancel();
                dialog.dismiss();
                Log.e("Exception:", String.valueOf(t.getMessage()));
                appUtilities.showToast(context,context.getResources().getString(R.string.some_thing_went_wrong));
            }
        });
    }
    private void getUpdateUser(Context context,String mobileNumber,String fullName) {
        UpdateUserApiParameters registerUserApiParameters = new UpdateUserApiParameters();
        registerUserApiParameters.setMobileNumber(mobileNumber);
        registerUserApiParameters.setFirstName(fullName);



        // Logs the parameter object through its toString before sending.
        Log.e("registerUserParameters", registerUserApiParameters.toString());
        Call<RegisterUserApiResponse> call = apiInterface.getUpdateUser(registerUserApiParameters);
        final Dialog dialog = appUtilities.showCustomProgressDialog(context);
        dialog.show();
        call.enqueue(new Callback<RegisterUserApiResponse>() {
            @Override
            public void onResponse(Call<RegisterUserApiResponse> call, Response<RegisterUserApiResponse> response) {

                RegisterUserApiResponse registerUserApiResponse = response.body();
                if(registerUserApiResponse != null){

                    getUpdateUserResponseObject.setValue(registerUserApiResponse);

                }else{
                    appUtilities.showToast(context,context.getResources().getString(R.string.server_not_responding));
                }
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<RegisterUserApiResponse> call, Throwable t) {

                call.cancel();
                dialog.dismiss();
                Log.e("Exception:", String.valueOf(t.getMessage()));
                appUtilities.showToast(context,context.getResources().getString(R.string.some_thing_went_wrong));
            }
        });
    }

    /**
     * Serves two endpoints with one parameter object and one response type; isFromAllProducts
     * chooses the endpoint and whether custom settings are saved.
     */
    private void getAllProducts(Context context,String mobileNumber,String dateOfRequest,boolean isFromAllProducts) {
        GetAllProductsApiParameters getAllProductsApiParameters = new GetAllProductsApiParameters();
        getAllProductsApiParameters.setMobile(mobileNumber);
        // The version and platform strings are fixed here, not taken from the build or the caller.
        getAllProductsApiParameters.setVersion("2.0.6");
        getAllProductsApiParameters.setPlatform("android");
        getAllProductsApiParameters.setDate(dateOfRequest);


        Log.e("parameters", getAllProductsApiParameters.toString());
        Call<GetAllProductsApiResponse> call;


        // Creating a Retrofit Call sends nothing; only the call chosen below is enqueued, so the
        // unused one makes no request.
        Call<GetAllProductsApiResponse> allProductsCall = apiInterface.getAllProducts(getAllProductsApiParameters);


        // Callers outside the product list get the hydration endpoint instead
        if(isFromAllProducts) {
            call = allProductsCall;
        }else{
            // Both endpoints are declared to return GetAllProductsApiResponse; each call
            // publishes into the LiveData it returned.
            call = apiInterface.getNovaUserHydration(getAllProductsApiParameters);
        }


        // One dialog serves whichever endpoint was chosen; it is dismissed in both callbacks.
        final Dialog dialog = appUtilities.showCustomProgressDialog(context);
        dialog.show();
        call.enqueue(new Callback<GetAllProductsApiResponse>() {
            @Override
            public void onResponse(Call<GetAllProductsApiResponse> call, Response<GetAllProductsApiResponse> response) {

                GetAllProductsApiResponse getAllProductsApiResponse = response.body();
                if(getAllProductsApiResponse != null){

                    // Only the product-list path saves custom settings, so replies from the
                    // hydration endpoint never overwrite them in preferences.
                    if(isFromAllProducts) {
                        appUtilities.getAppPrefrences(context).setCustomSettings(getAllProductsApiResponse.getData().getCustomSettings());
                    }

                    System.out.println(getAllProductsApiResponse.toString());
                    Log.e("reponse",getAllProductsApiResponse.toString());


                    // Goes to the LiveData the field holds when this reply arrives; a second
                    // getAllProductApiResponseData call made before then receives this result in
                    // its own object.
                    getAllProductsResponseObject.setValue(getAllProductsApiResponse);

                }else{
                    appUtilities.showToast(context,context.getResources().getString(R.string.server_not_responding));
                }
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<GetAllProductsApiResponse> call, Throwable t) {

                // The failure path logs nothing and shows only the generic toast.
                call.cancel();
                dialog.dismiss();

                appUtilities.showToast(context,context.getResources().getString(R.string.some_thing_went_wrong));
            }
        });
    }

    /**
     * This request shows no progress dialog, so it can run alongside a dialog-showing request
     * without touching that request's dialog.
     */
    private void getDeviceToken(Context context,String mobile,String deviceToken,String deviceName,String mobileOs) {
        // All four device fields are copied as given; mobileOs comes from the caller.
        GetDeviceTokenParameters getDeviceTokenParameters = new GetDeviceTokenParameters();
        getDeviceTokenParameters.setMobile(mobile);
        getDeviceTokenParameters.setDeviceToken(deviceToken);
        getDeviceTokenParameters.setDeviceName(deviceName);
        getDeviceTokenParameters.setMobileOs(mobileOs);

        Call<GetDeviceTokenApiResponse> call = apiInterface.getDeviceToken(getDeviceTokenParameters);
        call.enqueue(new Callback<GetDeviceTokenApiResponse>() {
            @Override
            public void onResponse(Call<GetDeviceTokenApiResponse> call, Response<GetDeviceTokenApiResponse> response) {
                if(response.body() != null) {
                    GetDeviceTokenApiResponse getDeviceTokenApiResponse = response.body();

                    // Published without logging, into the field as it stands when the reply
                    // arrives.
                    getDeviceTokenApiResponseObject.setValue(getDeviceTokenApiResponse);


                }else{
                    // With no dialog to dismiss, this branch only shows a toast.
                    appUtilities.showToast(context,context.getResources().getString(R.string.server_not_responding));
                }
            }

            @Override
            public void onFailure(Call<GetDeviceTokenApiResponse> call, Throwable t) {
                call.cancel();
                Log.e("Exception:", String.valueOf(t.getMessage()));
                appUtilities.showToast(context,context.getResources().getString(R.string.some_thing_went_wrong));
            }
        });
    }



    /**
     * Sends the order entry straight to the update endpoint; the callback publishes into
     * updateOrderApiResponseObject.
     */
    private void updateOrderInfoApiResponse(Context context, GetAllOrdersApiResponse.Datum datum) {

        Call<GetUpdateOrderInfoApiResponse> call = apiInterface.updateOrderInfoApiResponse(datum);

        final Dialog dialog = appUtilities.showCustomProgressDialog(context);
        dialog.show();
        call.enqueue(new Callback<GetUpdateOrderInfoApiResponse>() {
            @Override
            public void onResponse(Call<GetUpdateOrderInfoApiResponse> call, Response<GetUpdateOrderInfoApiResponse> response) {
                // As elsewhere, a null body means a non-2xx status or an empty reply, and nothing
                // is published.
                if (response.body() != null) {

                    GetUpdateOrderInfoApiResponse getUpdateOrderInfoApiResponse = response.body();

                    updateOrderApiResponseObject.setValue(getUpdateOrderInfoApiResponse);


                } else {

                    Log.e("Exception:", response.toString());
                    appUtilities.showToast(context, context.getResources().getString(R.string.server_not_responding));

                }
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<GetUpdateOrderInfoApiResponse> call, Throwable t) {
                call.cancel();
                dialog.dismiss();
                Log.e("Exception:", String.valueOf(t.getMessage()));
                appUtilities.showToast(context, context.getResources().getString(R.string.some_thing_went_wrong));
            }
        });

    }


    /**
     * Sends only the date; the callback publishes into the VAT LiveData or closes the screen.
     */
    private void getVatValueInfoApiResponse(Context context, String date) {
        GetVatValueApiParameter getVatValueApiParameter = new GetVatValueApiParameter();
        getVatValueApiParameter.setDate(date);


        Call<GetVatValueApiResponse> call = apiInterface.getVatValueApiResponse(getVatValueApiParameter);
        final Dialog dialog = appUtilities.showCustomProgressDialog(context);
        dialog.show();
        call.enqueue(new Callback<GetVatValueApiResponse>() {
            @Override
            public void onResponse(Call<GetVatValueApiResponse> call, Response<GetVatValueApiResponse> response) {
                if (response.body() != null) {

                    GetVatValueApiResponse getVatValueApiResponse = response.body();


                    // The qualified name skips the local variable above and reaches the field,
                    // which holds the LiveData returned to the caller.
                    GetApiResponseViewModel.this.getVatValueApiResponse.setValue(getVatValueApiResponse);


                } else {

                    Log.e("Exception:", response.toString());
                    // After this toast the calling screen is finished, so context must be an
                    // Activity; any other Context makes the cast throw.
                    appUtilities.showToast(context, context.getResources().getString(R.string.server_not_responding));
                    ((Activity)context).finish();

                }
                // Runs after finish, so the dialog is dismissed while the closing Activity still
                // exists.
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<GetVatValueApiResponse> call, Throwable t) {
                call.cancel();
                dialog.dismiss();
                Log.e("Exception:", String.valueOf(t.getMessage()));
                // Like a null body, a failure closes the calling Activity, so the screen that
                // needs the VAT value never stays open without one.
                appUtilities.showToast(context, context.getResources().getString(R.string.some_thing_went_wrong));
                ((Activity)context).finish();
            }
        });


    }
}
