/*
 * Feeds product cards to a ViewPager. Callers append CardItems with addCardItem, and the pager
 * inflates and binds one card view per page it instantiates, tracking each page's CardView in a
 * list that runs parallel to the data. Binding fills the localized text, loads the image and wires
 * a plus/minus counter. Depending on the static AppConstants.ifFromDashBoard flag, it then either
 * opens AddToCartActivity when the card is tapped or shows a cart button. The cart button merges
 * the chosen count into a basket kept as a Gson-written JSON array in AppPreference, then updates
 * the basket icon and the card border. All pages share the adapter's context and shake-animation
 * fields, which instantiateItem reloads before each bind.
 */
package com.app.bluemena.activities.viewpagercard;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;

import com.app.bluemena.data.Network.APIClient;
import com.app.bluemena.CommonMethods;
import com.app.bluemena.R;
import com.app.bluemena.activities.AddToCartActivity;
import com.app.bluemena.data.pref.AppPreference;
import com.app.bluemena.utils.AppUtilities;
import com.app.bluemena.utils.Constants.AppConstants;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

public class CardPagerAdapter extends PagerAdapter implements CardAdapter {

    /**
     * Product for each page; index i here and in mViews refers to the same page.
     */
    private List<CardItem> mData;
    private float mBaseElevation;
    /**
     * Holds the CardView of each page that is currently instantiated and null for the rest.
     */
    private List<CardView> mViews;
    /**
     * Must be non-null, because instantiateItem calls equals on it for every page.
     */
    private String activityType;
    private AppPreference appPreference;
    AppUtilities appUtilities;
    /**
     * Views owned by the hosting screen; the cart button tints and shakes basket_icon.
     */
    ImageView basket_icon,cart_green_icon;
    /**
     * Overwritten from the container on every instantiateItem; bind and its click listeners read
     * this shared field rather than a per-page copy.
     */
    Context context;
    CommonMethods getMethod;
    /**
     * Reloaded on each instantiateItem; every page's cart button starts whichever instance was
     * loaded last, because the listener reads the field at click time.
     */
    private Animation mShakeAnimation;

    public CardPagerAdapter(CommonMethods getMethod, String activityType,AppPreference appPreference,AppUtilities appUtilities,ImageView basket_icon,ImageView cart_green_icon) {
        mData = new ArrayList<>();
        mViews = new ArrayList<>();
        this.activityType = activityType;
        this.appPreference = appPreference;
        this.appUtilities = appUtilities;
        this.basket_icon = basket_icon;
        this.getMethod = getMethod;
        this.cart_green_icon = cart_green_icon;
    }

    /**
     * Appends the item and a null view slot together, keeping mViews the same size as mData;
     * following the PagerAdapter contract, notifyDataSetChanged is needed before the pager sees
     * the new page.
     */
    public void addCardItem(CardItem item) {
        mViews.add(null);
        mData.add(item);

    }

    @Override
    public float getBaseElevation() {
        return mBaseElevation;
    }

    @Override
    public CardView getCardViewAt(int position) {
        // Returns null for a page the pager has not instantiated yet or has already destroyed.
        return mViews.get(position);
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the inflated root view as the page key, so an identity
        // comparison is enough.
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Stored in the field so that bind, which runs next, can reach resources and hand a
        // context to Picasso.
        context = container.getContext();
        mShakeAnimation = AnimationUtils.loadAnimation(context, R.anim.shake_animation);
        View view;
        // Every branch below inflates the same dashboard layout, so neither activityType nor
        // screen density changes which layout is used.
        if(activityType.equals("dashboard")){
            if (getMethod.getDeviceDensity() ==320 || getMethod.getDeviceDensity() == 480) {
                view = LayoutInflater.from(container.getContext())
                        .inflate(R.layout.layout_product_data_dashboard, container, false);
            } else {
                view = LayoutInflater.from(container.getContext())
                        .inflate(R.layout.layout_product_data_dashboard, container, false);
            }
        }else{
            if (getMethod.getDeviceDensity() ==320 || getMethod.getDeviceDensity() == 480 ) {
                view = LayoutInflater.from(container.getContext())
                        .inflate(R.layout.layout_product_data_dashboard, container, false);
            } else {
                view = LayoutInflater.from(container.getContext())
                        .inflate(R.layout.layout_product_data_dashboard, container, false);
            }
         }

        // The view is attached before it is returned because the view itself serves as the page
        // key.
        container.addView(view);
        bind(mData.get(position), view);
        // bind has already run, so the slot recorded here points at a fully populated card.
        CardView cardView = (CardView) view.findViewById(R.id.cardView);


        mViews.set(position, cardView);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Clearing the slot stops getCardViewAt from returning a view that is no longer attached.
        container.removeView((View) object);
        mViews.set(position, null);
    }

