/*
 * Shows the basket saved in preferences as a JSON array and, when the user proceeds, checks the
 * basket before opening the buy-now screen. showMyBasket parses each entry into a CardItem, adds
 * count × unit price into totalPrice and attaches the list adapter. onClickProceedToOrder requires
 * login, a non-empty basket and at least 5 items in total, then calls getAllProductsApiCalling.
 * That method fetches the live product list and compares prices by SKU; on a mismatch it empties
 * the basket, and otherwise it logs an add-to-cart event and navigates. showMyBasket must run
 * first, because the later steps read myBasketArrayList, totalPrice and arrayListLength.
 */
package com.app.bluemena.activities;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.bluemena.BaseActivity;
import com.app.bluemena.R;
import com.app.bluemena.ViewModel.GetApiResponseViewModel;
import com.app.bluemena.activities.viewpagercard.CardItem;
import com.app.bluemena.adapter.MyBasketListAdapter;
import com.app.bluemena.data.model.ApiResponseModels.GetAllProductsApiResponse;
import com.app.bluemena.utils.DataCache;
import com.appsflyer.AppsFlyerLib;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

public class MyBasketActivity extends BaseActivity {
    TextView product_qty, total_price,empty_basket_tv;
    ImageView inc_btn, dec_btn;
    RecyclerView my_basket_rv;
    /**
     * Null until showMyBasket replaces it with a fresh list. onClickProceedToOrder and the price
     * check read it directly.
     */
    ArrayList<CardItem> myBasketArrayList = null;
    MyBasketListAdapter myBasketListAdapter = null;
    /**
     * Number of entries in the stored JSON array, recorded before parsing. It is passed to the
     * buy-now screen as "arrayListLength".
     */
    int arrayListLength = 0;
    /**
     * Sum of productCount × formatted unit price over the parsed entries. It is reset and
     * recomputed only in showMyBasket.
     */
    float totalPrice = 0;
    GetAllProductsApiResponse getAllProductsApiResponsee;


    @Override
    public void activityCreated() {
        onCrossIconClick(context);
        product_qty = (TextView) findViewById(R.id.product_qty);
        total_price = (TextView) findViewById(R.id.total_price);
        my_basket_rv = (RecyclerView) findViewById(R.id.my_basket_rv);
        empty_basket_tv = findViewById(R.id.empty_basket_tv);


        // Must run after the views above are found, because showMyBasket writes to
        // empty_basket_tv, total_price and my_basket_rv.
        showMyBasket();

    }

    /**
     * Not logged in goes to login with screen name "cart". An empty list shows
     * add_items_to_proceed. A total quantity under 5, or a total price of 0, shows min_req_qty.
     * Only when all checks pass is the product fetch started.
     */
    public void onClickProceedToOrder(View view) {
        if (appPreference.getIsLogin() == true) {
            if (myBasketArrayList.size() > 0) {
                // Quantity is summed across lines, not counted per line. For lines with counts 2
                // and 3, totalQty is 5 and passes; for counts 2 and 2, it is 4 and shows the
                // toast.
                int totalQty = 0;
                for (int j = 0; j < myBasketArrayList.size(); j++) {
                    totalQty = totalQty + myBasketArrayList.get(j).getProductCount();
                }
                if (totalPrice > 0 && totalQty >= 5) {
                    String timeStamp = getMethod.getCurrentTimeStamp();
                    getAllProductsApiCalling(timeStamp);
                } else {
                    appUtilities.showToast(context, getResources().getString(R.string.min_req_qty));
                }
            } else {
                appUtilities.showToast(context, getResources().getString(R.string.add_items_to_proceed));
            }
        } else {
            startLoginWithScreenName("cart");
        }
    }


