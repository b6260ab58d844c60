/*
 * Shows one product passed in the "productModel" intent extra, lets the user pick a quantity, and
 * adds it to a basket kept as a Gson JSON list in preferences. The counter text holds the state
 * that the controls share: it starts at the product's minimum quantity, the minus and plus buttons
 * step it, and the add button parses it. The listeners are attached before productModel is read
 * from the intent; this works because clicks are only handled after activityCreated returns.
 */
package com.app.bluemena.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.bluemena.data.Network.APIClient;
import com.app.bluemena.BaseActivity;
import com.app.bluemena.R;
import com.app.bluemena.activities.viewpagercard.CardItem;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class AddToCartActivity extends BaseActivity {

    TextView product_name, product_packaging, product_price, product_qty, product_size, product_dec, product_count;
    ImageView product_img, minus_btn, plus_btn;
    LinearLayout add_to_cart_btn;
    ArrayList<CardItem> myBasketArrayList = null;
    CardItem productModel = null;

    @Override
    public void activityCreated() {

        product_name = findViewById(R.id.product_name);
        product_packaging = findViewById(R.id.product_packaging);
        product_price = findViewById(R.id.product_price);
        product_qty = findViewById(R.id.product_qty);
        product_size = findViewById(R.id.product_size);
        product_img = findViewById(R.id.product_img);
        product_dec = findViewById(R.id.product_dec);

        TextView back = findViewById(R.id.back);

        onCrossIconClick(context);

        add_to_cart_btn = findViewById(R.id.add_to_cart_btn);
        // Adds the counter to the stored basket, onto the same product's count if it is there already.
        add_to_cart_btn.setOnClickListener(v -> {
            Type listType = new TypeToken<ArrayList<CardItem>>() {}.getType();
            String existBasket = appPreference.getMyBasketObject();
            // An empty stored string starts a new list; otherwise the stored JSON is parsed back
            // into CardItem objects.
            ArrayList<CardItem> basket = existBasket.isEmpty() ? new ArrayList<>() : new Gson().fromJson(existBasket, listType);
            int count = Integer.parseInt(product_count.getText().toString());
            CardItem inBasket = null;
            for (CardItem basketItem : basket) {
                // The loop keeps the last item with a matching id. Example: the basket holds a
                // count of 2 and the counter shows "03", so the stored count becomes 5.
                if (basketItem.getProductId() == productModel.getProductId()) inBasket = basketItem;
            }
            if (inBasket == null) {
                // A new entry is the intent's productModel itself, with its count set to the
                // counter value.
                productModel.setProductCount(count);
                basket.add(productModel);
            } else {
                inBasket.setProductCount(inBasket.getProductCount() + count);
            }
            // The whole list is serialized back and replaces the earlier basket string.
            appPreference.setMyBasketObject(new Gson().toJson(basket, listType));
            appUtilities.showToast(context, getString(R.string.item_has_been_added));
        });
        product_count = findViewById(R.id.product_count);
        minus_btn = findViewById(R.id.minus_btn);
        minus_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                int product_count_temp;

                // Decrements only above the product's minimum quantity. Example: with a minimum of
                // 3, "04" becomes "03", and the next tap leaves "03" and shows the minimum toast.
                if (Integer.parseInt(product_count.getText().toString()) > 0) {

                    if(Integer.parseInt(product_count.getText().toString()) > productModel.getMinProductQuantity()) {

                        product_count_temp = Integer.parseInt(product_count.getText().toString()) - 1;
                        // "%02d" pads to two digits, so 7 becomes "07", and Integer.parseInt reads
                        // "07" back as 7.
                        product_count.setText(String.format("%02d", product_count_temp));
                    } else {

                        String minQuantity = String.valueOf(productModel.getMinProductQuantity());
                        appUtilities.showToast(context, "Your order should not be less than " + minQuantity);
                    }
                }
            }
        });

        plus_btn = findViewById(R.id.plus_btn);
        plus_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                int product_count_temp;

                // There is no upper bound; past 99 the text grows to three digits.
                product_count_temp = Integer.parseInt(product_count.getText().toString()) + 1;
                product_count.setText(String.format("%02d", product_count_temp));
            }
        });

        if(getIntent() != null) {

            productModel = (CardItem) getIntent().getSerializableExtra("productModel");

            // Any language other than "en" uses the Arabic name and packaging fields.
            if(appPreference.getAppLanguage().equals("en")) {

                product_name.setText(productModel.getProductName());
                product_packaging.setText(productModel.getProductPackaging());
            } else {

                product_name.setText(productModel.getProductNameAr());
                product_packaging.setText(productModel.getProductPackagingAr());
            }

            product_price.setText(getMethod.priceFormatter(Double.valueOf(productModel.getProductPrice())));
            product_qty.setText(productModel.getProductQty());
            product_size.setText(productModel.getProductSize());
            product_dec.setText(productModel.getPackageDetailDescription());

            // Trigger the download of the URL asynchronously into the image view.
            Picasso.with(context)
                    .load(APIClient.BaseUrl + "downloadImage/" + getIntent().getIntExtra("imageId", 0))
                    .into(product_img);

            // Because minus stops at this value, the counter never drops below the minimum
            // quantity.
            product_count.setText(String.format("%02d", productModel.getMinProductQuantity()));
        }

    }

    @Override
    public int myView() {

        return R.layout.activity_add_to_cart;
    }
}
