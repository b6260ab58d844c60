/*
 * Checkout screen that shows the items about to be ordered, the totals with VAT, the delivery
 * address, a schedule choice and a payment choice, and then places the order. activityCreated
 * fills two parallel lists from one of two sources, chosen by the "fromBuyAgain" extra: a previous
 * order held in DataCache, or the basket JSON stored in appPreference. One list feeds the
 * horizontal RecyclerView and the other becomes the order payload. The spinner listeners set
 * isRecurringOrder, recurringFrequency and orderChannel, which onBuyNowClick reads along with
 * totalPrice and totalNumberOfItems when it calls CreateOrderApiCalling. A successful response
 * empties the basket and logs a purchase event, then either opens the confirmation screen or
 * requests a checkout ID whose arrival in onCheckoutIdReceived launches the payment UI.
 */
package com.app.bluemena.activities;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.bluemena.R;
import com.app.bluemena.ViewModel.GetApiResponseViewModel;
import com.app.bluemena.activities.paymentgateway.BasePaymentActivity;
import com.app.bluemena.activities.paymentgateway.utils.CheckoutBroadcastReceiver;
import com.app.bluemena.adapter.BuyNowProductListAdapter;
import com.app.bluemena.data.model.ApiParameters.CreateOrderApiParameters;
import com.app.bluemena.data.model.ApiResponseModels.CreateOrderApiResponse;
import com.app.bluemena.data.model.ApiResponseModels.GetAllOrdersApiResponse;
import com.app.bluemena.data.model.BuyNowListProductModel;
import com.app.bluemena.utils.DataCache;
import com.appsflyer.AppsFlyerLib;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

public class ProductDetailsBuyNowActivity extends BasePaymentActivity {

    TextView select_address, terms_condition;
    MaterialSpinner schedule_order_spnr, payment_method_spnr;
    BuyNowListProductModel buyNowListProductModel;
    ArrayList<BuyNowListProductModel> buyNowListProductModelArrayList;
    /**
     * Set by the schedule spinner: false for its first entry and true for entries 1 to 5.
     */
    Boolean isRecurringOrder = false;
    /**
     * Equal to the schedule spinner position for positions 1 to 5, and 0 for position 0.
     */
    int recurringFrequency = 0;
    LinearLayout edit_home_btn, cash_on_delivery_ll, payment_method_spnr_ll;
    /**
     * Order payload built in activityCreated, one entry per displayed product in the same order,
     * and passed unchanged to the create-order call.
     */
    ArrayList<CreateOrderApiParameters.OrderItem> orderItemsList;
    /**
     * Sum of all item quantities, sent as the order's total item count; for quantities 3 and 2 it
     * becomes 5.
     */
    int totalNumberOfItems = 0;
    CreateOrderApiParameters.OrderItem orderItemModel;
    TextView item_count, sub_total_price, vat_amount, product_total_price,
            total_price, tv_vat_percentage, item_cases;
    /**
     * Read from stored custom settings and used as the divisor that splits the total into subtotal
     * and VAT; it stays 0 when no custom settings are stored.
     */
    double vat_value = 0;
    /**
     * Raw "totalPrice" extra string, parsed again in onBuyNowClick as the order cost, so it must
     * hold a number Double.parseDouble accepts.
     */
    String totalPrice = "";
    /**
     * Defaults to "MobileApp", the value that leads to the confirmation screen after ordering;
     * only the payment spinner changes it.
     */
    String orderChannel = "MobileApp";


    @Override
    public void activityCreated() {
        onCrossIconClick(context);
        vat_amount = findViewById(R.id.vat_amount);

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                R.layout.spinner_item, getResources().getStringArray(R.array.schedule_your_order_array));

        ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(this,
                R.layout.spinner_item, getResources().getStringArray(R.array.payment_method));

        schedule_order_spnr = findViewById(R.id.schedule_order_spnr);
        payment_method_spnr = findViewById(R.id.payment_method_spnr);
        select_address = findViewById(R.id.select_address);
        terms_condition = findViewById(R.id.terms_condition);
        cash_on_delivery_ll = findViewById(R.id.cash_on_delivery_ll);
        payment_method_spnr_ll = findViewById(R.id.payment_method_spnr_ll);