    /**
     * Fetches all products for the current timestamp and validates the basket against them.
     * mobileNo stays "" when logged out, which requireNonNull accepts.
     */
    void getAllProductsApiCalling(String timeStamp) {
        GetApiResponseViewModel getApiResponseViewModel = ViewModelProviders.of(this).get(GetApiResponseViewModel.class);

        String mobileNo = "";
        if (appPreference.getIsLogin() == true) {
            mobileNo = appPreference.getUserObject().getMobileNumber();
        }
        getApiResponseViewModel.getAllProductApiResponseData(context, Objects.requireNonNull(mobileNo), timeStamp, true)
                .observe(this, new Observer<GetAllProductsApiResponse>() {
                    @Override
                    public void onChanged(GetAllProductsApiResponse getAllProductsApiResponse) {
                        // Only code "S" is handled; any other code leaves the screen unchanged
                        // with no message.
                        if (getAllProductsApiResponse.getCode().equalsIgnoreCase("S")) {


                            // The cache is refreshed before the price check, so it holds the new
                            // product list even when the basket is then cleared.
                            DataCache.getInstance().updateGetAllProductsData(getAllProductsApiResponse);
                            getAllProductsApiResponsee = getAllProductsApiResponse;
                            // Each basket line is compared with every product that has the same
                            // SKU, ignoring case. A line whose SKU is absent from the response is
                            // not flagged.
                            for (int k = 0; k < myBasketArrayList.size(); k++) {
                                for (int m = 0; m < getAllProductsApiResponse.getData().getNovaProductDOs().size(); m++) {
                                    if (myBasketArrayList.get(k).getSkuId().equalsIgnoreCase(getAllProductsApiResponse.getData().getNovaProductDOs().get(m).getSkuId())) {
                                        // Both prices are compared as two-decimal strings, so
                                        // small differences that round alike count as equal. For
                                        // example, a stored "12.5000" becomes "12.50", and a
                                        // server price of 12.499 also becomes "12.50", so they
                                        // match.
                                        if (String.format("%.2f", Double.parseDouble(myBasketArrayList.get(k).getProductPrice())).toString().equalsIgnoreCase(String.format("%.2f", getAllProductsApiResponse.getData().getNovaProductDOs().get(m).getUnitPrice()).toString())) {

                                        } else {
                                            // On the first mismatch, the stored basket and the
                                            // adapter are cleared and the method returns. This
                                            // skips the analytics event and the navigation below.
                                            appPreference.setMyBasketEmpty();
                                            myBasketListAdapter.clearCart();
                                            empty_basket_tv.setVisibility(View.VISIBLE);

                                            appUtilities.showToast(context, getResources().getString(R.string.cart_prices_have_changed));
                                            return;
                                        }
                                    }
                                }
                            }


                            // The three lists are parallel, so index i in each list describes
                            // basket line i. The currency is sent as "SAR".
                            Map<String, Object> eventValue = new HashMap<String, Object>();
                            List contentId = new ArrayList();
                            List quantity = new ArrayList();
                            List price = new ArrayList();

                            for (int i = 0; i < myBasketArrayList.size(); i++) {
                                contentId.add(myBasketArrayList.get(i).getSkuId());
                                quantity.add(myBasketArrayList.get(i).getProductCount());
                                price.add(myBasketArrayList.get(i).getProductPrice());
                            }
                            eventValue.put("af_content_id", contentId);
                            eventValue.put("af_quantity", quantity);
                            eventValue.put("af_price", price);
                            eventValue.put("af_currency", "SAR");

                            AppsFlyerLib.getInstance().logEvent(getApplicationContext(), "af_add_to_cart", eventValue);

                            // totalPrice is passed as a String, built by concatenating it onto "".
                            // fromBuyAgain is "no", which marks this as a basket checkout.
                            Intent intent = new Intent(context, ProductDetailsBuyNowActivity.class);
                            intent.putExtra("totalPrice", "" + totalPrice);
                            intent.putExtra("arrayListLength", arrayListLength);
                            intent.putExtra("fromBuyAgain","no");
                            startActivity(intent);

                        }
                    }
                });
    }

