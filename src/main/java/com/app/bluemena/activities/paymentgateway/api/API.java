/*
 * Sends payment-gateway HTTP calls through Volley using one shared instance. getCheckoutId asks
 * the server for a checkout id and reports the outcome to a CheckoutIdRequestListener.
 * checkPayment asks for the status of a finished payment and forwards a successful result to the
 * view model. The view model given to getCheckoutId is stored in a field that checkPayment reads,
 * so getCheckoutId must run on this instance before checkPayment. Both requests use the same base
 * address and make one attempt with a 2500 ms timeout.
 */
package com.app.bluemena.activities.paymentgateway.api;

import android.content.Context;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.app.bluemena.CommonMethods;
import com.app.bluemena.ViewModel.GetApiResponseViewModel;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class API {
    /**
     * Base address of the payment server. It comes from the bluemena.payUrl system property when
     * that is set, otherwise from the literal default, and is read once at class load.
     */
    private static final String barUrl = System.getProperty("bluemena.payUrl", "http://203.0.113.10");
    private static final String TAG = "ApiDemo";
    private static final API ourInstance = new API();

    /**
     * Overwritten by each getCheckoutId call and read only on checkPayment's success path.
     */
    GetApiResponseViewModel responseViewModel;


    public static API getInstance() {
        return ourInstance;
    }

    private API() {
    }

    public void getCheckoutId(final String amount, String currency, String paymentType, final String notificationUrl, final CheckoutIdRequestListener
            checkoutIdRequestListener, final String orderNo, String orderId,
                              Context mcontext, GetApiResponseViewModel Model) {

        responseViewModel=Model;

        String url = barUrl+"/token" + "?" +
                "amount=" + amount + "&currency=" + currency + "&paymentType=" + paymentType + "&notificationUrl="+ notificationUrl;

        final StringRequest request = new StringRequest(com.android.volley.Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // getString throws JSONException when the body is not JSON or has no
                    // checkoutId key. That lands in the catch below, so the listener gets onError
                    // rather than onFailure.
                    String checkoutId = "" + new JSONObject(response).getString("checkoutId");


                    // Only ids longer than 8 characters are accepted, so a 5-character or empty id
                    // goes to onFailure.
                    if (checkoutId.length() > 8) {
                        checkoutIdRequestListener.onCheckoutIdReceived(checkoutId,orderNo,amount,orderId,mcontext);
                    } else {
                        checkoutIdRequestListener.onFailure();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.e(TAG, e.toString());
                    checkoutIdRequestListener.onError();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, error.toString());
                // Timeouts, network failures and HTTP error codes arrive here and are reported the
                // same way as a malformed body.
                checkoutIdRequestListener.onError();
            }
        });
        // 2500 ms timeout with 0 retries means a single attempt, so the backoff multiplier has no
        // effect.
        request.setRetryPolicy(new DefaultRetryPolicy(2500, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        CommonMethods.getInstance().addToRequestQueue(request,TAG);
    }


    public void checkPayment(String resourcePath, final PaymentStatusRequestListener paymentStatusRequestListener, final String orderNo, final String productTotalPrice, String orderId, Context mcontext) {
        try {
            // resourcePath is encoded so characters such as / or ? stay inside the one query
            // value. The checked encoding exception still routes to onErrorOccurred.
            String url = barUrl+"/status" + "?" +
                    "resourcePath=" + URLEncoder.encode(resourcePath, "UTF-8");

            Log.d(TAG, url);

            final StringRequest request = new StringRequest(com.android.volley.Request.Method.GET, url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    Log.d(TAG, response);
                    try {
                        String statusCode="121";
                        JSONObject jsonObject=new JSONObject(response);
                        String paymentResult= "" + jsonObject.getString("paymentResult");
                        String reason= "" +jsonObject.getString("reason");
                        String trnId=""+jsonObject.getString("id");
                        // card.type, paymentBrand and card.country are all required. If any is
                        // missing, JSONException is thrown before paymentResult is checked, so
                        // even an OK payment ends in onErrorOccurred.
                        String cardType=jsonObject.getJSONObject("card").getString("type");
                        String  ipgTransactionId=jsonObject.getString("paymentBrand");
                        String card_country=jsonObject.getJSONObject("card").getString("country");




                        // The case-sensitive match accepts only "OK", so "ok" fails. Success goes
                        // to the view model, not the listener.
                        if (paymentResult.equals("OK")){
                            responseViewModel.updatePayment(mcontext,paymentResult,trnId,reason,cardType,ipgTransactionId,card_country,orderId,statusCode,orderNo,productTotalPrice);

                        }else{
                            paymentStatusRequestListener.onPaymentFailure();


                        }





                    } catch (JSONException e) {
                        e.printStackTrace();
                        paymentStatusRequestListener.onErrorOccurred();
                    }


                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    paymentStatusRequestListener.onErrorOccurred();
                }
            });

            request.setRetryPolicy(new DefaultRetryPolicy(2500, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            CommonMethods.getInstance().addToRequestQueue(request,TAG);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            paymentStatusRequestListener.onErrorOccurred();
        }
    }
}