    /**
     * Populates one card and installs its listeners; the listeners capture the item, so later cart
     * clicks change the same CardItem held in mData.
     */
    private void bind(CardItem item, View view) {
        TextView product_name = (TextView) view.findViewById(R.id.product_name);
        TextView product_packaging = (TextView) view.findViewById(R.id.product_packaging);
        TextView product_price = (TextView) view.findViewById(R.id.product_price);
        TextView product_qty = (TextView) view.findViewById(R.id.product_qty);
        TextView product_size = (TextView) view.findViewById(R.id.product_size);
        ImageView productImage = (ImageView) view.findViewById(R.id.product_img);
        TextView product_count = (TextView) view.findViewById(R.id.product_count);
        ImageView minusButton = (ImageView) view.findViewById(R.id.minus_btn);
        ImageView plusButton = (ImageView) view.findViewById(R.id.plus_btn);
        CardView cardView = (CardView) view.findViewById(R.id.cardView);
        LinearLayout counterLayout = (LinearLayout) view.findViewById(R.id.counter_ll);
        ConstraintLayout item_border_layout = (ConstraintLayout) view.findViewById(R.id.item_border_layout);
        Button cartButton = (Button) view.findViewById(R.id.cart_btn);

        // Dashboard mode hides the counter and cart button; on 480 dpi screens the card also gets
        // 35-pixel side margins, given in raw pixels, not dp.
        if(AppConstants.ifFromDashBoard){
            productImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
            counterLayout.setVisibility(View.GONE);
            cartButton.setVisibility(View.GONE);
            if (getMethod.getDeviceDensity() == 480) {
                ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(35, 0, 35, 0);
                cardView.setLayoutParams(params);

            }
        }

        // Any language value other than exactly "en" shows the Arabic fields.
        if(appPreference.getAppLanguage().equals("en")){
            product_name.setText(item.getProductName());
            product_packaging.setText(item.getProductPackaging());
        }else{
            product_name.setText(item.getProductNameAr());
            product_packaging.setText(item.getProductPackagingAr());
        }

        // -1 marks an item without a server image; otherwise Picasso fetches BaseUrl +
        // "downloadImage/" + imgId (imgId 42 gives .../downloadImage/42) and shows the logo until
        // the download finishes.
        if (item.getImgId()==-1){
            productImage.setImageDrawable(context.getResources().getDrawable(R.drawable.login_screen_logo));
        }else{
            Picasso.with(context)
                    .load(APIClient.BaseUrl + "downloadImage/" + item.getImgId())
                    .placeholder(R.drawable.login_screen_logo)
                    .into(productImage);
        }

        // Double.valueOf throws NumberFormatException on a price string that is not a number, and
        // NullPointerException on a null price.
        product_price.setText(getMethod.priceFormatter(Double.valueOf(item.getProductPrice())));
        product_qty.setText(item.getProductQty() );
        product_size.setText(item.getProductSize());
        // The counter is reset on every bind, so a page that is destroyed and instantiated again
        // starts from zero.
        product_count.setText("00");
        minusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The counter never goes below zero; from "03" a tap gives 2, shown as "02".
                if(Integer.parseInt(product_count.getText().toString()) >0) {
                    int prCount = Integer.parseInt(product_count.getText().toString()) -  1;
                    // Locale.US keeps the digits ASCII, so the next Integer.parseInt on this text
                    // succeeds.
                    String countAsString = String.format(Locale.US,"%02d", prCount);
                    product_count.setText(countAsString);
                }
            }
        });

        plusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no upper bound: "09" becomes "10" and "99" becomes "100", since %02d
                // only pads and never truncates.
                int prCount = Integer.parseInt(product_count.getText().toString()) +  1;
                String countAsString = String.format(Locale.US,"%02d", prCount);
                product_count.setText(countAsString);
            }
        });

        // The tap handler passes the whole item as a Serializable extra along with the displayed
        // text, so productName and productPackaging arrive already localized and productPrice
        // already formatted.
        if(AppConstants.ifFromDashBoard){
            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent addToCartIntent = new Intent(v.getContext(), AddToCartActivity.class);
                    addToCartIntent.putExtra("productModel", item);
                    addToCartIntent.putExtra("productName",product_name.getText().toString());
                    addToCartIntent.putExtra("productPackaging",product_packaging.getText().toString());
                    addToCartIntent.putExtra("productPrice",product_price.getText().toString());
                    addToCartIntent.putExtra("productQty",product_qty.getText().toString());
                    addToCartIntent.putExtra("productSize",product_size.getText().toString());
                    addToCartIntent.putExtra("imageId",item.getImgId());
                    v.getContext().startActivity(addToCartIntent);
                }
            });
        }else{
            // Outside dashboard mode the border is highlighted when the stored basket already has
            // an entry with this item's productId.
            counterLayout.setVisibility(View.VISIBLE);
            cartButton.setVisibility(View.VISIBLE);
            if(appPreference.getMyBasketObject()!=null){
                try {
                    JSONArray basketList = (JSONArray) new JSONTokener(appPreference.getMyBasketObject()).nextValue();
                    if(basketList.length()>0){

                        for(int i=0 ;i<basketList.length();i++){
                            int iID = basketList.getJSONObject(i).getInt("productId");

                            if(iID == item.getProductId() && !AppConstants.ifFromDashBoard){

                                item_border_layout.setBackground(context.getDrawable(R.drawable.shap_card_has_item_border));

                            }
                        }
                    }
                } catch (JSONException e) {
                    // A malformed basket string is printed and the card keeps its default border.
                    e.printStackTrace();
                }


            }



        }

        ConstraintLayout itemBorderLayoutRef = item_border_layout;

        cartButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A zero count shows the nothing_to_add toast and leaves the basket unchanged.
                if(Integer.parseInt(product_count.getText().toString().trim()) >0){

                String existBasket = appPreference.getMyBasketObject();

                List<CardItem> basketList = new ArrayList<>();

                // An empty stored string starts a new basket holding only this item; the counter
                // value is written into the item itself before it is serialized.
                if(existBasket.isEmpty()){

                    List<CardItem> cartList = new ArrayList<>();

                    int productQty = Integer.parseInt(product_count.getText().toString());
                    item.setProductCount(productQty);
                    cartList.add(item);

                    // The TypeToken gives Gson the element type, so the list is written as a JSON
                    // array of CardItem objects, the shape the parsing code in this class reads
                    // back.
                    Type listType = new TypeToken<ArrayList<CardItem>>() {}.getType();
                    String json = new Gson().toJson(cartList, listType);

                    appPreference.setMyBasketObject(json);

                    // Only this first-item path tints the basket icon; the merge path below just
                    // shakes it.
                    basket_icon.getDrawable().setTint(context.getResources().getColor(R.color.cart_has_item_color));
                    basket_icon.startAnimation(mShakeAnimation);



                    if(!AppConstants.ifFromDashBoard){

                        itemBorderLayoutRef.setBackground(context.getDrawable(R.drawable.shap_card_has_item_border));

                    }

                    appUtilities.showToast(context,context.getResources().getString(R.string.item_has_been_added));
                }else{
                    try {

                        Boolean isNoProductId = true;

                        // Rebuild the stored basket, adding the selected count to an existing entry of this product
                        JSONArray basketArray = (JSONArray) new JSONTokener(existBasket).nextValue();
                        // When the stored array has no entries this block is skipped, so nothing
                        // is saved and no toast appears.
                        if(basketArray.length()>0){

                            for(int i=0 ;i<basketArray.length();i++){
                             int iID = basketArray.getJSONObject(i).getInt("productId");
                             // vSkuId holds the stored productName and vSkuNumber the stored
                             // skuId; each goes into CardItem at the matching constructor
                             // position.
                             String vSkuId = basketArray.getJSONObject(i).getString("productName");
                                    String vSkuIdAr = basketArray.getJSONObject(i).getString("productNameAr");

                                String vProductPackaging = basketArray.getJSONObject(i).getString("productPackaging");
                                    String vProductPackagingAr = basketArray.getJSONObject(i).getString("productPackagingAr");
                                String vProductPackageDetail = basketArray.getJSONObject(i).getString("packageDetailDescription");

                            String vSoldPrice = basketArray.getJSONObject(i).getString("productPrice");
                            String vProductQty = basketArray.getJSONObject(i).getString("productQty");
                             String vProductSize = basketArray.getJSONObject(i).getString("productSize");
                             String vSkuNumber = basketArray.getJSONObject(i).getString("skuId");
                             int iImgID = basketArray.getJSONObject(i).getInt("imgId");
                             // getInt and getString throw JSONException when an expected key is
                             // missing, which abandons the whole update and leaves the stored
                             // basket unchanged.
                             int iProductQty = basketArray.getJSONObject(i).getInt("productCount");
                                    int minProductQuantity = basketArray.getJSONObject(i).getInt("minProductQuantity");
                             int productHisId        =  basketArray.getJSONObject(i).getInt("productHisId");
                             int productPackageHisId =   basketArray.getJSONObject(i).getInt("productPackageHisId");
                             int productPackageImageHisId =  basketArray.getJSONObject(i).getInt("productPackageImageHisId");
                             int productParentId = basketArray.getJSONObject(i).getInt("productParentId");

                             // A match replaces the stored entry with the current item, whose
                             // count becomes the old count plus the counter: stored 3 and counter
                             // "02" give 5. Entries keep their original order.
                             if(item.getProductId() == iID){
                                 int productQty = iProductQty + Integer.parseInt(product_count.getText().toString());
                                 item.setProductCount(productQty);
                                 basketList.add(item);
                                 isNoProductId = false;

                             }else{
                                 // Other entries are rebuilt field by field, with productImg fixed
                                 // to 1 and imgUrl and isEditable left at their defaults.
                                 CardItem oldCardItem = new CardItem(vSkuId,vProductPackaging,vSkuIdAr,vProductPackagingAr,1,vSoldPrice,vProductQty,vProductSize,iImgID,iID,iProductQty,minProductQuantity,vSkuNumber,productHisId,productPackageHisId,productPackageImageHisId,productParentId,vProductPackageDetail);
                                 basketList.add(oldCardItem);
                             }
                         }

                           // No entry matched, so the item is appended with only the counter value
                           // as its count.
                           if(isNoProductId){
                            int productQty = Integer.parseInt(product_count.getText().toString());
                            item.setProductCount(productQty);
                            basketList.add(item);}

                            Type listType = new TypeToken<ArrayList<CardItem>>() {}.getType();
                            String json = new Gson().toJson(basketList, listType);

                            // The rebuilt list replaces the stored string entirely, so every entry
                            // is written back even when only one changed.
                            appPreference.setMyBasketObject(json);

                            if(!AppConstants.ifFromDashBoard){
                                itemBorderLayoutRef.setBackground(context.getDrawable(R.drawable.shap_card_has_item_border));
                            }
                            appUtilities.showToast(context,context.getResources().getString(R.string.item_has_been_added));
                            basket_icon.startAnimation(mShakeAnimation);


                        }


                    } catch (JSONException e) {
                        // On a parse failure the error is printed, and the basket, border and
                        // toast are all left untouched.
                        e.printStackTrace();
                    }


                }
                }else{
                    appUtilities.showToast(context,context.getResources().getString(R.string.nothing_to_add));
                }



            }
        });



    }




}
