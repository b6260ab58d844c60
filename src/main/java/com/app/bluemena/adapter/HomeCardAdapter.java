/*
 * Shows product cards in a RecyclerView and keeps a basket in step with the counter buttons on
 * each card; AppPreference stores the basket as a JSON array string. Plus, minus or the keyboard's
 * done action call updateBasket, which rewrites the stored array with the changed product, retints
 * the basket icon, asks for a rebind and then calls updateData. updateData copies saved counts
 * back onto every CardItem and rebuilds the shared items and totalPrice fields, which
 * setTotalPrice and setTotalAmount show on the summary card. Each bind sets the count text and
 * then clears the item's editable flag, which decides whether a plus press adds one or takes the
 * typed count as it is.
 */
package com.app.bluemena.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.app.bluemena.data.Network.APIClient;
import com.app.bluemena.CommonMethods;
import com.app.bluemena.R;
import com.app.bluemena.activities.AddToCartActivity;
import com.app.bluemena.activities.viewpagercard.CardItem;
import com.app.bluemena.data.pref.AppPreference;
import com.app.bluemena.utils.AppUtilities;
import com.app.bluemena.utils.Constants.AppConstants;
import com.app.bluemena.utils.InputFilterMinMax;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jakewharton.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

/**
 * Holds the card items and the views for the basket summary; counts and totals live in shared
 * fields so every row's bind and every basket change see one set of numbers.
 */
public class HomeCardAdapter extends RecyclerView.Adapter {

    /**
     * Rows in display order; getItemCount and onBindViewHolder read it by position, and updateData
     * walks it to refresh counts.
     */
    private List<CardItem> mData;

    /**
     * Gets one null entry per added item, so its size follows mData.
     */
    private List<CardView> mViews;

    private float mBaseElevation;

    private String activityType;
    Context context;

    ImageView basket_icon;

    CommonMethods getMethod;
    ImageView cart_green_icon;

    CardView cv_total_item;

    Picasso picasso = null;

    /**
     * Running sums rebuilt from zero on each updateData; setData hides the summary card when both
     * are zero or less.
     */
    private float totalPrice = 0;
    private int items = 0;

    private Animation mShakeAnimation;

    private AppPreference appPreference;

    AppUtilities appUtilities;

    TextView tv_total_item;

    /**
     * Takes the row-independent views (basket icon, summary text and card) from the host so the
     * adapter can update them directly; context is the application context obtained from
     * getMethod.
     */
    public HomeCardAdapter(CommonMethods getMethod, String activityType, AppPreference appPreference, AppUtilities appUtilities, ImageView basket_icon, ImageView cart_green_icon, TextView tv_total_item, CardView cv_total_item) {

        mData = new ArrayList<>();
        mViews = new ArrayList<>();
        this.context = getMethod.getApplicationContext();
        this.activityType = activityType;
        this.appPreference = appPreference;
        this.appUtilities = appUtilities;
        this.basket_icon = basket_icon;
        this.getMethod = getMethod;
        this.cart_green_icon = cart_green_icon;
        this.tv_total_item = tv_total_item;
        this.cv_total_item = cv_total_item;

        // Cleared here so that updateBasket, which checks this shared flag, sets the highlighted
        // border after a change to a non-empty basket.
        AppConstants.ifFromDashBoard = false;

        // Loaded once and replayed on the basket icon whenever a change leaves the basket
        // non-empty.
        mShakeAnimation = AnimationUtils.loadAnimation(context, R.anim.shake_animation);
    }

    /**
     * Appends the item with a null placeholder in mViews; a null item is stored but skips the
     * recount, while any other item triggers a full updateData over all rows.
     */
    public void addCardItem(CardItem item) {
        mViews.add(null);
        mData.add(item);
        if (item != null) {
            updateData();
        }
    }

