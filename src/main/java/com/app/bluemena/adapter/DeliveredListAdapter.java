/*
 * Inflates one my_orders_list_row row for each DeliveredListModel in the given list. The inner
 * holder looks up no child views, and setData writes nothing to the row, so each row shows the
 * layout's own content.
 */
package com.app.bluemena.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.bluemena.R;
import com.app.bluemena.data.model.DeliveredListModel;
import com.app.bluemena.utils.AppUtilities;

import java.util.ArrayList;

//Adapter Class

public class DeliveredListAdapter extends RecyclerView.Adapter {
    /**
     * Read by reference for the row count and for the item passed to each bind.
     */
    private ArrayList<DeliveredListModel> deliveredListModelArrayList;
    AppUtilities appUtilities;
    Context context;

    //Constructor
    public DeliveredListAdapter(ArrayList<DeliveredListModel> deliveredListModelArrayList,
                                AppUtilities appUtilities,
                                Context context) {
        this.deliveredListModelArrayList = deliveredListModelArrayList;
        this.appUtilities = appUtilities;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view =
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.my_orders_list_row, parent, false);
        return new DeliveredListItemViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((DeliveredListItemViewHolder) holder).setData(deliveredListModelArrayList.get(position));
    }

    @Override
    public int getItemCount() {
        return deliveredListModelArrayList.size();
    }

    //View Holder Class
    public class DeliveredListItemViewHolder extends RecyclerView.ViewHolder {

        /**
         * Keeps only the row's root view; no fields are cached from it.
         */
        public DeliveredListItemViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        public void setData(DeliveredListModel deliveredListModel) {

        }
    }
}
