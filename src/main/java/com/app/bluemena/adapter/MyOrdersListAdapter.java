/*
 * Lists the user's orders, one row each, with status, dates, total, a call button and a horizontal
 * grid of the order's products. setData turns an order's status into a label and tint colour. It
 * copies the order items into MyOrderProductModel objects for a nested MyOrderProductListAdapter.
 * The detail link puts the order into the DataCache singleton and opens ProductDetailActivity.
 */
package com.app.bluemena.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.bluemena.CommonMethods;
import com.app.bluemena.R;
import com.app.bluemena.activities.ProductDetailActivity;
import com.app.bluemena.data.model.ApiResponseModels.GetAllOrdersApiResponse;
import com.app.bluemena.data.model.MyOrderProductModel;
import com.app.bluemena.data.pref.AppPreference;
import com.app.bluemena.utils.AppUtilities;
import com.app.bluemena.utils.DataCache;

import java.util.ArrayList;

/**
 * Uses the raw RecyclerView.Adapter type, so onBindViewHolder casts to MyOrdersListItemViewHolder.
 */
public class MyOrdersListAdapter extends RecyclerView.Adapter {
    private ArrayList<GetAllOrdersApiResponse.Datum> getAllOrdersList;
    private AppUtilities appUtilities;
    private Context context;
    /**
     * Stored and passed into setData, which does not read it.
     */
    String orderType;
    AppPreference appPreference;
    CommonMethods getMethod;

    public MyOrdersListAdapter(CommonMethods getMethod, ArrayList<GetAllOrdersApiResponse.Datum> getAllOrdersList, AppUtilities appUtilities,
                               Context context, String orderType, AppPreference appPreference) {
        this.getAllOrdersList = getAllOrdersList;
        this.appUtilities = appUtilities;
        this.context = context;
        this.orderType = orderType;
        this.appPreference = appPreference;
        this.getMethod = getMethod;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_orders_list_row, parent, false);
        return new MyOrdersListItemViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        MyOrdersListItemViewHolder myOrdersListItemViewHolder = (MyOrdersListItemViewHolder) holder;
        myOrdersListItemViewHolder.setData(getAllOrdersList.get(position), orderType);

        // Even rows use the light blue drawable and odd rows plain white, so the order list is
        // striped.
        if (position % 2 == 0) {
            holder.itemView.setBackground(context.getResources().getDrawable(R.drawable.my_order_list_light_blue_bg));
        } else {
            holder.itemView.setBackgroundColor(Color.parseColor("#ffffff"));
        }

