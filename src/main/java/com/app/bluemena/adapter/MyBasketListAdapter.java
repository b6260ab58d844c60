/*
 * Shows the shopping basket as rows with alternating backgrounds, each row letting the user raise,
 * lower or remove its product. The basket is stored as a JSON array string in AppPreference. Every
 * button press re-parses that string, rebuilds a list of CardItem objects, changes it, writes it
 * back as Gson JSON, then calls showMyBasket() on the hosting MyBasketActivity and refreshes the
 * adapter. The context must be a MyBasketActivity, because the click handlers cast it to one.
 */
package com.app.bluemena.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.bluemena.CommonMethods;
import com.app.bluemena.R;
import com.app.bluemena.activities.MyBasketActivity;
import com.app.bluemena.activities.viewpagercard.CardItem;
import com.app.bluemena.data.pref.AppPreference;
import com.app.bluemena.utils.AppUtilities;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

public class MyBasketListAdapter extends RecyclerView.Adapter<MyBasketListAdapter.MyHolder> {
    private Context context;

    private CommonMethods getMethod = null;

    TextView empty_basket_tv;

    AppPreference appPreference;
    AppUtilities appUtilities;
    /**
     * Set in the constructor to the caller's own list reference, not a copy, so clearCart and the
     * delete handler also change the list the caller passed in.
     */
    private ArrayList<CardItem> myBasketItemArrayList = new ArrayList<>();
    /**
     * Public and static, so any class can read it. The delete handler sets it to "1" after writing
     * back a basket that still has items. Nothing here resets it to "0".
     */
    public static String flag = "0";
    /**
     * Replaced with a fresh list on every delete or quantity click, then filled with the basket
     * that is about to be serialized back to AppPreference.
     */
    ArrayList<CardItem> cartModelArrayList = null;
    double subtotal = 0;

    public MyBasketListAdapter(Context context, CommonMethods getMethod,
                               ArrayList<CardItem> myBasketItemArrayList, AppPreference appPreference,
                               AppUtilities appUtilities, TextView empty_basket_tv) {
        this.context = context;
        this.getMethod = getMethod;
        this.myBasketItemArrayList = myBasketItemArrayList;
        this.appPreference = appPreference;
        this.appUtilities = appUtilities;
        this.empty_basket_tv = empty_basket_tv;
    }


    /**
     * Empties only the in-memory list and redraws. The basket JSON held in AppPreference is left
     * unchanged.
     */
    public void clearCart() {
        myBasketItemArrayList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same layout, so a single view type is enough.
        return 0;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View productView = LayoutInflater.from(context).inflate(R.layout.my_basket_list_row, parent, false);

        MyHolder viewHolder = new MyHolder(productView);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {

        // Even positions get the light blue drawable and odd positions plain white, giving a
        // striped list. For example, rows 0 and 2 are blue and row 1 is white.
        if (position % 2 == 0) {
            holder.itemView.setBackground(context.getResources().getDrawable(R.drawable.list_row_light_blue_bg));
        } else {
            holder.itemView.setBackgroundColor(Color.parseColor("#ffffff"));
        }

        holder.setData(myBasketItemArrayList.get(position));
        // Marks the holder as not recyclable, so each bound row keeps its own views and listeners
        // instead of being reused for another position.
        holder.setIsRecyclable(false);

    }

    @Override
    public int getItemCount() {
        return myBasketItemArrayList.size();
    }

    /**
     * Wraps one basket row. It keeps the CardItem it was bound to so the click handlers can find
     * the matching entry in the stored basket.
     */
    class MyHolder extends RecyclerView.ViewHolder {

        ImageView delete_item, inc_btn, dec_btn;
        TextView product_count, product_packaging, product_price, product_name;

        /**
         * Set by setData. updateBasket matches it against stored entries by product id and saves
         * this same object back with its new count.
         */
        CardItem myBasketItems = null;


        public MyHolder(View itemView) {
            super(itemView);

            product_count = (TextView) itemView.findViewById(R.id.product_count);
            product_packaging = (TextView) itemView.findViewById(R.id.product_packaging);
            product_price = (TextView) itemView.findViewById(R.id.product_price);
            product_name = (TextView) itemView.findViewById(R.id.product_name);
            delete_item = (ImageView) itemView.findViewById(R.id.delete_item);
            inc_btn = (ImageView) itemView.findViewById(R.id.inc_btn);
            dec_btn = (ImageView) itemView.findViewById(R.id.dec_btn);

            // Both quantity buttons go through updateBasket. Any operation string other than
            // "plus" is treated as a decrease.
            inc_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    updateBasket("plus");
                }
            });

