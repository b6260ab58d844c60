/*
 * Shows a list of BuyNowListProductModel items as rows of the my_order_product_list_row layout in
 * a RecyclerView. onCreateViewHolder inflates a row and wraps it in the inner holder.
 * onBindViewHolder passes the item at each position to that holder's setData. On every bind, the
 * holder reads the app language from the shared AppPreference to choose between the plain getters
 * and the Ar getters, and to decide which side of the quantity the " x " marker goes on.
 */
package com.app.bluemena.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.bluemena.R;
import com.app.bluemena.data.model.BuyNowListProductModel;
import com.app.bluemena.data.pref.AppPreference;
import com.app.bluemena.utils.AppUtilities;

import java.util.ArrayList;

public class BuyNowProductListAdapter extends RecyclerView.Adapter {
    private AppUtilities appUtilities;
    private Context context;
    /**
     * Kept as the caller's list, with no copy made, so row count and bound items come straight
     * from it at the time RecyclerView asks.
     */
    private ArrayList<BuyNowListProductModel> buyNowProductListAdapterArrayList;
    /**
     * Package-private because the inner holder reads it on each bind to pick the language branch.
     */
    AppPreference appPreference;

    //Constructor
    public BuyNowProductListAdapter(ArrayList<BuyNowListProductModel> buyNowProductListAdapterArrayList,
                                    AppUtilities appUtilities,
                                    Context context, AppPreference appPreference) {
        this.buyNowProductListAdapterArrayList = buyNowProductListAdapterArrayList;
        this.appUtilities = appUtilities;
        this.context = context;
        this.appPreference = appPreference;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the row's layout params resolve against it.
        View view =
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.my_order_product_list_row, parent, false);
        return new BuyNowProductListItemViewHolder(view);
    }

    /**
     * The cast holds because onCreateViewHolder only ever returns BuyNowProductListItemViewHolder.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((BuyNowProductListItemViewHolder) holder).setData(
                buyNowProductListAdapterArrayList.get(position)
        );
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows, so onBindViewHolder is never called.
        return buyNowProductListAdapterArrayList.size();
    }

    //View Holder Class
    public class BuyNowProductListItemViewHolder extends RecyclerView.ViewHolder {

        TextView product_name, product_packaging, product_cases;
        ImageView product_Image;

        //Constructor
        BuyNowProductListItemViewHolder(@NonNull View itemView) {
            super(itemView);
            product_name = itemView.findViewById(R.id.product_name);
            product_packaging = itemView.findViewById(R.id.product_packaging);
            product_Image = itemView.findViewById(R.id.product_img);
            product_cases = itemView.findViewById(R.id.product_cases);
        }

        /**
         * Any language value other than exactly "en" takes the Ar branch, and names and packaging
         * then come from the Ar getters.
         */
        public void setData(BuyNowListProductModel buyNowListProductModel) {

            if (appPreference.getAppLanguage().equals("en")) {
                product_name.setText(buyNowListProductModel.getProductName());
                product_packaging.setText(buyNowListProductModel.getProductPackaging());

                // The quantity is shown only when it is non-null and is not "0" after trimming.
                // For example, " 0 " hides the view, while "3" shows " x 3" here and "3 x " in the
                // other branch.
                if (buyNowListProductModel.getProductQuantity() != null && !buyNowListProductModel.getProductQuantity().trim().equals("0")) {

                    product_cases.setVisibility(View.VISIBLE);
                    product_cases.setText(" x " + buyNowListProductModel.getProductQuantity());
                } else {
                    // Visibility is set in both cases because a reused row may still be GONE or
                    // VISIBLE from the item it showed before.
                    product_cases.setVisibility(View.GONE);
                }
            } else {
                product_name.setText(buyNowListProductModel.getProductNameAr());
                product_packaging.setText(buyNowListProductModel.getProductPackagingAr());

                if (buyNowListProductModel.getProductQuantity() != null && !buyNowListProductModel.getProductQuantity().trim().equals("0")) {

                    product_cases.setVisibility(View.VISIBLE);
                    product_cases.setText(buyNowListProductModel.getProductQuantity() + " x ");
                } else {
                    product_cases.setVisibility(View.GONE);
                }


            }
        }
    }
}
