/*
 * Shows the details of one order taken from the shared DataCache: its product list, delivery
 * address, dates, totals and VAT breakdown, with a few more fields arriving as Intent extras.
 * activityCreated reads the cached order and the extras and fills the views. It applies a default
 * 5% VAT split first, then asks GetApiResponseViewModel for the VAT rate for the order date and
 * reapplies the split when that answer arrives. The isFromDelivered extra gates the receipt
 * download, the delivered-on date and the buy-again flow. Buy again sends the cached order to the
 * update-order request, stores the returned order back in DataCache and opens
 * ProductDetailsBuyNowActivity, and onRestart re-reads the cache to refresh the address.
 */
package com.app.bluemena.activities;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.bluemena.data.Network.APIClient;
import com.app.bluemena.BaseActivity;
import com.app.bluemena.R;
import com.app.bluemena.ViewModel.GetApiResponseViewModel;
import com.app.bluemena.adapter.BuyNowProductListAdapter;
import com.app.bluemena.data.model.ApiParameters.CreateOrderApiParameters;
import com.app.bluemena.data.model.ApiResponseModels.GetAllOrdersApiResponse;
import com.app.bluemena.data.model.ApiResponseModels.GetUpdateOrderInfoApiResponse;
import com.app.bluemena.data.model.ApiResponseModels.GetVatValueApiResponse;
import com.app.bluemena.data.model.BuyNowListProductModel;
import com.app.bluemena.utils.DataCache;

import java.util.ArrayList;

public class ProductDetailActivity extends BaseActivity {

    ImageView receipt_icon, cash_on_delivery_edit_icon, select_address_edit_icon;
    LinearLayout home_ll, delivered_on_ll;
    TextView select_address, proceed_to_payment, order_no, product_name, product_packaging, qty, product_price,
            total_price, sub_total_price, vat_amount, product_total_price, date, delivery_date, tv_vat_percentage;
    RecyclerView products_rv;
    /**
     * Rows for the horizontal product strip, one per item of the cached order, built in
     * activityCreated.
     */
    ArrayList<BuyNowListProductModel> buyNowListProductModelArrayList;
    BuyNowListProductModel buyNowListProductModel;
    BuyNowProductListAdapter buyNowProductListAdapter;
    int totalNumberOfItems = 0;
    ArrayList<CreateOrderApiParameters.OrderItem> orderItemsList;
    CreateOrderApiParameters.OrderItem orderItemModel;
    /**
     * Gross total including VAT, read from the totalCost extra; setVatData subtracts the net
     * subtotal from this field, so it must be set before that call.
     */
    double totalCost = 0;
    /**
     * Holds the isFromDelivered extra as text; the empty default keeps the receipt and buy-again
     * checks false until the Intent is read.
     */
    String isFromDelivered = "";
    // variable for vat
    double vat_value = 1.05;
    String vat_percentage = "5";

    @Override
    public int myView() {
        return R.layout.activity_product_detail;
    }