            dec_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    updateBasket("minus");
                }
            });

            delete_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.d("removeItem", getAdapterPosition() + "");

                    Gson gson = null;
                    String myCartObj;

                    cartModelArrayList = new ArrayList<CardItem>();

                    // The row is taken out of the displayed list first. The same index is removed
                    // from the rebuilt stored list further down, so the stored array and the
                    // displayed list must be in the same order.
                    myBasketItemArrayList.remove(getAdapterPosition());

                    JSONArray cartListArr = null;

                    try {

                        // The stored basket string is expected to hold a JSON array, which the
                        // cast relies on.
                        JSONTokener tokener = new JSONTokener(appPreference.getMyBasketObject());
                        cartListArr = (JSONArray) tokener.nextValue();

                        int cartSize;
                        cartSize = cartListArr.length();

                        int i = 0;
                        // If the stored basket has a single entry, deleting it empties the whole
                        // basket through setMyBasketEmpty. No rebuild happens, and flag is not
                        // changed.
                        if (cartSize == 1) {

                            appPreference.setMyBasketEmpty();
                        } else {
                            if (cartListArr != null) {
                                // Copies every stored entry into a new CardItem so the list can be
                                // edited and serialized again with Gson.
                                for (i = 0; i < cartSize; i++) {

                                    int productId = cartListArr.getJSONObject(i).getInt("productId");
                                    String productName = cartListArr.getJSONObject(i).getString("productName");
                                    String productNameAr = cartListArr.getJSONObject(i).getString("productNameAr");
                                    String productPackaging = cartListArr.getJSONObject(i).getString("productPackaging");
                                    String productPackagingAr = cartListArr.getJSONObject(i).getString("productPackagingAr");
                                    String packageDetailDescription = cartListArr.getJSONObject(i).getString("packageDetailDescription");
                                    String productPrice = cartListArr.getJSONObject(i).getString("productPrice");
                                    String productQty = cartListArr.getJSONObject(i).getString("productQty");
                                    String productSize = cartListArr.getJSONObject(i).getString("productSize");
                                    String skuId = cartListArr.getJSONObject(i).getString("skuId");
                                    int imgId = cartListArr.getJSONObject(i).getInt("imgId");
                                    int productCount = cartListArr.getJSONObject(i).getInt("productCount");
                                    int minProductQuantity = cartListArr.getJSONObject(i).getInt("minProductQuantity");
                                    int productHisId = cartListArr.getJSONObject(i).getInt("productHisId");
                                    int productPackageHisId = cartListArr.getJSONObject(i).getInt("productPackageHisId");
                                    int productPackageImageHisId = cartListArr.getJSONObject(i).getInt("productPackageImageHisId");
                                    int productParentId = cartListArr.getJSONObject(i).getInt("productParentId");


                                    cartModelArrayList.add(new CardItem(productName, productPackaging,
                                            productNameAr, productPackagingAr, 1, productPrice, productQty,
                                            productSize, imgId, productId, productCount, minProductQuantity, skuId, productHisId, productPackageHisId,
                                            productPackageImageHisId, productParentId, packageDetailDescription));
                                }
                            }

                            // Drops the entry at the clicked row's position from the rebuilt list.
                            // For example, clicking row 1 of a three-item basket leaves entries 0
                            // and 2.
                            cartModelArrayList.remove(getAdapterPosition());

                            Type type = new TypeToken<ArrayList<CardItem>>() {
                            }.getType();


                            gson = new Gson();
                            // The TypeToken gives Gson the generic list type, so the whole list is
                            // written out as one JSON array.
                            myCartObj = gson.toJson(cartModelArrayList, type);
                            appPreference.setMyBasketObject(myCartObj);

                            flag = "1";
                        }
                    } catch (JSONException e) {
                        // A parse error is only printed. The basket screen is still refreshed
                        // below with whatever was saved.
                        e.printStackTrace();
                    }

                    ((MyBasketActivity) context).showMyBasket();

                    // Redraws after the in-memory list has lost the row, whether or not the stored
                    // basket was rewritten.
                    notifyDataSetChanged();
                }
            });
        }

        /**
         * Fills the row from one basket item. The price shown is the line total, not the unit
         * price.
         */
        public void setData(CardItem myBasketItems) {
            this.myBasketItems = myBasketItems;
            product_count.setText(String.valueOf(myBasketItems.getProductCount()));

            // Unit price times count. For example, a price of "2.5" with a count of 4 gives 10.0,
            // which price4DecimalFormatter then formats.
            double ridtotal = Double.parseDouble(myBasketItems.getProductPrice()) * (myBasketItems.getProductCount());
            product_price.setText(getMethod.price4DecimalFormatter(ridtotal));

            // Only the exact value "en" shows the English name and packaging. Any other language
            // value shows the Ar fields.
            if (appPreference.getAppLanguage().equals("en")) {
                product_name.setText(myBasketItems.getProductName());
                product_packaging.setText(myBasketItems.getProductPackaging());
            } else {
                product_name.setText(myBasketItems.getProductNameAr());
                product_packaging.setText(myBasketItems.getProductPackagingAr());
            }
        }

        /**
         * Reads the stored basket, changes the count of the entry whose product id matches this
         * row, and writes the whole basket back. The starting count comes from the stored JSON,
         * not from the row's text.
         */
        void updateBasket(String operation) {
            Gson gson = null;
            String myCartObj;
            Boolean isNewObj = true;
            cartModelArrayList = new ArrayList<CardItem>();

            JSONArray cartListArr = null;

            try {

                JSONTokener tokener = new JSONTokener(appPreference.getMyBasketObject());
                cartListArr = (JSONArray) tokener.nextValue();

                int i = 0;

                // When the stored array is empty nothing is rebuilt or saved, but the screen is
                // still refreshed below.
                if (cartListArr.length() > 0) {
                    for (i = 0; i < cartListArr.length(); i++) {
                        int productId = cartListArr.getJSONObject(i).getInt("productId");
                        String productName = cartListArr.getJSONObject(i).getString("productName");
                        String productNameAr = cartListArr.getJSONObject(i).getString("productNameAr");
                        String productPackaging = cartListArr.getJSONObject(i).getString("productPackaging");
                        String productPackagingAr = cartListArr.getJSONObject(i).getString("productPackagingAr");
                        String packageDetailDescription = cartListArr.getJSONObject(i).getString("packageDetailDescription");
                        String productPrice = cartListArr.getJSONObject(i).getString("productPrice");
                        String productQty = cartListArr.getJSONObject(i).getString("productQty");
                        String productSize = cartListArr.getJSONObject(i).getString("productSize");
                        String skuId = cartListArr.getJSONObject(i).getString("skuId");
                        int imgId = cartListArr.getJSONObject(i).getInt("imgId");
                        int productCount = cartListArr.getJSONObject(i).getInt("productCount");
                        int minProductQuantity = cartListArr.getJSONObject(i).getInt("minProductQuantity");
                        int productHisId = cartListArr.getJSONObject(i).getInt("productHisId");
                        int productPackageHisId = cartListArr.getJSONObject(i).getInt("productPackageHisId");
                        int productPackageImageHisId = cartListArr.getJSONObject(i).getInt("productPackageImageHisId");
                        int productParentId = cartListArr.getJSONObject(i).getInt("productParentId");

                        // Only the entry with this row's product id is changed. Every other entry
                        // is copied as it is.
                        if (myBasketItems.getProductId() == productId) {
                            isNewObj = false;
                            // A decrease never goes below 1. For example, a stored count of 1 with
                            // "minus" shows the minimum-quantity toast and leaves the count at 1,
                            // while a count of 3 becomes 2.
                            if (operation.equals("plus")) {
                                productCount++;

                            } else if (productCount <= 1) {
                                appUtilities.showToast(context, context.getResources().getString(R.string.min_req_qty));
                            } else {
                                productCount--;
                            }

                            // Caps the count at 999. For example, a stored count of 999 plus one
                            // gives 1000, which fails this test, so the item keeps its previous
                            // count.
                            if (productCount < 1000) {

                                myBasketItems.setProductCount(productCount);
                            }

                            // The bound item object itself is saved, so whatever count it holds
                            // after the check above is what gets persisted.
                            cartModelArrayList.add(myBasketItems);

                        } else {


                            cartModelArrayList.add(new CardItem(productName, productPackaging,
                                    productNameAr, productPackagingAr, 1, productPrice, productQty,
                                    productSize, imgId, productId, productCount, minProductQuantity, skuId, productHisId, productPackageHisId,
                                    productPackageImageHisId, productParentId, packageDetailDescription));

                        }
                    }

                    // If no stored entry had this product id, the row's item is appended using the
                    // count currently shown in product_count.
                    if (isNewObj) {
                        int count = Integer.parseInt(product_count.getText().toString());
                        myBasketItems.setProductCount(count);
                        cartModelArrayList.add(myBasketItems);
                    }

                    Type type = new TypeToken<ArrayList<CardItem>>() {
                    }.getType();


                    gson = new Gson();
                    myCartObj = gson.toJson(cartModelArrayList, type);
                    // Overwrites the whole stored basket with the rebuilt list, in the order the
                    // entries were read.
                    appPreference.setMyBasketObject(myCartObj);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            ((MyBasketActivity) context).showMyBasket();

            // Calls showMyBasket first, then redraws the rows so their counts and line totals
            // match the saved basket.
            notifyDataSetChanged();
        }

    }

}
