/*
 * Lists the products of one order, showing each product's name, packaging and case count.
 * MyOrdersListAdapter builds the MyOrderProductModel list and places this adapter inside its order
 * rows. The language preference decides which side of the count the " x " marker goes on.
 */
package com.app.bluemena.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.bluemena.R;
import com.app.bluemena.data.model.MyOrderProductModel;
import com.app.bluemena.utils.AppUtilities;

import java.util.ArrayList;

public class MyOrderProductListAdapter extends RecyclerView.Adapter {

    private ArrayList<MyOrderProductModel> myOrderProductModelArrayList;
    AppUtilities appUtilities;
    Context context;

    public MyOrderProductListAdapter(ArrayList<MyOrderProductModel> myOrderProductModelArrayList,
                                     AppUtilities appUtilities,
                                     Context context) {

        this.myOrderProductModelArrayList = myOrderProductModelArrayList;
        this.appUtilities = appUtilities;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflates from the parent's context. The stored context is used only to look up the
        // language preference.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_order_product_list_row2, parent, false);
        return new MyOrderProductListItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder only creates this holder type.
        MyOrderProductListItemViewHolder myOrderProductListItemViewHolder = (MyOrderProductListItemViewHolder) holder;
        myOrderProductListItemViewHolder.setData(myOrderProductModelArrayList.get(position));
    }

    @Override
    public int getItemCount() {
        return myOrderProductModelArrayList.size();
    }

    /**
     * Holds one product row. Its text is set again on every bind, so reused rows show no leftover
     * values.
     */
    public class MyOrderProductListItemViewHolder extends RecyclerView.ViewHolder {

        TextView product_name, product_packaging, product_cases;


        public MyOrderProductListItemViewHolder(@NonNull View itemView) {
            super(itemView);

            product_name = (TextView) itemView.findViewById(R.id.product_name);
            product_packaging = (TextView) itemView.findViewById(R.id.product_packaging);
            product_cases = (TextView) itemView.findViewById(R.id.product_cases);

        }

        public void setData(MyOrderProductModel myOrderProductModel) {

            product_name.setText(myOrderProductModel.getProductName());
            product_packaging.setText(myOrderProductModel.getProductPackaging());

            // Cases are shown only when present and not "0" after trimming. Otherwise
            // product_cases is cleared, so a reused row drops the previous product's cases.
            if (myOrderProductModel.getProduct_cases() != null && !myOrderProductModel.getProduct_cases().trim().equals("0")) {
                // The language is read from preferences on each bind. For example, with "en" a
                // count of "3" shows as " x 3", and with any other value it shows as "3 x ".
                if (appUtilities.getAppPrefrences(context).getAppLanguage().equals("en")) {
                    product_cases.setText(" x " + myOrderProductModel.getProduct_cases());
                } else {
                    product_cases.setText(myOrderProductModel.getProduct_cases() + " x ");
                }

            } else {
                product_cases.setText("");
            }
        }
    }
}