        // Rows are never recycled, so each order keeps the views, listeners and nested adapter set
        // for it.
        holder.setIsRecyclable(false);
    }

    @Override
    public int getItemCount() {
        return getAllOrdersList.size();
    }

    public class MyOrdersListItemViewHolder extends RecyclerView.ViewHolder {

         ImageView phon_btn, product_Image;
         TextView order_no, orderStatus, order_price, orderDate, order_placed_date, delivered_upcoming_canceled, tv_detail;
         LinearLayout delivered_upcoming_canceled_ll, order_item_ll;
         RecyclerView product_list_rv;
        /**
         * Rebuilt on each setData call that has order items. It feeds the nested product list.
         */
        ArrayList<MyOrderProductModel> myOrderProductModelArrayList;


        MyOrderProductListAdapter myOrderProductListAdapter;


        MyOrdersListItemViewHolder(View itemView) {
            super(itemView);

            order_no = (TextView) itemView.findViewById(R.id.order_nbr);
            phon_btn = (ImageView) itemView.findViewById(R.id.phon_btn);
            orderDate = (TextView) itemView.findViewById(R.id.order_date);
            order_placed_date = (TextView) itemView.findViewById(R.id.order_placed_date);
            delivered_upcoming_canceled = (TextView) itemView.findViewById(R.id.delivered_upcoming_canceled);
            delivered_upcoming_canceled_ll = (LinearLayout) itemView.findViewById(R.id.delivered_upcoming_canceled_ll);
            order_price = (TextView) itemView.findViewById(R.id.order_price);
            orderStatus = (TextView) itemView.findViewById(R.id.orderStatus);
            order_item_ll = (LinearLayout) itemView.findViewById(R.id.order_item_ll);
            product_list_rv = (RecyclerView) itemView.findViewById(R.id.product_list_rv);
            tv_detail = (TextView) itemView.findViewById(R.id.tv_detail);

        }

        /**
         * Resets the status tint to the grey unselected colour first, then recolours it from the
         * order status. A status matching none of the branches keeps the grey tint and gets no
         * status text here.
         */
        public void setData(final GetAllOrdersApiResponse.Datum data, String orderType) {
            order_placed_date.setText(getMethod.getDateFromTimeStamp(data.getCreationMoment()));
            ViewCompat.setBackgroundTintList(orderStatus
                    , ColorStateList.valueOf(context.getResources().getColor(R.color.txt_unselected_color)));

            // A missing status is shown the same way as a new or scheduled order: "processing",
            // with the delivered, upcoming or cancelled strip hidden.
            if (data.getOrderStatus() == null) {
                orderStatus.setText(context.getResources().getString(R.string.processing));
                delivered_upcoming_canceled.setText("");
                delivered_upcoming_canceled_ll.setVisibility(View.GONE);
            } else {
                if (data.getOrderStatus().equalsIgnoreCase("scheduled-for-delivery") ||
                        data.getOrderStatus().equalsIgnoreCase("new")) {
                    orderStatus.setText(context.getResources().getString(R.string.processing));
                    delivered_upcoming_canceled.setText("");
                    delivered_upcoming_canceled_ll.setVisibility(View.GONE);
                } else if (data.getOrderStatus().equalsIgnoreCase("delivered")) {
                    orderStatus.setText(context.getResources().getString(R.string.delivered));

                    // The delivery date is shown only when the dispatch date string is present.
                    // Otherwise orderDate keeps whatever the layout gives it.
                    if (data.getDeliveryDispatchDateStr() != null)
                        orderDate.setText(getMethod.getDateFromString(data.getDeliveryDispatchDateStr()));

                    ViewCompat.setBackgroundTintList(orderStatus
                            , ColorStateList.valueOf(context.getResources().getColor(R.color.green_color)));
                } else if (data.getOrderStatus().equalsIgnoreCase("canceled") || data.getOrderStatus().equalsIgnoreCase("CANCELLED")) {
                    orderStatus.setText(context.getResources().getString(R.string.canceled));
                    ViewCompat.setBackgroundTintList(orderStatus
                            , ColorStateList.valueOf(context.getResources().getColor(R.color.red_color)));
                    delivered_upcoming_canceled.setText("");
                    delivered_upcoming_canceled_ll.setVisibility(View.GONE);
                }
            }


            order_no.setText(data.getOrderId());
            phon_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i = new Intent(Intent.ACTION_DIAL);
                    // ACTION_DIAL only opens the dialer with the support number filled in. It does
                    // not place the call.
                    i.setData(Uri.parse("tel:" + context.getResources().getString(R.string.phone_number)));
                    context.startActivity(i);
                }
            });

            order_price.setText(getMethod.priceFormatter(data.getTotalCost()));
            // The nested product list is built only when the order has items. An order with none
            // leaves product_list_rv without an adapter.
            if (data.getOrderItems().size() > 0) {
                myOrderProductModelArrayList = new ArrayList<>();

                for (int i = 0; i < data.getOrderItems().size(); i++) {
                    MyOrderProductModel myOrderProductModel= new MyOrderProductModel();

                    String productNameEn, productPackageNameEn;
                    // The local names end in En, but they hold the Arabic fields whenever the
                    // language is not "en".
                    if (appPreference.getAppLanguage().equalsIgnoreCase("en")) {
                        productNameEn = data.getOrderItems().get(i).getNovaProductDO().getProductNameEn();
                        productPackageNameEn = data.getOrderItems().get(i).getNovaProductDO().getProductPackageNameEn();
                    } else {
                        productNameEn = data.getOrderItems().get(i).getNovaProductDO().getProductNameAr();
                        productPackageNameEn = data.getOrderItems().get(i).getNovaProductDO().getProductPackageNameAr();
                    }

                    myOrderProductModel.setProductName(productNameEn);
                    // The quantity is turned into a string. The nested adapter hides the count
                    // when this string is "0".
                    myOrderProductModel.setProduct_cases(data.getOrderItems().get(i).getItemQuantity() + "");
                    myOrderProductModel.setProductPackaging(productPackageNameEn);

                    myOrderProductModelArrayList.add(myOrderProductModel);
                }
                myOrderProductListAdapter = new MyOrderProductListAdapter(myOrderProductModelArrayList, appUtilities, context);

                // In a horizontal GridLayoutManager the span count sets the rows, so products fill
                // columns of three and scroll sideways.
                product_list_rv.setLayoutManager(new GridLayoutManager(context, 3, RecyclerView.HORIZONTAL, false));
                product_list_rv.setAdapter(myOrderProductListAdapter);
                myOrderProductListAdapter.notifyDataSetChanged();
            }

            tv_detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The null check comes first, so the else branch can call equalsIgnoreCase on
                    // a status that is known to be non-null.
                    if ((data.getOrderStatus() == null) || (data.getOrderStatus().equalsIgnoreCase("canceled")) || (data.getOrderStatus().equalsIgnoreCase("CANCELLED"))) {
                        Intent intent = new Intent(context, ProductDetailActivity.class);
                        intent.putExtra("orderId", data.getOrderId());
                        intent.putExtra("orderDate", data.getOrderDate());
                        intent.putExtra("totalCost", data.getTotalCost());
                        intent.putExtra("totalNumberOfItems", data.getTotalNumberOfItems());
                        intent.putExtra("isFromDelivered", "false");
                        // The full order object goes into the DataCache singleton before the
                        // activity starts, alongside the few fields passed as extras.
                        DataCache.getInstance().updateGetAllOrderData(data);

                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, ProductDetailActivity.class);
                        intent.putExtra("orderId", data.getOrderId());
                        intent.putExtra("orderDate", data.getOrderDate());
                        intent.putExtra("totalCost", data.getTotalCost());
                        intent.putExtra("totalNumberOfItems", data.getTotalNumberOfItems());

                        // "isFromDelivered" is the string "true" only for delivered orders. Every
                        // other status sends "false".
                        if (data.getOrderStatus().equalsIgnoreCase("delivered")) {
                            intent.putExtra("isFromDelivered", "true");
                        } else {
                            intent.putExtra("isFromDelivered", "false");
                        }

                        DataCache.getInstance().updateGetAllOrderData(data);

                         context.startActivity(intent);
                    }

                }
            });

        }
    }
}
