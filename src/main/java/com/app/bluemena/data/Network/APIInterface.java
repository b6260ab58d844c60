/*
 * Declares the app's HTTP endpoints for Retrofit; APIClient.getClient() builds the implementation,
 * and each method returns a Call that runs only when the caller executes or enqueues it, and a
 * Call runs once (clone it to retry). Relative paths resolve against APIClient.BaseUrl, while the
 * geocoding and weather methods carry absolute URLs that bypass it unless APIClient's
 * host-rewriting interceptor is active. Each POST sends its @Body object as JSON through the Gson
 * converter, with fixed Content-Type and AUTH_API_KEY headers, and Gson parses the reply into the
 * declared type. Several endpoints share parameter or response classes, so changing one model
 * class changes every method that uses it.
 */
package com.app.bluemena.data.Network;

import com.app.bluemena.data.model.ApiParameters.AddNewAddressApiParameters;
import com.app.bluemena.data.model.ApiParameters.ChangePasswordApiParameters;
import com.app.bluemena.data.model.ApiParameters.CreateOrderApiParameters;
import com.app.bluemena.data.model.ApiParameters.DeleteNotificationsApiParameters;
import com.app.bluemena.data.model.ApiParameters.EnableNotificationsApiParameters;
import com.app.bluemena.data.model.ApiParameters.ForgetPasswardApiParameter;
import com.app.bluemena.data.model.ApiParameters.ForgetPasswordApiResponse;
import com.app.bluemena.data.model.ApiParameters.GetAllNotificationsApiParameters;
import com.app.bluemena.data.model.ApiParameters.GetAllOrdersApiParameters;
import com.app.bluemena.data.model.ApiParameters.GetAllProductsApiParameters;
import com.app.bluemena.data.model.ApiParameters.GetDeleteDefaultAddressesApiParameters;
import com.app.bluemena.data.model.ApiParameters.GetDeviceTokenParameters;
import com.app.bluemena.data.model.ApiParameters.GetOtpApiParameters;
import com.app.bluemena.data.model.ApiParameters.GetVatValueApiParameter;
import com.app.bluemena.data.model.ApiParameters.LogOutApiParameters;
import com.app.bluemena.data.model.ApiParameters.LoginApiParameters;
import com.app.bluemena.data.model.ApiParameters.RegisterUserApiParameters;
import com.app.bluemena.data.model.ApiParameters.SetProfileImageParameters;
import com.app.bluemena.data.model.ApiParameters.SetTargetApiParameter;
import com.app.bluemena.data.model.ApiParameters.SetUserHydrationParameters;
import com.app.bluemena.data.model.ApiParameters.UpdatePaymentParameters;
import com.app.bluemena.data.model.ApiParameters.UpdateUserApiParameters;
import com.app.bluemena.data.model.ApiParameters.VerifyOtpApiParameters;
import com.app.bluemena.data.model.ApiResponseModels.AddNewAddressApiResponse;
import com.app.bluemena.data.model.ApiResponseModels.CreateOrderApiResponse;
import com.app.bluemena.data.model.ApiResponseModels.DeleteNotificationsApiResponse;
import com.app.bluemena.data.model.ApiResponseModels.GeoCoderUpdatedModel;
import com.app.bluemena.data.model.ApiResponseModels.GetAllAddressesApiResponse;
import com.app.bluemena.data.model.ApiResponseModels.GetAllNotificationsApiResponse;
import com.app.bluemena.data.model.ApiResponseModels.GetAllOrdersApiResponse;
import com.app.bluemena.data.model.ApiResponseModels.GetAllProductsApiResponse;
import com.app.bluemena.data.model.ApiResponseModels.GetChangePasswordApiResponse;
import com.app.bluemena.data.model.ApiResponseModels.GetDeviceTokenApiResponse;
import com.app.bluemena.data.model.ApiResponseModels.GetLoginApiResponse;
import com.app.bluemena.data.model.ApiResponseModels.GetOtpApiResponse;
import com.app.bluemena.data.model.ApiResponseModels.GetTempApiResponse;
import com.app.bluemena.data.model.ApiResponseModels.GetUpdateOrderInfoApiResponse;
import com.app.bluemena.data.model.ApiResponseModels.GetUserHydrationApiResponse;
import com.app.bluemena.data.model.ApiResponseModels.GetVatValueApiResponse;
import com.app.bluemena.data.model.ApiResponseModels.RegisterUserApiResponse;
import com.app.bluemena.data.model.ApiResponseModels.SetTargetApiResponse;
import com.app.bluemena.data.model.ApiResponseModels.SetUserImageApiResponse;
import com.app.bluemena.data.model.ApiResponseModels.UpdatePaymentApiResponse;
import com.app.bluemena.data.model.ApiResponseModels.VerifyOtpApiResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface APIInterface {

    /**
     * GET matches.php with three string query parameters appended after the '?'; Retrofit
     * URL-encodes each value, drops a parameter whose argument is null, and the reply is parsed as
     * GetLoginApiResponse, the same type loginRest uses.
     */
    @GET("matches.php?")
    Call<GetLoginApiResponse> doGetUserList(@Query("completedlimit") String completedlimit,
                                            @Query("inprogresslimit") String inprogresslimit,
                                            @Query("upcomingLimit") String upcomingLimit);

    /**
     * Posts an order entry of the type getAllOrders returns back to updateorderinfo, so the Datum
     * fields are exactly what the server receives; under Gson's default settings fields left null
     * are omitted from the JSON.
     */
    @Headers({"Content-Type: application/json", "AUTH_API_KEY: YOUR_AUTH_API_KEY"})
    @POST("updateorderinfo")
    Call<GetUpdateOrderInfoApiResponse> updateOrderInfoApiResponse(@Body GetAllOrdersApiResponse.Datum datum);

    /**
     * Absolute URL, so Retrofit ignores BaseUrl here; latlng is sent as given, so the caller must
     * format it as the Geocoding API's "latitude,longitude" pair.
     */
    @GET("https://maps.googleapis.com/maps/api/geocode/json")
    Call<GeoCoderUpdatedModel> getGeoCoderModelResponse(@Query("latlng") String latlng,
                                                        @Query("key") String key,
                                                        @Query("language") String language);

    /**
     * Doubles become query text through their string form, so 24.5 is sent as lat=24.5; with no
     * units parameter OpenWeatherMap reports temperature in Kelvin.
     */
    @GET("https://api.openweathermap.org/data/2.5/weather")
    Call<GetTempApiResponse> getTempResponse(@Query("lat") double latitude,
                                             @Query("lon") double longnitude,
                                             @Query("appid") String appId);

    /**
     * The server path is joinNow although the method is named getOtp; keep the path spelling
     * exactly as the server expects, since paths are matched as written.
     */
    @Headers({"Content-Type: application/json", "AUTH_API_KEY: YOUR_AUTH_API_KEY"})
    @POST("joinNow")
    Call<GetOtpApiResponse> getOtp(@Body GetOtpApiParameters apiParameters);

    @Headers({"Content-Type: application/json", "AUTH_API_KEY: YOUR_AUTH_API_KEY"})
    @POST("verifyToken")
    Call<VerifyOtpApiResponse> getVerifyOtp(@Body VerifyOtpApiParameters verifyOtpApiParameters);

    /**
     * The logout reply is parsed with AddNewAddressApiResponse, the same class registerAddressNew
     * uses, so editing that model changes how both replies are read.
     */
    @Headers({"Content-Type: application/json", "AUTH_API_KEY: YOUR_AUTH_API_KEY"})
    @POST("logoutRest")
    Call<AddNewAddressApiResponse> logoutApiResponse(@Body LogOutApiParameters logOutApiParameters);

    /**
     * registerUser and updateUser below both reply with RegisterUserApiResponse but take different
     * parameter classes.
     */
    @Headers({"Content-Type: application/json", "AUTH_API_KEY: YOUR_AUTH_API_KEY"})
    @POST("registerUser")
    Call<RegisterUserApiResponse> getRegisterUser(@Body RegisterUserApiParameters registerUserApiParameters);

    @Headers({"Content-Type: application/json", "AUTH_API_KEY: YOUR_AUTH_API_KEY"})
    @POST("updateUser")
    Call<RegisterUserApiResponse> getUpdateUser(@Body UpdateUserApiParameters updateUserApiParameters);

    /**
     * Whatever image data SetProfileImageParameters holds is serialised into the JSON body by
     * Gson; no multipart upload is involved.
     */
    @Headers({"Content-Type: application/json", "AUTH_API_KEY: YOUR_AUTH_API_KEY"})
    @POST("setprofileimage")
    Call<SetUserImageApiResponse> setProfileImage(@Body SetProfileImageParameters setProfileImageApiParameters);

    @Headers({"Content-Type: application/json", "AUTH_API_KEY: YOUR_AUTH_API_KEY"})
    @POST("loginRest")
    Call<GetLoginApiResponse> getLogin(@Body LoginApiParameters loginApiParameters);

    /**
     * getHydration takes GetAllProductsApiParameters and replies with GetAllProductsApiResponse,
     * the same pair getallproductsnew uses, so both read the same model fields.
     */
    @Headers({"Content-Type: application/json", "AUTH_API_KEY: YOUR_AUTH_API_KEY"})
    @POST("getHydration")
    Call<GetAllProductsApiResponse> getNovaUserHydration(@Body GetAllProductsApiParameters getNovaUserHydrationApiParameters);

    /**
     * ForgetPasswordApiResponse comes from the ApiParameters package, unlike the other reply
     * classes, which live in ApiResponseModels.
     */
    @Headers({"Content-Type: application/json", "AUTH_API_KEY: YOUR_AUTH_API_KEY"})
    @POST("forgotpassword")
    Call<ForgetPasswordApiResponse> forgetApiResponse(@Body ForgetPasswardApiParameter forgetPasswardApiParameter);

    /**
     * setUserHydration replies with GetUserHydrationApiResponse, a class no other endpoint here
     * shares.
     */
    @Headers({"Content-Type: application/json", "AUTH_API_KEY: YOUR_AUTH_API_KEY"})
    @POST("setUserHydration")
    Call<GetUserHydrationApiResponse> setUserHydration(@Body SetUserHydrationParameters setUserHydrationParameters);

    /**
     * The server path is setTotalHydration while the method is setTargetApiResponse; the method
     * name does not appear in the request.
     */
    @Headers({"Content-Type: application/json", "AUTH_API_KEY: YOUR_AUTH_API_KEY"})
    @POST("setTotalHydration")
    Call<SetTargetApiResponse> setTargetApiResponse(@Body SetTargetApiParameter setTargetApiParameter);

    /**
     * The Datum entries of this reply are what updateOrderInfoApiResponse posts back, so both
     * endpoints depend on the same order model.
     */
    @Headers({"Content-Type: application/json", "AUTH_API_KEY: YOUR_AUTH_API_KEY"})
    @POST("getAllOrders")
    Call<GetAllOrdersApiResponse> getAllOrdersApiResponse(@Body GetAllOrdersApiParameters getAllOrdersApiParameters);

    /**
     * Paths are case-sensitive as written; this group mixes all-lowercase names such as
     * changepassword and createorder with camelCase ones, so each must match the server's spelling
     * exactly.
     */
    @Headers({"Content-Type: application/json", "AUTH_API_KEY: YOUR_AUTH_API_KEY"})
    @POST("changepassword")
    Call<GetChangePasswordApiResponse> getChangePasswordApiResponse(@Body ChangePasswordApiParameters changePasswordApiParameters);

    @Headers({"Content-Type: application/json", "AUTH_API_KEY: YOUR_AUTH_API_KEY"})
    @POST("createorder")
    Call<CreateOrderApiResponse> createOrderApiResponse(@Body CreateOrderApiParameters createOrderApiParameters);

    /**
     * getalladdressesnew takes GetAllProductsApiParameters, the same body class as the product and
     * hydration calls.
     */
    @Headers({"Content-Type: application/json", "AUTH_API_KEY: YOUR_AUTH_API_KEY"})
    @POST("getalladdressesnew")
    Call<GetAllAddressesApiResponse> getAllAddressesApiResponse(@Body GetAllProductsApiParameters getAllAddressesApiParameters);

    /**
     * registerAddressNew replies with AddNewAddressApiResponse, shared with logoutRest.
     */
    @Headers({"Content-Type: application/json", "AUTH_API_KEY: YOUR_AUTH_API_KEY"})
    @POST("registerAddressNew")
    Call<AddNewAddressApiResponse> addNewAddressApiResponse(@Body AddNewAddressApiParameters addNewAddressApiParameters);

    /**
     * deleteaddress and makeDefaultAddress take the same GetDeleteDefaultAddressesApiParameters
     * and reply with GetAllAddressesApiResponse, the class getalladdressesnew returns.
     */
    @Headers({"Content-Type: application/json", "AUTH_API_KEY: YOUR_AUTH_API_KEY"})
    @POST("deleteaddress")
    Call<GetAllAddressesApiResponse> getDeleteAddressApiResponse(@Body GetDeleteDefaultAddressesApiParameters getDeleteDefaultAddressesApiParameters);

    @Headers({"Content-Type: application/json", "AUTH_API_KEY: YOUR_AUTH_API_KEY"})
    @POST("makeDefaultAddress")
    Call<GetAllAddressesApiResponse> getMakeDefaultAddressApiResponse(@Body GetDeleteDefaultAddressesApiParameters getDeleteDefaultAddressesApiParameters);

    /**
     * This header lacks the space after the colon, but Retrofit trims the value after the first
     * colon, so the same AUTH_API_KEY value is sent.
     */
    @Headers({"Content-Type: application/json", "AUTH_API_KEY:YOUR_AUTH_API_KEY"})
    @POST("getallproductsnew")
    Call<GetAllProductsApiResponse> getAllProducts(@Body GetAllProductsApiParameters getAllProductsApiParameters);

    /**
     * updatePayment replies with UpdatePaymentApiResponse from UpdatePaymentParameters; nothing
     * here ties it to createorder.
     */
    @Headers({"Content-Type: application/json", "AUTH_API_KEY: YOUR_AUTH_API_KEY"})
    @POST("updatePayment")
    Call<UpdatePaymentApiResponse> updatePaymentApiCall(@Body UpdatePaymentParameters updatePaymentParameters);

    /**
     * getvatvalue is posted like the other endpoints, so GetVatValueApiParameter is sent as a JSON
     * body, not as query parameters.
     */
    @Headers({"Content-Type: application/json", "AUTH_API_KEY: YOUR_AUTH_API_KEY"})
    @POST("getvatvalue")
    Call<GetVatValueApiResponse> getVatValueApiResponse(@Body GetVatValueApiParameter getVatValueApiParameter);

    /**
     * The method is named getDeviceToken but posts GetDeviceTokenParameters to registerDevice; the
     * reply is parsed as GetDeviceTokenApiResponse.
     */
    @Headers({"Content-Type: application/json", "AUTH_API_KEY: YOUR_AUTH_API_KEY"})
    @POST("registerDevice")
    Call<GetDeviceTokenApiResponse> getDeviceToken(@Body GetDeviceTokenParameters getDeviceTokenParameters);

    /**
     * The path is the singular getallnotification, while the method and model names use the
     * plural.
     */
    @Headers({"Content-Type: application/json", "AUTH_API_KEY: YOUR_AUTH_API_KEY"})
    @POST("getallnotification")
    Call<GetAllNotificationsApiResponse> getAllNotificationsApiResponseCall(@Body GetAllNotificationsApiParameters getAllNotificationsApiParameters);

    /**
     * deletenotification and setNotification below share DeleteNotificationsApiResponse, so both
     * replies must fit that one model.
     */
    @Headers({"Content-Type: application/json", "AUTH_API_KEY: YOUR_AUTH_API_KEY"})
    @POST("deletenotification")
    Call<DeleteNotificationsApiResponse> deleteNotificationsApiResponseCall(@Body DeleteNotificationsApiParameters deleteNotificationsApiParameters);

    @Headers({"Content-Type: application/json", "AUTH_API_KEY: YOUR_AUTH_API_KEY"})
    @POST("setNotification")
    Call<DeleteNotificationsApiResponse> enableNotificationsApiCall(@Body EnableNotificationsApiParameters enableNotificationsApiParameters);

}