    @Override
    public void activityCreated() {
        onCrossIconClick(context);
        home_ll = findViewById(R.id.home_ll);
        receipt_icon = findViewById(R.id.receipt_icon);
        cash_on_delivery_edit_icon = findViewById(R.id.cash_on_delivery_edit_icon);
        select_address_edit_icon = findViewById(R.id.select_address_edit_icon);
        vat_amount = findViewById(R.id.vat_amount);
        proceed_to_payment = findViewById(R.id.proceed_to_payment);
        product_name = findViewById(R.id.product_name);
        product_packaging = findViewById(R.id.product_packaging);
        qty = findViewById(R.id.qty);
        select_address = findViewById(R.id.select_address);
        product_price = findViewById(R.id.product_price);
        order_no = findViewById(R.id.order_no);
        sub_total_price = findViewById(R.id.sub_total_price);
        total_price = findViewById(R.id.total_price);
        product_total_price = findViewById(R.id.product_total_price);
        date = findViewById(R.id.date);
        delivery_date = findViewById(R.id.delivery_date);
        delivered_on_ll = findViewById(R.id.delivered_on_ll);
        tv_vat_percentage = findViewById(R.id.tv_vat_percentage);
        products_rv = findViewById(R.id.products_rv);
        buyNowListProductModelArrayList = new ArrayList<>();
        // The order comes from the singleton cache rather than the Intent; without it the activity
        // closes before any view is filled.
        GetAllOrdersApiResponse.Datum datum = DataCache.getInstance().getAllOrdersApiResponseData();
        // Without the cached order there is nothing to show.
        if (datum == null) {
            finish();
            return;
        }
        // Each item becomes one row with the English and Arabic name and packaging of its product,
        // and its quantity as text, e.g. 3 becomes "3"; with no items no adapter is set.
        if (datum != null && datum.getOrderItems() != null && !datum.getOrderItems().isEmpty()) {
            for (int i = 0; i < datum.getOrderItems().size(); i++) {
                String productName = datum.getOrderItems().get(i).getNovaProductDO().getProductNameEn();
                String productPackaging = datum.getOrderItems().get(i).getNovaProductDO().getProductPackageNameEn();
                String productNameAr = datum.getOrderItems().get(i).getNovaProductDO().getProductNameAr();
                String productPackagingAr = datum.getOrderItems().get(i).getNovaProductDO().getProductPackageNameAr();
                buyNowListProductModel = new BuyNowListProductModel();
                buyNowListProductModel.setProductName(productName);
                buyNowListProductModel.setProductQuantity(datum.getOrderItems().get(i).getItemQuantity() + "");
                buyNowListProductModel.setProductNameAr(productNameAr);
                buyNowListProductModel.setProductPackaging(productPackaging);
                buyNowListProductModel.setProductPackagingAr(productPackagingAr);
                buyNowListProductModelArrayList.add(buyNowListProductModel);
            }
            buyNowProductListAdapter = new BuyNowProductListAdapter(buyNowListProductModelArrayList, appUtilities, context, appPreference);
            // Horizontal and not reversed, so items scroll sideways in list order.
            products_rv.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
            products_rv.setAdapter(buyNowProductListAdapter);
        }

        receipt_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The receipt is offered only for delivered orders and for a user with a stored
                // mobile number; otherwise the click does nothing.
                if (isFromDelivered.equalsIgnoreCase("true")) {
                    if (appPreference.getUserObject() != null && appPreference.getUserObject().getMobileNumber() != null) {
                        // The receipt address is the API base URL, then downloadReceipt, the
                        // user's mobile number and the order id, e.g. mobile M and order 42 end in
                        // downloadReceipt/M/42.
                        String pdfUrl = APIClient.BaseUrl + "downloadReceipt/" + appPreference.getUserObject().getMobileNumber() + "/" + datum.getId();
                        getMethod.openUrl(pdfUrl, context);
                    }
                }

            }
        });

        orderItemsList = new ArrayList<>();
        home_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        // A non-empty address title is shown as is; otherwise apartment, building, street, city
        // and district are joined with single spaces in that order.
        if (datum.getAddress().getAddressTitle() != null && !datum.getAddress().getAddressTitle().isEmpty()) {
            select_address.setText(datum.getAddress().getAddressTitle());
        } else {
            select_address.setText(String.format("%s %s %s %s %s", datum.getAddress().getAppartmentNumber(), datum.getAddress().getBuildingNumber(),
                    datum.getAddress().getStreet(), datum.getAddress().getCity(), datum.getAddress().getDistrict()));
        }
        if (getIntent() != null) {

            // Order number, totals and product fields come from extras, while the order and
            // delivery dates come from the cached order.
            order_no.setText(getIntent().getStringExtra("orderId"));
            date.setText(getMethod.getDateFromString(datum.getOrderDate()));
            isFromDelivered = getIntent().getStringExtra("isFromDelivered");
            totalCost = getIntent().getDoubleExtra("totalCost", 0.00);
            // Shows the default 5% split at once so the totals are filled before the VAT request
            // answers; setVatValueData may replace it later.
            setVatData(vat_percentage, vat_value);
            setVatValueData(datum.getOrderDate());
            total_price.setText(getMethod.priceFormatter(totalCost));
            product_total_price.setText(total_price.getText().toString());
            // The int cast drops the fraction, so a total of 105.75 is shown as 105.
            product_price.setText(String.valueOf((int) getIntent().getDoubleExtra("totalCost", 0.00)));
            product_name.setText(getIntent().getStringExtra("product_name"));
            product_packaging.setText(getIntent().getStringExtra("product_packaging"));
            qty.setText(String.valueOf(getIntent().getIntExtra("item_qty", 0)));
            totalCost = getIntent().getDoubleExtra("totalCost", 0.00);
            totalNumberOfItems = getIntent().getIntExtra("totalNumberOfItems", 0);
            // The address edit icon is hidden in both branches; the cash-on-delivery icon only for
            // orders that are not delivered.
            select_address_edit_icon.setVisibility(View.GONE);
            // Delivered orders show the delivered-on row, whose date is filled only when the order
            // has a dispatch date.
            if (isFromDelivered.equalsIgnoreCase("true")) {
                delivered_on_ll.setVisibility(View.VISIBLE);

                if (datum.getDeliveryDispatchDateStr() != null) {
                    delivery_date.setText(getMethod.getDateFromString(datum.getDeliveryDispatchDateStr()));
                }
            } else {
                proceed_to_payment.setText("");
                select_address_edit_icon.setVisibility(View.GONE);
                cash_on_delivery_edit_icon.setVisibility(View.GONE);
            }
        }
    }

    // on buy again click
    public void onClickBuyAgain(View view) {
        // Buy again acts only for delivered orders; for others the click is ignored.
        if (isFromDelivered.equalsIgnoreCase("true")) {
            updateOrderInfo();
        }
    }

    /**
     * Sends the cached order to the update-order request and reacts to the LiveData result;
     * nothing is sent when the cache is empty or the order has no items.
     */
    void updateOrderInfo() {
        GetAllOrdersApiResponse.Datum datum = DataCache.getInstance().getAllOrdersApiResponseData();
        if (datum != null && datum.getOrderItems() != null && !datum.getOrderItems().isEmpty()) {
            ViewModelProviders.of(this).get(GetApiResponseViewModel.class).updateOrderInfoApiResponseData(context, datum).observe(this, new Observer<GetUpdateOrderInfoApiResponse>() {
                @Override
                public void onChanged(GetUpdateOrderInfoApiResponse getUpdateOrderInfoApiResponse) {
                    // Code S: the returned order replaces the cached one before
                    // ProductDetailsBuyNowActivity is started, so the cache already holds it when
                    // that activity starts.
                    if (getUpdateOrderInfoApiResponse.getCode().equalsIgnoreCase("S")) {
                        DataCache.getInstance().updateGetAllOrderData(getUpdateOrderInfoApiResponse.getData());

                        Intent intent = new Intent(context, ProductDetailsBuyNowActivity.class);
                        intent.putExtra("fromBuyAgain", "fromBuyAgain");
                        // totalPrice is passed as text built from the response's total cost, and
                        // fromBuyAgain carries its own name as the value.
                        intent.putExtra("totalPrice", "" + getUpdateOrderInfoApiResponse.getData().getTotalCost());
                        startActivity(intent);
                        Log.e("data", "" + getUpdateOrderInfoApiResponse.getData().toString());
                    } else if (getUpdateOrderInfoApiResponse.getCode().equalsIgnoreCase("NL")) {
                        appUtilities.showToast(context, getResources().getString(R.string.server_not_responding));
                    }
                }
            });
        }

    }

    // set vat Data from vat value Api Response
    void setVatValueData(String strDate) {
        // The VAT request is sent the order date with its time part removed by getMethod.
        String inputString = "";
        inputString += getMethod.getDateFromStringRemoveTimeStamp(strDate);
        String finalInputString = inputString;
        ViewModelProviders.of(this).get(GetApiResponseViewModel.class).getVatValueInfoApiResponseData(context, finalInputString)
                .observe(this, new Observer<GetVatValueApiResponse>() {
                    @Override
                    public void onChanged(GetVatValueApiResponse getVatValueApiResponse) {
                        // On S the server's percentage and divisor replace the defaults; the
                        // divisor arrives as text and is parsed, e.g. "1.05" becomes 1.05, and a
                        // non-numeric value makes Double.parseDouble throw NumberFormatException.
                        if (getVatValueApiResponse.getCode().equalsIgnoreCase("S")) {
                            setVatData(getVatValueApiResponse.getData().getVat_percentage(), Double.parseDouble(getVatValueApiResponse.getData().getVat_value()));
                            Log.e("vatData", "" + getVatValueApiResponse.getData().toString());
                        } else if (getVatValueApiResponse.getCode().equalsIgnoreCase("NL")) {
                            finish();
                            appUtilities.showToast(context, getResources().getString(R.string.server_not_responding));
                        }

                    }
                });
    }

    /**
     * Stores the percentage and divisor in the fields, then redraws the subtotal, VAT amount and
     * VAT label from the gross total.
     */
    public void setVatData(String vat_percentage, double vat_value) {
        this.vat_value = vat_value;
        this.vat_percentage = vat_percentage;
        double totalCost = 0;
        double subTotalPrice = 0, VatPrice = 0;

        // The gross total is read again from the Intent on each call, so the default and the
        // server rate split the same amount.
        totalCost = getIntent().getDoubleExtra("totalCost", 0.00);
        // Example: a total of 105 with divisor 1.05 gives a subtotal of 100 and a VAT amount of
        // 105 − 100 = 5, labelled VAT(5%).
        subTotalPrice = totalCost / this.vat_value;
        // The VAT amount uses the totalCost field, not the local above; activityCreated assigns
        // the field from the same extra before its first call, so both hold the same number.
        VatPrice = this.totalCost - subTotalPrice;
        sub_total_price.setText(getMethod.decimalFormatter(subTotalPrice));
        vat_amount.setText(getMethod.decimalFormatter(VatPrice));
        tv_vat_percentage.setText("VAT(" + this.vat_percentage + "%)");

    }

    // on restart data
    @Override
    protected void onRestart() {
        // On return to this screen the order is read again from the cache and only the address
        // label is refreshed; the other views keep what activityCreated set.
        super.onRestart();


        // getting the data
        GetAllOrdersApiResponse.Datum datum = DataCache.getInstance().getAllOrdersApiResponseData();

        // set address on restart
        if (datum.getAddress().getAddressTitle() != null && !datum.getAddress().getAddressTitle().isEmpty()) {
            select_address.setText(datum.getAddress().getAddressTitle());
        } else {
            select_address.setText(String.format("%s %s %s %s %s", datum.getAddress().getAppartmentNumber(), datum.getAddress().getBuildingNumber(),
                    datum.getAddress().getStreet(), datum.getAddress().getCity(), datum.getAddress().getDistrict()));
        }
    }
}