    /**
     * Rebuilds the list and total from the stored JSON, which is expected to be an array of
     * objects with every key read below. A missing key throws JSONException and jumps to the catch
     * block. Entries parsed before the failure stay in the list and in the total, and the empty
     * label is shown anyway.
     */
    public void showMyBasket() {
        myBasketArrayList = new ArrayList<>();
        totalPrice = 0;
        try {
            JSONArray jsonArray = (JSONArray) new JSONTokener(appPreference.getMyBasketObject()).nextValue();
            // Set before the loop, so it reflects the array size even if a later entry fails to
            // parse.
            arrayListLength = jsonArray.length();
            if (jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    int productId = jsonArray.getJSONObject(i).getInt("productId");
                    String productName = jsonArray.getJSONObject(i).getString("productName");
                    String productNameAr = jsonArray.getJSONObject(i).getString("productNameAr");
                    String productPackaging = jsonArray.getJSONObject(i).getString("productPackaging");
                    String productPackagingAr = jsonArray.getJSONObject(i).getString("productPackagingAr");
                    String packageDetailDescription = jsonArray.getJSONObject(i).getString("packageDetailDescription");
                    String productPrice = jsonArray.getJSONObject(i).getString("productPrice");
                    String productQty = jsonArray.getJSONObject(i).getString("productQty");
                    String productSize = jsonArray.getJSONObject(i).getString("productSize");
                    String skuId = jsonArray.getJSONObject(i).getString("skuId");
                    int imgId = jsonArray.getJSONObject(i).getInt("imgId");
                    int productCount = jsonArray.getJSONObject(i).getInt("productCount");
                    int minProductQuantity = jsonArray.getJSONObject(i).getInt("minProductQuantity");

                    int productHisId = jsonArray.getJSONObject(i).getInt("productHisId");
                    int productPackageHisId = jsonArray.getJSONObject(i).getInt("productPackageHisId");
                    int productPackageImageHisId = jsonArray.getJSONObject(i).getInt("productPackageImageHisId");
                    int productParentId = jsonArray.getJSONObject(i).getInt("productParentId");
                    // The price is normalised before it is stored in the CardItem and before it is
                    // summed. The stored value must parse as a number.
                    productPrice = getMethod.price4DecimalFormatter(Double.valueOf(productPrice));

                    CardItem cardItem = new CardItem(productName, productPackaging, productNameAr, productPackagingAr, 1, productPrice, productQty
                            , productSize, imgId, productId, productCount, minProductQuantity, skuId,
                            productHisId,productPackageHisId,productPackageImageHisId,productParentId,packageDetailDescription);

                    myBasketArrayList.add(cardItem);
                    float prodPrice = Float.parseFloat(productPrice);
                    // For example, a price of "10.0000" with productCount 3 adds 30 to totalPrice.
                    totalPrice = totalPrice + (productCount * prodPrice);

                }
            }else{
                // An empty array only shows the empty label; the total below is then formatted
                // from 0.
                empty_basket_tv.setVisibility(View.VISIBLE);
            }

        } catch (JSONException e) {
            // This branch also leaves any entries already parsed in the list.
            empty_basket_tv.setVisibility(View.VISIBLE);
            e.printStackTrace();
        }

        // Runs after success, an empty array or a parse error, so the adapter is always attached.
        // The adapter receives empty_basket_tv, so it can show the label itself.
        total_price.setText(getMethod.priceFormatter(Double.valueOf(totalPrice)));
        myBasketListAdapter = new MyBasketListAdapter(context, getMethod, myBasketArrayList, appPreference, appUtilities,empty_basket_tv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        my_basket_rv.setLayoutManager(layoutManager);
        my_basket_rv.setAdapter(myBasketListAdapter);

    }

    @Override
    public int myView() {
        return R.layout.activity_my_basket;
    }
}