    /**
     * Rebuilds counts and totals from the stored basket: every item starts at zero, takes the
     * productCount of the first basket entry with the same productId, and adds that count to
     * items. Example: basket entries for ids 4 (count 2) and 9 (count 3) with rows 4, 7 and 9 give
     * counts 2, 0 and 3, and items 5.
     */
    public void updateData() {
        this.items = 0;
        this.totalPrice = 0;
        for (CardItem item : mData) {
            item.setProductCount(0);

            // With no stored basket nothing is summed and setTotalPrice is never called, so totals
            // stay zero.
            if (appPreference.getMyBasketObject() != null) {
                try {
                    // The basket string is parsed again for every item; a JSONException is printed
                    // and leaves that item at zero.
                    JSONTokener tokener = new JSONTokener(appPreference.getMyBasketObject());
                    JSONArray complexObject = (JSONArray) tokener.nextValue();
                    if (complexObject.length() > 0) {
                        for (int i = 0; i < complexObject.length(); i++) {
                            int productId = complexObject.getJSONObject(i).getInt("productId");
                            if (item.getProductId() == productId) {
                                // Get saved cart product count of perticular product id
                                int productSavedCunt = complexObject.getJSONObject(i).getInt("productCount");
                                item.setProductCount(productSavedCunt);
                                this.items = this.items + item.getProductCount();
                                break;
                            }

                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs for every item, matched or not; an unmatched item adds zero but still makes
                // the summary card visible.
                setTotalPrice(item);
            }
        }


    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // Built with the first view holder and reused, on the shared OkHttp client from
        // CommonMethods; bind relies on it existing, which holds because binding follows creation.
        if (picasso == null) {
            picasso = new Picasso.Builder(context)
                    .downloader(new OkHttp3Downloader(CommonMethods.okHttpClient))
                    .build();
        }


        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_product_data_dashboard, viewGroup, false);
        return new HomeCardListItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Every holder comes from onCreateViewHolder, so the cast holds.
        HomeCardListItemViewHolder cellViewHolder = (HomeCardListItemViewHolder) viewHolder;
        CardItem cellCategory = mData.get(i);
        cellViewHolder.setData(cellCategory);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    public class HomeCardListItemViewHolder extends RecyclerView.ViewHolder {
        // The one watcher of this row's count, so a rebind can drop the previous product's.
        private TextWatcher countWatcher;

        public HomeCardListItemViewHolder(View itemView) {
            super(itemView);
        }


        /**
         * Binds the row, then shows the summary card only if the total or the item count is above
         * zero, since setTotalPrice always makes it visible.
         */
        public void setData(final CardItem item) {
            bind(item, itemView);
            if (totalPrice <= 0 && items <= 0) {
                cv_total_item.setVisibility(View.GONE);
            } else {
                cv_total_item.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Rewires every listener on each bind so a recycled view acts on the item it now shows.
         */
        private void bind(final CardItem item, final View itemView) {

            final TextView product_name = (TextView) itemView.findViewById(R.id.product_name);
            final TextView product_packaging = (TextView) itemView.findViewById(R.id.product_packaging);
            final TextView product_price = (TextView) itemView.findViewById(R.id.product_price);
            final TextView product_qty = (TextView) itemView.findViewById(R.id.product_qty);
            final TextView product_size = (TextView) itemView.findViewById(R.id.product_size);
            final ImageView productImage = (ImageView) itemView.findViewById(R.id.product_img);
            final EditText product_count = (EditText) itemView.findViewById(R.id.product_count);

            ImageView minusBtn = (ImageView) itemView.findViewById(R.id.minus_btn);
            ImageView plus_btn = (ImageView) itemView.findViewById(R.id.plus_btn);
            CardView cardView = (CardView) itemView.findViewById(R.id.cardView);

            LinearLayout counterLayout = (LinearLayout) itemView.findViewById(R.id.counter_ll);

            ConstraintLayout item_border_layout = (ConstraintLayout) itemView.findViewById(R.id.item_border_layout);

            // Bounds typed counts with the project's min/max filter given "0" and "999".
            product_count.setFilters(new InputFilter[]{new InputFilterMinMax("0", "999")});

            // Opens AddToCartActivity with the item, the texts the row currently shows and the
            // image id.
            productImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent categoryDetailsIntent = new Intent(v.getContext(), AddToCartActivity.class);

                    categoryDetailsIntent.putExtra("productModel", item);
                    categoryDetailsIntent.putExtra("productName", product_name.getText().toString());
                    categoryDetailsIntent.putExtra("productPackaging", product_packaging.getText().toString());
                    categoryDetailsIntent.putExtra("productPrice", product_price.getText().toString());
                    categoryDetailsIntent.putExtra("productQty", product_qty.getText().toString());
                    categoryDetailsIntent.putExtra("productSize", product_size.getText().toString());
                    categoryDetailsIntent.putExtra("imageId", item.getImgId());

                    v.getContext().startActivity(categoryDetailsIntent);

                }
            });

            // The done key runs the plus button, so a typed count is saved as it stands; with the
            // text unchanged, it adds one.
            product_count.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // The keyboard's done action applies the typed count through the plus button
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        plus_btn.performClick();
                        return true;
                    }

                    return false;
                }
            });