        // Payment mode "1" from the cached product data shows the payment spinner and hides the
        // cash-on-delivery block. Any other value does the reverse, so orderChannel keeps its
        // default "MobileApp" and no online checkout can start.
        if (DataCache.getInstance().getAllProductsData.getData().getCustomSettings().getPaymentMode().equals("1")){
            payment_method_spnr_ll.setVisibility(View.VISIBLE);
            cash_on_delivery_ll.setVisibility(View.GONE);
        }else {
            payment_method_spnr_ll.setVisibility(View.GONE);
            cash_on_delivery_ll.setVisibility(View.VISIBLE);
        }

        tv_vat_percentage = findViewById(R.id.tv_vat_percentage);
        // The label shows the stored VAT type as a percentage, while vat_value (not the label)
        // drives the arithmetic below; without stored settings the label keeps its layout text.
        if (appPreference.getCustomSettings() != null) {
            tv_vat_percentage.setText("VAT(" + appPreference.getCustomSettings().getVatType() + "%)");
            vat_value = appPreference.getCustomSettings().getVatValue();
        }


        terms_condition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(context, TermsAndConditionActivity.class);
                startActivity(i);
            }
        });

        // A stored address title is preferred as the label; otherwise the label joins apartment,
        // building, street, city and district with single spaces. onBuyNowClick compares this
        // label against the placeholder to decide whether an address was chosen.
        if (appPreference.getAddressObject() != null) {
            if (appPreference.getAddressObject().getAddressTitle() != null && !appPreference.getAddressObject().getAddressTitle().isEmpty()) {
                select_address.setText(appPreference.getAddressObject().getAddressTitle());
            } else {
                select_address.setText(String.format("%s %s %s %s %s", appPreference.getAddressObject().getAppartmentNumber(), appPreference.getAddressObject().getBuildingNumber(), appPreference.getAddressObject().getStreet(), appPreference.getAddressObject().getCity(), appPreference.getAddressObject().getDistrict()));
            }
        }

        schedule_order_spnr.setAdapter(adapter);
        payment_method_spnr.setAdapter(adapter2);
        // Positions beyond 5 match no branch and leave the previous schedule values unchanged.
        schedule_order_spnr.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    isRecurringOrder = false;
                    recurringFrequency = 0;
                } else if (position == 1) {
                    isRecurringOrder = true;
                    recurringFrequency = 1;
                } else if (position == 2) {
                    isRecurringOrder = true;
                    recurringFrequency = 2;
                } else if (position == 3) {
                    isRecurringOrder = true;
                    recurringFrequency = 3;
                } else if (position == 4) {
                    isRecurringOrder = true;
                    recurringFrequency = 4;
                } else if (position == 5) {
                    isRecurringOrder = true;
                    recurringFrequency = 5;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Only positions 0 and 1 are mapped; the chosen channel decides in CreateOrderApiCalling
        // whether the order goes straight to confirmation or through online checkout.
        payment_method_spnr.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    orderChannel = "MobileApp";
                    Log.e("Payment Method:", orderChannel);
                }else if (position == 1) {
                    orderChannel = "Online";
                    Log.e("Payment Method:", orderChannel);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        RecyclerView recyclerView = findViewById(R.id.rv);
        buyNowListProductModelArrayList = new ArrayList<>();
        orderItemsList = new ArrayList<>();
        edit_home_btn = findViewById(R.id.edit_home_btn);
        total_price = findViewById(R.id.total_price);
        item_cases = findViewById(R.id.item_cases);
        sub_total_price = findViewById(R.id.sub_total_price);
        product_total_price = findViewById(R.id.product_total_price);
        item_count = findViewById(R.id.item_count);

        // Opens the address list; onRestart re-reads the stored address so the label reflects any
        // choice made there.
        edit_home_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(context, MyAddressesListActivity.class);
                startActivity(i);
            }
        });
        // Counts cases across all products for the item_cases label; it is local, unlike
        // totalNumberOfItems, and is not sent with the order.
        int count = 0;
        if (getIntent() != null) {
            // Buy-again path: items come from the previous order cached in DataCache instead of
            // from the basket.
            if (getIntent().getStringExtra("fromBuyAgain").equals("fromBuyAgain")) {
                totalPrice = getIntent().getStringExtra("totalPrice");

                // The subtotal shown is the total divided by vat_value and the VAT shown is the
                // remainder; for example, with amount 115 and vat_value 1.15 the subtotal is
                // 100.00 and the VAT is 15.00.
                double amount = Double.parseDouble(totalPrice);
                double vat = amount / vat_value;
                sub_total_price.setText(getMethod.decimalFormatter(vat));
                vat_amount.setText(getMethod.decimalFormatter(amount - vat));
                // Locale.US forces a dot as the decimal separator, and the same formatted text is
                // copied into the product total field.
                total_price.setText(String.format(Locale.US, "%.2f", amount));
                product_total_price.setText(total_price.getText().toString());

                GetAllOrdersApiResponse.Datum allOrdersApiResponseData = DataCache.getInstance().getAllOrdersApiResponseData();
                if (allOrdersApiResponseData.getOrderItems() != null && !allOrdersApiResponseData.getOrderItems().isEmpty()) {

                    // item_count shows the number of distinct order lines, while the loop below
                    // sums their quantities.
                    item_count.setText(String.valueOf(allOrdersApiResponseData.getOrderItems().size()));
                    int imgId = -1;
                    for (int i = 0; i < allOrdersApiResponseData.getOrderItems().size(); i++) {
                        String productName = allOrdersApiResponseData.getOrderItems().get(i).getNovaProductDO().getProductNameEn();
                        String productNameAr = allOrdersApiResponseData.getOrderItems().get(i).getNovaProductDO().getProductNameAr();
                        String productPackageName = allOrdersApiResponseData.getOrderItems().get(i).getNovaProductDO().getProductPackageNameEn();
                        String productPackageNameAr = allOrdersApiResponseData.getOrderItems().get(i).getNovaProductDO().getProductPackageNameAr();
                        int productId = allOrdersApiResponseData.getOrderItems().get(i).getNovaProductDO().getProductId();
                        String skuId = allOrdersApiResponseData.getOrderItems().get(i).getNovaProductDO().getSkuId();
                        double itemUnitPrice = allOrdersApiResponseData.getOrderItems().get(i).getItemUnitPrice();
                        double totalPrice = allOrdersApiResponseData.getOrderItems().get(i).getTotalPrice();
                        int itemQuantity = allOrdersApiResponseData.getOrderItems().get(i).getItemQuantity();
                        int productHisId = allOrdersApiResponseData.getOrderItems().get(i).getNovaProductDO().getProductHisId();
                        int productPackageHisId = allOrdersApiResponseData.getOrderItems().get(i).getNovaProductDO().getProductPackageHisId();
                        int productPackageImageHisId = allOrdersApiResponseData.getOrderItems().get(i).getNovaProductDO().getProductPackageImageHisId();
                        int productParentId = allOrdersApiResponseData.getOrderItems().get(i).getNovaProductDO().getProductParentId();

                        totalNumberOfItems += itemQuantity;

                        // When the product has images, the inner loop overwrites imgId on each
                        // pass, so the ID of the last image in the list is the one displayed; with
                        // no images it is -1.
                        if (allOrdersApiResponseData.getOrderItems().get(i).getNovaProductDO().getNovaImageList() != null && !allOrdersApiResponseData.getOrderItems().get(i).getNovaProductDO().getNovaImageList().isEmpty()) {
                            for (int j = 0; j < allOrdersApiResponseData.getOrderItems().get(i).getNovaProductDO().getNovaImageList().size(); j++) {
                                imgId = allOrdersApiResponseData.getOrderItems().get(i).getNovaProductDO().getNovaImageList().get(j).getImageID();
                            }
                        } else
                            imgId = -1;

                        buyNowListProductModel = new BuyNowListProductModel();
                        buyNowListProductModel.setProductName(productName);
                        buyNowListProductModel.setProductNameAr(productNameAr);
                        buyNowListProductModel.setProductPackaging(productPackageName);
                        buyNowListProductModel.setProductPackagingAr(productPackageNameAr);
                        buyNowListProductModel.setImgId(imgId);
                        buyNowListProductModel.setProductQuantity(itemQuantity + "");
                        buyNowListProductModelArrayList.add(buyNowListProductModel);

                        count += itemQuantity;

                        // Unit and total prices are taken as recorded on the previous order, not
                        // recomputed from the quantity.
                        orderItemModel = new CreateOrderApiParameters.OrderItem();
                        orderItemModel.setSkuId(skuId);
                        orderItemModel.setProductId(productId);
                        orderItemModel.setItemUnitPrice(Double.parseDouble(String.valueOf(itemUnitPrice)));
                        orderItemModel.setItemQuantity(itemQuantity);
                        orderItemModel.setTotalPrice(totalPrice);
                        orderItemModel.setProductHisId(productHisId);
                        orderItemModel.setProductPackageHisId(productPackageHisId);
                        orderItemModel.setProductPackageImageHisId(productPackageImageHisId);
                        orderItemModel.setProductParentId(productParentId);
                        orderItemsList.add(orderItemModel);

                    }

                    // The adapter and horizontal layout are set only when the previous order has
                    // items; otherwise the list stays empty and item_cases is blanked below.
                    BuyNowProductListAdapter buyNowProductListAdapter = new BuyNowProductListAdapter(buyNowListProductModelArrayList, appUtilities, context, appPreference);
                    recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                    recyclerView.setAdapter(buyNowProductListAdapter);
                }

            } else {
                // Basket path: the stored basket is parsed as a JSON array, and each element
                // yields one display model and one order item.
                try {
                    totalPrice = getIntent().getStringExtra("totalPrice");

                    double amount = Double.parseDouble(totalPrice);
                    double vat = amount / vat_value;
                    sub_total_price.setText(getMethod.decimalFormatter(vat));
                    vat_amount.setText(getMethod.decimalFormatter(amount - vat));
                    total_price.setText(String.format(Locale.US, "%.2f", amount));
                    product_total_price.setText(total_price.getText().toString());
                    // Here item_count comes from the caller's "arrayListLength" extra, defaulting
                    // to 0, rather than from the parsed basket.
                    item_count.setText(String.valueOf(getIntent().getIntExtra("arrayListLength", 0)));

                    JSONArray jsonArray = (JSONArray) new JSONTokener(appPreference.getMyBasketObject()).nextValue();
                    if (jsonArray.length() > 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            int productId = jsonArray.getJSONObject(i).getInt("productId");
                            String productName = jsonArray.getJSONObject(i).getString("productName");
                            String productNameAr = jsonArray.getJSONObject(i).getString("productNameAr");
                            String productPackagingEn = jsonArray.getJSONObject(i).getString("productPackaging");
                            String productPackagingAr = jsonArray.getJSONObject(i).getString("productPackagingAr");
                            String productPrice = jsonArray.getJSONObject(i).getString("productPrice");
                            // These values are read and discarded, but getString and getInt still
                            // throw JSONException when a key is absent. That aborts the loop into
                            // the catch below, leaving only the elements added before the failing
                            // one.
                            jsonArray.getJSONObject(i).getString("productQty");
                            jsonArray.getJSONObject(i).getString("productSize");
                            String skuID = jsonArray.getJSONObject(i).getString("skuId");
                            int productImgId = jsonArray.getJSONObject(i).getInt("imgId");
                            int productCount = jsonArray.getJSONObject(i).getInt("productCount");
                            jsonArray.getJSONObject(i).getInt("minProductQuantity");
                            int productHisId = jsonArray.getJSONObject(i).getInt("productHisId");
                            int productPackageHisId = jsonArray.getJSONObject(i).getInt("productPackageHisId");
                            int productPackageImageHisId = jsonArray.getJSONObject(i).getInt("productPackageImageHisId");
                            int productParentId = jsonArray.getJSONObject(i).getInt("productParentId");
                            totalNumberOfItems += productCount;

                            buyNowListProductModel = new BuyNowListProductModel();
                            buyNowListProductModel.setProductName(productName);
                            buyNowListProductModel.setProductNameAr(productNameAr);
                            buyNowListProductModel.setProductPackaging(productPackagingEn);
                            buyNowListProductModel.setProductPackagingAr(productPackagingAr);
                            buyNowListProductModel.setImgId(productImgId);
                            buyNowListProductModel.setProductQuantity(productCount + "");
                            buyNowListProductModelArrayList.add(buyNowListProductModel);

                            count += productCount;

                            orderItemModel = new CreateOrderApiParameters.OrderItem();
                            orderItemModel.setSkuId(skuID);
                            orderItemModel.setProductId(productId);
                            orderItemModel.setItemUnitPrice(Double.parseDouble(productPrice));
                            orderItemModel.setItemQuantity(productCount);
                            // The line total is derived here from the stored unit price; for
                            // example, a price of "12.50" with a count of 4 gives 50.0.
                            orderItemModel.setTotalPrice(Double.parseDouble(productPrice) * productCount);
                            orderItemModel.setProductHisId(productHisId);
                            orderItemModel.setProductPackageHisId(productPackageHisId);
                            orderItemModel.setProductPackageImageHisId(productPackageImageHisId);
                            orderItemModel.setProductParentId(productParentId);
                            orderItemsList.add(orderItemModel);

                        }

                        BuyNowProductListAdapter buyNowProductListAdapter = new BuyNowProductListAdapter(buyNowListProductModelArrayList, appUtilities, context, appPreference);
                        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                        recyclerView.setAdapter(buyNowProductListAdapter);
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
            // For quantities 3 and 2, item_cases reads 5; with no items it is cleared instead of
            // showing 0.
            if (count > 0) {
                item_cases.setText(count + "");
            } else {
                item_cases.setText("");
            }


        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (appPreference.getAddressObject() != null) {
            if (appPreference.getAddressObject().getAddressTitle() != null && !appPreference.getAddressObject().getAddressTitle().isEmpty()) {
                select_address.setText(appPreference.getAddressObject().getAddressTitle());
            } else {
                select_address.setText(String.format("%s %s %s %s %s", appPreference.getAddressObject().getAppartmentNumber(), appPreference.getAddressObject().getBuildingNumber(), appPreference.getAddressObject().getStreet(), appPreference.getAddressObject().getCity(), appPreference.getAddressObject().getDistrict()));
            }
        }
    }

    /**
     * Click handler that places the order. It proceeds only when the address label differs from
     * the select_address placeholder, and then only when a user with a mobile number is stored;
     * without one, the click does nothing.
     */
    public void onBuyNowClick(View view) {
        if (!select_address.getText().toString().equals(getResources().getString(R.string.select_address))) {
            if (appPreference.getUserObject() != null && appPreference.getUserObject().getMobileNumber() != null) {
                Log.e("totalPrice", totalPrice +"");

                // The mobile number is passed as the customer identifier, today's date comes from
                // getMethod, and the totals and items are those prepared in activityCreated.
                CreateOrderApiCalling(

                        context,
                        getMethod.getDate(),
                        appPreference.getUserObject().getMobileNumber(),
                        isRecurringOrder,
                        recurringFrequency,
                        totalNumberOfItems,
                        Double.parseDouble(totalPrice),
                        orderItemsList,
                        0, orderChannel);
            }
        } else {
            appUtilities.showToast(context, getResources().getString(R.string.select_address_to_proceed));
        }
    }

    /**
     * Obtains the activity-scoped GetApiResponseViewModel and observes the LiveData it returns for
     * the create-order request. The response code decides the outcome: "S" for success, "NL" for a
     * server-not-responding toast, and any other code does nothing. The orderChannel used inside
     * the callback is this parameter, captured at click time, not the field.
     */
    void CreateOrderApiCalling(Context context, String orderDate, String customerId, Boolean isRecurringOrder, int recurringFrequency
            , int totalItems, double totalOrderCost, ArrayList<CreateOrderApiParameters.OrderItem> orderItems, int deliverySlotId, String orderChannel) {
        GetApiResponseViewModel getApiResponseViewModel = ViewModelProviders.of(this).get(GetApiResponseViewModel.class);
        getApiResponseViewModel.createOrderApiResponseData(
                context,
                orderDate,
                customerId,
                isRecurringOrder,
                recurringFrequency,
                totalItems,
                totalOrderCost,
                orderItems,
                appPreference,
                orderChannel).observe(this, new Observer<CreateOrderApiResponse>() {
            @Override
            public void onChanged(CreateOrderApiResponse createOrderApiResponse) {
                // Success clears the stored basket and marks notifications unread before any
                // navigation.
                if (createOrderApiResponse.getCode().equalsIgnoreCase("S")) {
                    appPreference.setMyBasketEmpty();
                    appPreference.setIsNotificationRead(false);

                    // AppsFlyer purchase event
                    Map<String, Object> eventValues = new HashMap<>();
                    // The three lists are index-aligned: entry i in each describes orderItems
                    // entry i, giving SKU, quantity and unit price for the purchase event.
                    List<String> af_content_id2 = new ArrayList<>();
                    List<Integer> af_quantity2 = new ArrayList<>();
                    List<Double> af_price2 = new ArrayList<>();
                    for (int i = 0; i< orderItems.size(); i++){
                        af_content_id2.add(orderItems.get(i).getSkuId());
                        af_quantity2.add(orderItems.get(i).getItemQuantity());
                        af_price2.add(orderItems.get(i).getItemUnitPrice());
                    }
                    eventValues.put("af_content_id", af_content_id2);
                    eventValues.put("af_quantity", af_quantity2);
                    eventValues.put("af_price", af_price2);
                    // Currency is fixed to SAR and revenue is the full order cost passed in, not a
                    // sum of the listed prices.
                    eventValues.put("af_currency", "SAR");
                    eventValues.put("af_revenue", totalOrderCost);

                    AppsFlyerLib.getInstance().logEvent(getApplicationContext(), "af_purchase", eventValues);


                    // "MobileApp" goes straight to the confirmation screen with the order number
                    // and total. Any other channel requests a checkout ID through the inherited
                    // requestCheckoutId, passing the amount with two decimals and a dot separator
                    // plus the record ID as text.
                    if (orderChannel.equals("MobileApp")) {
                        Intent intent = new Intent(context, ContinueShoppingActivity.class);
                        intent.putExtra("OrderNo", createOrderApiResponse.getData().getOrderId());
                        intent.putExtra("productTotalPrice", totalOrderCost + "");
                        startActivity(intent);

                    } else {
                        requestCheckoutId(getString(R.string.checkout_ui_callback_scheme), createOrderApiResponse.getData().getOrderId(), String.format(Locale.US, "%.2f", totalOrderCost), ""+createOrderApiResponse.getData().getId(), context, getApiResponseViewModel);
                    }

                } else if (createOrderApiResponse.getCode().equalsIgnoreCase("NL")) {
                    /*Server not responding*/
                    appUtilities.showToast(context, getResources().getString(R.string.server_not_responding));
                }
            }
        });

    }
    @Override
    public int myView() {
        return R.layout.activity_product_detail_buy_now;
    }

    @Override
    public void onCheckoutIdReceived(String checkoutId, String orderId, String amount, String id, Context context1) {
        super.onCheckoutIdReceived(checkoutId, orderId, amount, id, context1);
        if (checkoutId != null) {
            Log.d("CheckoutId", checkoutId);
            openCheckoutUI(checkoutId, orderId, amount, id, context1);
        }
    }

    /**
     * Builds the checkout intent from the inherited createCheckoutSettings using the same callback
     * scheme string as the ID request, and routes checkout events to CheckoutBroadcastReceiver in
     * this package. The request code 242 identifies this launch when its result returns.
     */
    private void openCheckoutUI(String checkoutId, String orderId, String amount, String id, Context context) {
        /*  set up customization and start checkout activity */
        startActivityForResult(createCheckoutSettings(checkoutId, getString(R.string.checkout_ui_callback_scheme), orderId, amount, id, context)
                .createCheckoutActivityIntent(this,
                new ComponentName(getPackageName(), CheckoutBroadcastReceiver.class.getName())), 242);
    }
}