            // Removing the old watcher first stops a recycled row from collecting watchers that
            // would mark earlier products editable.
            product_count.removeTextChangedListener(countWatcher);
            countWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Any change to the count text marks the item editable, so the next plus or
                    // minus takes the text as the new count instead of stepping by one.
                    item.setEditable(true);
                }

                @Override
                public void afterTextChanged(Editable s) {


                }
            };
            product_count.addTextChangedListener(countWatcher);
            // Only "en" uses the plain name and packaging; any other language uses the Ar getters.
            if (appPreference.getAppLanguage().equals("en")) {
                product_name.setText(item.getProductName());
                product_packaging.setText(item.getProductPackaging());
            } else {
                product_name.setText(item.getProductNameAr());
                product_packaging.setText(item.getProductPackagingAr());
            }

            // An image id of -1 means there is no remote image, and the logo is shown instead.
            if (item.getImgId() == -1) {
                productImage.setImageDrawable(context.getResources().getDrawable(R.drawable.login_screen_logo));
            } else {

                // 1/8th of the available memory in kilobytes; not used
                final int cacheSize = (int) (Runtime.getRuntime().maxMemory() / 1024) / 8;

                // Otherwise the image is fetched from APIClient.BaseUrl plus "downloadImage/" and
                // the id, with the logo as placeholder.
                picasso.load(APIClient.BaseUrl + "downloadImage/" + item.getImgId()).placeholder(R.drawable.login_screen_logo).into(productImage);
            }


            // Price strings are parsed and shown with two decimals in the default locale, for
            // example "12.5" becomes "12.50".
            product_price.setText(String.format("%.2f", Double.valueOf(item.getProductPrice())));
            product_qty.setText(item.getProductQty());
            product_size.setText(item.getProductSize());

            minusBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A count of zero still passes, so a non-edited "00" steps to -1, which
                    // updateBasket leaves out of the basket instead of saving.
                    if (!product_count.getText().toString().isEmpty() && Integer.parseInt(product_count.getText().toString()) >= 0) {
                        product_count.clearFocus();
                        updateBasket(item, item_border_layout, product_count, "minus");
                    }

                }
            });


            plus_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!product_count.getText().toString().isEmpty()) {
                        product_count.clearFocus();
                        int productCount = Integer.parseInt(product_count.getText().toString());

                        // Typed counts up to 999 are applied as they stand; a stepped count must
                        // be below 999 so adding one stays within 999. Example: "998" steps to
                        // 999, while an unedited "999" does nothing.
                        if ((item.isEditable() && productCount <= 999) || (!item.isEditable() && productCount < 999)) {
                            updateBasket(item, item_border_layout, product_count, "plus");
                        }

                    }

                }
            });


            counterLayout.setVisibility(View.VISIBLE);
            if (item.getProductCount() > 0) {
                // Counts are zero-padded to two digits, so 7 shows as "07" and 120 as "120"; a row
                // with a count also gets the highlighted border.
                product_count.setText(String.format(Locale.US, "%02d", item.getProductCount()));
                item_border_layout.setBackground(context.getResources().getDrawable(R.drawable.shap_card_has_item_border));
            } else {
                product_count.setText("00");
                item_border_layout.setBackground(context.getResources().getDrawable(R.drawable.shap_card_border));
            }
            // setText above fires countWatcher and marks the item editable, so the flag is reset
            // after the text is set; moving this above the setText calls would leave every freshly
            // bound row in typed mode.
            item.setEditable(false);
            // Together these leave the field focusable by touch, with its text selected on focus
            // so a typed number replaces the count.
            product_count.setFocusable(false);
            product_count.setFocusableInTouchMode(true);
            product_count.clearFocus();
            product_count.setSelectAllOnFocus(true);
            // Returning false lets the EditText handle the touch itself.
            product_count.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return false;
                }
            });
        }

        /**
         * Applies one press to the stored basket and rewrites it: the current text is the new
         * count when the item is editable, or it is stepped by one otherwise. Counts of zero or
         * below leave the product out of the saved list.
         */
        void updateBasket(CardItem item, ConstraintLayout itemLayout, TextView product_count, String pressedBtn) {
            ArrayList<CardItem> productList = new ArrayList<CardItem>();
            String myBasketString = appPreference.getMyBasketObject();

            // An empty stored string starts a fresh basket holding only this product.
            if (myBasketString.isEmpty()) {

                int prodcount = Integer.parseInt(product_count.getText().toString());
                if (!item.isEditable()) {
                    if (pressedBtn.equals("plus")) {
                        prodcount = prodcount + 1;
                    } else {
                        prodcount = prodcount - 1;
                    }
                }
                item.setProductCount(prodcount);

                if (prodcount > 0) {
                    productList.add(item);
                }


                Type listType = new TypeToken<ArrayList<CardItem>>() {
                }.getType();
                String productListJson = new Gson().toJson(productList, listType);
                appPreference.setMyBasketObject(productListJson);

                // Tint and border are set here regardless of count; the tint is decided again
                // below, and notifyDataSetChanged rebinds the border from the count.
                basket_icon.getDrawable().setTint(context.getResources().getColor(R.color.cart_has_item_color));

                itemLayout.setBackground(context.getDrawable(R.drawable.shap_card_has_item_border));
            } else {
                // For a non-empty basket, every stored entry is read field by field and copied
                // into the new list in its original order, except this product's entry, which is
                // replaced by the item with its new count or dropped.
                try {
                    boolean isNewItem = true;
                    JSONTokener tokener = new JSONTokener(myBasketString);
                    JSONArray complexObject = (JSONArray) tokener.nextValue();
                    // Always true for a parsed array, so an empty array still reaches the write
                    // below.
                    if (complexObject.length() >= 0) {
                        for (int i = 0; i < complexObject.length(); i++) {
                            int productId = complexObject.getJSONObject(i).getInt("productId");
                            String productName = complexObject.getJSONObject(i).getString("productName");
                            String productNameAr = complexObject.getJSONObject(i).getString("productNameAr");
                            String productPackaging = complexObject.getJSONObject(i).getString("productPackaging");
                            String productPackagingAr = complexObject.getJSONObject(i).getString("productPackagingAr");
                            String packageDetailDescription = complexObject.getJSONObject(i).getString("packageDetailDescription");
                            String productPrice = complexObject.getJSONObject(i).getString("productPrice");
                            String productQty = complexObject.getJSONObject(i).getString("productQty");
                            String productSize = complexObject.getJSONObject(i).getString("productSize");
                            String skuId = complexObject.getJSONObject(i).getString("skuId");
                            int imgId = complexObject.getJSONObject(i).getInt("imgId");
                            int productCount = complexObject.getJSONObject(i).getInt("productCount");
                            int minProductQuantity = complexObject.getJSONObject(i).getInt("minProductQuantity");
                            int productHisId = complexObject.getJSONObject(i).getInt("productHisId");
                            int productPackageHisId = complexObject.getJSONObject(i).getInt("productPackageHisId");
                            int productPackageImageHisId = complexObject.getJSONObject(i).getInt("productPackageImageHisId");
                            int productParentId = complexObject.getJSONObject(i).getInt("productParentId");
                            if (item.getProductId() == productId) {
                                int prodcount = Integer.parseInt(product_count.getText().toString());
                                if (!item.isEditable()) {
                                    if (pressedBtn.equals("plus")) {
                                        prodcount = prodcount + 1;
                                    } else {
                                        prodcount = prodcount - 1;
                                    }
                                }
                                item.setProductCount(prodcount);
                                if (prodcount > 0) {
                                    productList.add(item);
                                }
                                isNewItem = false;
                            } else {
                                // Every listed key must be present; a missing one throws
                                // JSONException, which skips the write and leaves the stored
                                // basket as it was.
                                productList.add(new CardItem(productName, productPackaging, productNameAr, productPackagingAr, 1, productPrice, productQty, productSize, imgId, productId, productCount, minProductQuantity, skuId, productHisId, productPackageHisId, productPackageImageHisId, productParentId, packageDetailDescription));
                            }
                        }

                        // A product not yet in the basket is appended at the end of the list.
                        if (isNewItem) {
                            int prodcount = Integer.parseInt(product_count.getText().toString());
                            if (!item.isEditable()) {
                                if (pressedBtn.equals("plus")) {
                                    prodcount = prodcount + 1;
                                } else {
                                    prodcount = prodcount - 1;
                                }
                            }
                            item.setProductCount(prodcount);
                            if (prodcount > 0) {
                                productList.add(item);
                            }
                        }


                        Type listType = new TypeToken<ArrayList<CardItem>>() {
                        }.getType();
                        // Gson serialises the rebuilt list as the whole new basket string.
                        String productListJson = new Gson().toJson(productList, listType);
                        appPreference.setMyBasketObject(productListJson);

                        // While the shared flag is false, as the constructor leaves it, the row
                        // gets the highlighted border straight away.
                        if (!AppConstants.ifFromDashBoard) {
                            itemLayout.setBackground(context.getDrawable(R.drawable.shap_card_has_item_border));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    System.out.println(e.toString());
                }
            }

            // The tint follows whether the list built above holds any product; a non-empty result
            // also shakes the icon.
            if (!productList.isEmpty()) {
                basket_icon.getDrawable().setTint(context.getResources().getColor(R.color.cart_has_item_color));
                basket_icon.startAnimation(mShakeAnimation);
            } else {
                basket_icon.getDrawable().setTint(context.getResources().getColor(R.color.theme_title_color));
            }

            // Cleared after the change so the next press steps by one unless the user types again.
            item.setEditable(false);
            // The rebind this requests comes on a later layout pass, so updateData below
            // recomputes counts and totals before the rows redraw.
            notifyDataSetChanged();

            updateData();


        }
    }

    /**
     * Adds count times parsed price to the running total; a price that Float.parseFloat cannot
     * read throws. Example: count 3 at "2.50" adds 7.5.
     */
    public void setTotalPrice(CardItem item) {
        this.totalPrice = this.totalPrice + item.getProductCount() * Float.parseFloat(item.getProductPrice());
        this.cv_total_item.setVisibility(View.VISIBLE);

        setTotalAmount();
    }


    /**
     * Writes the item count and the total, formatted by getMethod.priceFormatter and prefixed with
     * " | ", into the summary card.
     */
    public void setTotalAmount() {
        cv_total_item.setVisibility(View.VISIBLE);

        tv_total_item.setVisibility(View.VISIBLE);
        TextView tvItem = (TextView) cv_total_item.findViewById(R.id.tv_item);
        TextView vatDesc = (TextView) cv_total_item.findViewById(R.id.vat_desc);

        TextView tvTotalPrice = (TextView) cv_total_item.findViewById(R.id.tv_total_price);
        tvItem.setText(this.items + " ");
        tvTotalPrice.setText(" | " + getMethod.priceFormatter(Double.valueOf(this.totalPrice)));

        if (appPreference.getCustomSettings() != null && appPreference.getCustomSettings().getVatValue() != null) {
            // Once a custom setting with a VAT value exists, every "x" in the VAT text is replaced
            // by the VAT type; the check runs on each call, so it only changes text that still
            // contains an x.
            if (vatDesc.getText().toString().contains("x")) {
                vatDesc.setText(vatDesc.getText().toString().replace("x", "" + appPreference.getCustomSettings().getVatType()));
            }
        }

    }


}
